package app.chromecast;

/**
 * CastMessageCodec sends these three fields as a list in declaration order.
 */
public final class DeviceMessage {
    public String deviceId; // id

    public String deviceName; // name

    public String deviceModel;  // model
}
