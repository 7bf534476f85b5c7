// Stand-in for AndroidX fragment saved state.
package x1;

public class G_2 {
}
