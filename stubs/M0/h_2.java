// Stand-in for AndroidX EmojiCompat's MetadataRepoLoader (load with a callback).
package M0;

public interface h_2 {
    void b(T3.d_2 callback);
}
