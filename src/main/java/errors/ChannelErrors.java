/*
 * Builds the BillingError for an unanswered channel, with code "channel-error" and empty details;
 * for channel x the message ends in "channel: x.".
 */
package errors;

import app.media.BillingError;

/** Errors of Pigeon channel calls. */
public final class ChannelErrors {
    /** The error given when Dart does not answer on a channel. */
    public static BillingError connectionError(String channelName) {
        return new BillingError("channel-error", "Unable to establish connection on channel: " + channelName + ".", "");
    }
}
