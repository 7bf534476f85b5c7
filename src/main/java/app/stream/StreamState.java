/*
 * Lifecycle states; a createStream reply moves a stream to OPEN.
 */
package app.stream;

public enum StreamState {
    INITIALIZED, OPEN, PLAY, PLAYING, PUBLISH, PUBLISHING, CLOSED
}
