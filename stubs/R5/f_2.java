// Stand-in for the web view plugin's Pigeon API base (y = messenger, t() = codec).
package R5;

public class f_2 {
    public Object y;

    public e7.m_2 t() {
        return e7.StandardMessageCodec.INSTANCE;
    }
}
