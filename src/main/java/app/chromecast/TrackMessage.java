/*
 * Mutable holder for one track's id, name and language, each of which may be null.
 */
package app.chromecast;

/**
 * CastMessageCodec sends these three fields as a list in declaration order.
 */
public final class TrackMessage {
    public String id;

    public String name;

    public String language;
}
