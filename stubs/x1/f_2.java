// Stand-in for an AndroidX fragment callback holder (z = its owner).
package x1;

public class f_2 {
    public app.webview.C_2 z;
}
