package app.plugins;

/** Queued marker that ends the event stream when it is flushed. */
public final class EndOfStreamEvent {
}
