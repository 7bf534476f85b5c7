// Stand-in for the transcoder library's default audio resampler.
package A6;

public final class a_2 {
}
