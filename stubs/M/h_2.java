// Stand-in for CameraX's VideoEncoderSession (l = terminate now).
package M;

public class h_2 {
    public boolean a;

    public void l() {
        a = true;
    }
}
