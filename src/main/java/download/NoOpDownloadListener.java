package download;

/**
 * Both callbacks only check that the manager is non-null; otherwise they do nothing.
 */
public final class NoOpDownloadListener implements w1.j {
    @Override
    public final void b(w1.l_2 downloadManager, boolean z) {
        O7.Intrinsics.e(downloadManager, "downloadManager");
    }

    @Override
    public final void d(w1.l_2 downloadManager) {
        O7.Intrinsics.e(downloadManager, "downloadManager");
    }
}
