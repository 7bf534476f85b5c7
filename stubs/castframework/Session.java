// Stand-in for the Cast framework's Session: one connection to a receiver.
package castframework;

public abstract class Session {
    public final String sessionId;
    public boolean connected;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    // isConnected
    public boolean b() {
        return connected;
    }
}
