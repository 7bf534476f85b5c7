// Stand-in for Guava's AsyncFunction as CameraX and media3 use it.
package util;

public interface Applier {
    async.FutureResult apply(Object input);
}
