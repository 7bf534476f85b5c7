// Stand-in for a camera2 request listener.
package e0;

public class k_2 {
}
