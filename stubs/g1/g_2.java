// Stand-in for media3's DataSource.Factory (media3 not served on Maven Central).
package g1;

public interface g_2 {
}
