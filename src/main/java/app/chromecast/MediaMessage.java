/*
 * Plain mutable holder with no checks or defaults: every field, including the boxed live flag,
 * starts null and may stay null, and tracks is an untyped list.
 */
package app.chromecast;

import java.util.List;

/**
 * One media item from Dart. CastMessageCodec sends these eight fields as a list in declaration
 * order; tracks holds TrackMessage entries.
 */
public final class MediaMessage {
    public String id;

    public String title;

    public String albumTitle;

    public String contentType;

    public String artist;

    public String imageUrl;

    public Boolean live;

    public List tracks;
}
