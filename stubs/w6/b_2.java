// Stand-in for the transcoder library's default data sink (an MP4 file at a path).
package w6;

public final class b_2 {
    public final String a;

    public b_2(String outputPath) {
        this.a = outputPath;
    }
}
