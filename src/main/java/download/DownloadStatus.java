/*
 * Each constant carries in value the lowercase string written for it, such as "progress" for
 * PROGRESS.
 */
package download;

/**
 * Download status sent to Dart in an event's payload under "status".
 */
public enum DownloadStatus {
    IDLE("idle"),
    PROGRESS("progress"),
    FINISHED("finished"),
    ERROR("error");

    public final String value;

    DownloadStatus(String value) {
        this.value = value;
    }
}
