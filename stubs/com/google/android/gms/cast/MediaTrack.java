// Stand-in for the Cast MediaTrack: one text, audio or video track of a media item.
package com.google.android.gms.cast;

import java.util.List;

public final class MediaTrack {
    public final long id;
    public final int type;
    public final String contentId;
    public final String contentType;
    public final String name;
    public final String language;
    public final int subtype;
    public final List roles;
    public final Object customData;

    /**
     * Every argument is stored as given, while the Cast MediaTrack exposes its values through
     * getters.
     */
    public MediaTrack(long id, int type, String contentId, String contentType, String name, String language, int subtype,
            List roles, Object customData) {
        this.id = id;
        this.type = type;
        this.contentId = contentId;
        this.contentType = contentType;
        this.name = name;
        this.language = language;
        this.subtype = subtype;
        this.roles = roles;
        this.customData = customData;
    }
}
