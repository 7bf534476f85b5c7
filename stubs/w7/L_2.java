// Stand-in for the web view plugin's WebViewClient proxy (a = its registrar).
package w7;

public class L_2 {
    public k_2 a;
}
