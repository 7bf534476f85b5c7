// Stand-in for a media3 player interface that restores its content (restore()).
package views;

public interface Restorable {
    void restore();
}
