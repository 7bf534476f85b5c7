// Stand-in for the Cast framework's SessionManagerListener. Implementors override either the
// named methods or the short ones; the short ones hand on to the named ones, and the
// SessionManager calls the short ones.
package castframework;

/**
 * Each named method here defaults to doing nothing, whereas the Cast SessionManagerListener
 * declares them abstract, so implementors there must supply all of them.
 */
public interface SessionListener {
    default void onSessionStarting(Session session) {
    }

    default void onSessionStarted(Session session, String sessionId) {
    }

    default void onSessionStartFailed(Session session, int error) {
    }

    default void onSessionEnding(Session session) {
    }

    default void onSessionEnded(Session session, int error) {
    }

    default void onSessionResuming(Session session, String sessionId) {
    }

    default void onSessionResumed(Session session, boolean wasSuspended) {
    }

    default void onSessionResumeFailed(Session session, int error) {
    }

    default void onSessionSuspended(Session session, int reason) {
    }

    default void D(Session session) {
        onSessionStarting(session);
    }

    default void t(Session session, String sessionId) {
        onSessionStarted(session, sessionId);
    }

    default void A(Session session, int error) {
        onSessionStartFailed(session, error);
    }

    default void F(Session session) {
        onSessionEnding(session);
    }

    default void n(Session session, int error) {
        onSessionEnded(session, error);
    }

    default void j(Session session, String sessionId) {
        onSessionResuming(session, sessionId);
    }

    default void l(Session session, boolean wasSuspended) {
        onSessionResumed(session, wasSuspended);
    }

    default void q(Session session, int error) {
        onSessionResumeFailed(session, error);
    }

    default void s(Session session, int reason) {
        onSessionSuspended(session, reason);
    }
}
