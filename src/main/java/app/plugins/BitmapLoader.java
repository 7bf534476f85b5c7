package app.plugins;

/** The bitmap loader whose deferred task downloads a bitmap (PlayerTaskRunnable kind 0). */
public final class BitmapLoader {
}
