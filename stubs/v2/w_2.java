// Stand-in for a Flutter key-event responder step (b = the embedding's key handler, a = pending tag).
package v2;

public class w_2 {
    public webview.pigeon.A_2 b;
    public Object a;
}
