// Stand-in for the transcoder library's default audio strategy options (channels, sample rate,
// bit rate, mime type); a shrinker placed it under this name.
package com.google.android.gms.internal.play_billing;

public final class V0_2 {
    public int a;
    public int b;
    public long c;
    public String d;
}
