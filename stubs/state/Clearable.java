// Stand-in for a media3 player interface that clears its content (clear()).
package state;

public interface Clearable {
    void clear();
}
