// Stand-in for the web view plugin's Pigeon API registrar (a = its API base).
package w7;

public class k_2 {
    public R5.f_2 a;
}
