/*
 * Two AMF versions; RtmpConnection always fixes its encoding field at AMF0.
 */
package app.stream;

public enum ObjectEncoding {
    AMF0, AMF3
}
