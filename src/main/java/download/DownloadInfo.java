package download;

/**
 * Download status sent to Dart in an event's payload under "status".
 */
public enum DownloadInfo {
    IDLE("idle"),
    PROGRESS("progress"),
    FINISHED("finished"),
    ERROR("error");

    public final String status;

    DownloadInfo(String status) {
        this.status = status;
    }
}
