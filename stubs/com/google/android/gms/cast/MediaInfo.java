// Stand-in for the Cast MediaInfo: what to play (content id and type, stream type, metadata,
// duration, tracks).
package com.google.android.gms.cast;

import java.util.List;

import x3.MediaMetadata;

/**
 * Fields are public and set straight from the constructor arguments with no checks, whereas the
 * Cast MediaInfo keeps its values behind getters.
 */
public class MediaInfo {
    public final String contentId;
    public final int streamType;
    public final String contentUrl;
    public final MediaMetadata metadata;
    public final long streamDuration;
    public final List mediaTracks;
    public final Object textTrackStyle;
    /**
     * Held as a String here, while the Cast MediaInfo returns its custom data as a JSONObject.
     */
    public final String customData;
    public final List adBreaks;
    public final List adBreakClips;
    public final String entity;
    public final Object vmapAdsRequest;
    public final long startAbsoluteTime;
    public final String atvEntity;
    public final String contentType;
    public final String hlsSegmentFormat;
    public final String hlsVideoSegmentFormat;

    public MediaInfo(String contentId, int streamType, String contentUrl, MediaMetadata metadata, long streamDuration,
            List mediaTracks, Object textTrackStyle, String customData, List adBreaks, List adBreakClips, String entity,
            Object vmapAdsRequest, long startAbsoluteTime, String atvEntity, String contentType, String hlsSegmentFormat,
            String hlsVideoSegmentFormat) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentUrl = contentUrl;
        this.metadata = metadata;
        this.streamDuration = streamDuration;
        this.mediaTracks = mediaTracks;
        this.textTrackStyle = textTrackStyle;
        this.customData = customData;
        this.adBreaks = adBreaks;
        this.adBreakClips = adBreakClips;
        this.entity = entity;
        this.vmapAdsRequest = vmapAdsRequest;
        this.startAbsoluteTime = startAbsoluteTime;
        this.atvEntity = atvEntity;
        this.contentType = contentType;
        this.hlsSegmentFormat = hlsSegmentFormat;
        this.hlsVideoSegmentFormat = hlsVideoSegmentFormat;
    }
}
