// Stand-in for media3's codec ranking function (media3 not served on Maven Central).
package codecs;

public interface CodecScorer {
    int score(Object item);
}
