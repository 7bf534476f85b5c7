// Stand-in for media3's CachedContent (media3 not served on Maven Central).
package h1;

public final class m_2 {
    public final int a;
    public final String b;
    public q_2 e;

    public m_2(int id, String key, q_2 metadata) {
        this.a = id;
        this.b = key;
        this.e = metadata;
    }
}
