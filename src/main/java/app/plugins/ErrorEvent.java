/*
 * Holds an error's code and message until it is sent from the queue.
 */
package app.plugins;

/**
 * A queued error whose code and message are encoded into one error envelope.
 */
public final class ErrorEvent {
    public String code;
    public String message;
}
