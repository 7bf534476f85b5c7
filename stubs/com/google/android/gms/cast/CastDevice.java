// Stand-in for the Cast CastDevice: one receiver with its id, names, address and port.
package com.google.android.gms.cast;

import java.net.InetAddress;

public class CastDevice {
    public final String deviceId;
    public final InetAddress z;
    // Friendly name.
    public final String A;
    // Model name.
    public final String B_3;
    // Service port.
    public final int D;

    public CastDevice(String deviceId, String friendlyName, String modelName, InetAddress address, int port) {
        this.deviceId = deviceId;
        this.A = friendlyName;
        this.B_3 = modelName;
        this.z = address;
        this.D = port;
    }

    public String a() {
        return deviceId;
    }
}
