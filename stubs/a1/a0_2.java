// Stand-in for media3's Player interface.
package a1;

public interface a0_2 {
}
