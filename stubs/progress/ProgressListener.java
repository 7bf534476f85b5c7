// Stand-in for media3's CacheWriter.ProgressListener.
package progress;

public interface ProgressListener {
    void onProgress(long requestLength, long bytesCached, long newBytesCached);
}
