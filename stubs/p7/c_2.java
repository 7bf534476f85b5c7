// Stand-in for the transcoder library's default time interpolator / audio stretcher.
package p7;

public final class c_2 {
}
