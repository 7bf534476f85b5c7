// Stand-in for AndroidX EmojiCompat's MetadataRepoLoaderCallback.
package T3;

public class d_2 {
}
