// Stand-in for media3's MediaSessionStub.SessionTask (run(session, controller, sequence)); the shrunk
// implementers name it handle, create or execute, and each default hands on to the next.
package webview.pigeon;

public interface ResultHandler {
    /**
     * Implementers must override at least one of the three methods, or a call recurses until
     * StackOverflowError.
     */
    default Object handle(CallContext session, Request controller, int sequence) {
        return create(session, controller, sequence);
    }

    default Object create(CallContext session, Request controller, int sequence) {
        return execute(session, controller, sequence);
    }

    default Object execute(CallContext session, Request controller, int sequence) {
        return handle(session, controller, sequence);
    }
}
