package app.stream;

public enum ConnectionEvent {
    CONNECT_SUCCESS, CONNECT_FAILED, CONNECT_CLOSED
}
