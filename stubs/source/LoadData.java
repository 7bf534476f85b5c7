// Stand-in for media3's MediaLoadData (media3 not served on Maven Central).
package source;

public class LoadData {
    public int kind;
}
