// Stand-in for an AndroidX fragment owner (y = its fragment state).
package app.webview;

public class C_2 {
    public x1.q_2 y;
}
