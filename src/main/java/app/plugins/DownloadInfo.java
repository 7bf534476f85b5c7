package app.plugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Pigeon message: what a new player plays (address, format hint, headers, user agent, DRM). */
public final class DownloadInfo {
    public String uri;
    public VideoFormat formatHint;
    public Map<String, String> httpHeaders;
    public String userAgent;
    public DrmConfig drmConfig;

    public List<Object> toList() {
        return new ArrayList<>(Arrays.asList(uri, formatHint, httpHeaders, userAgent, drmConfig));
    }

    public static DownloadInfo fromList(List<Object> list) {
        DownloadInfo info = new DownloadInfo();
        info.uri = (String) list.get(0);
        info.formatHint = (VideoFormat) list.get(1);
        info.httpHeaders = (Map<String, String>) list.get(2);
        info.userAgent = (String) list.get(3);
        info.drmConfig = (DrmConfig) list.get(4);
        return info;
    }
}
