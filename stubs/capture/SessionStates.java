// Stand-in for CameraX's CaptureSession.State, with the helpers the shrunk code calls.
package capture;

public enum SessionStates {
    UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED;

    public static int ordinal(SessionStates state) {
        return state.ordinal();
    }

    public static String describe(SessionStates state) {
        return state.name();
    }
}
