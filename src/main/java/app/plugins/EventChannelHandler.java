/*
 * Connects a stream channel's listen and cancel callbacks to an EventQueue that is passed in as an
 * untyped object.
 */
package app.plugins;

import io.flutter.plugin.common.EventSink;
import io.flutter.plugin.common.EventSinkImplementation;
import io.flutter.plugin.common.StreamHandler;

// Attaches the stream's sink to the wrapped EventQueue on listen and detaches it on cancel.
public final class EventChannelHandler implements StreamHandler {
  public static final EventChannelHandler instance = new EventChannelHandler();
  public Object queue;

  public EventChannelHandler(Object obj) {
    queue = obj;
  }

  @Override
  public void onListen(Object arguments, EventSink events) {
    EventQueue Q = (EventQueue) queue;
    Q.sink = (EventSinkImplementation) events;
    // flush runs after the sink is swapped, so it sees the new sink, or null on cancel.
    Q.flush();
  }

  @Override
  public void onCancel(Object object) {
    EventQueue q = (EventQueue) queue;
    q.sink = null;
    q.flush();
  }

  /**
   * The no-argument constructor, also used for instance, leaves queue null, so queue must be
   * assigned before a listen or cancel arrives.
   */
  public EventChannelHandler() {}
}
