// Stand-in for the Cast CastDevice: one receiver with its id, names, address and port.
package com.google.android.gms.cast;

import java.net.InetAddress;

public class CastDevice {
    public final String deviceId;
    public final InetAddress inetAddress;
    public final String friendlyName;
    public final String modelName;
    public final int servicePort;

    public CastDevice(String deviceId, String friendlyName, String modelName, InetAddress address, int port) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.inetAddress = address;
        this.servicePort = port;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
