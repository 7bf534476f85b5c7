// Stand-in for CameraX's EncoderImpl (its time provider, its encoder executor and its error report).
package Z;

import java.util.concurrent.Executor;

public class EncoderImpl {
    public final Object timeProvider = new Object();
    public Executor encoderExecutor;
    public int errorCode = -1;
    public String errorMessage;
    public Throwable errorCause;

    public void reportError(int code, String message, Throwable cause) {
        errorCode = code;
        errorMessage = message;
        errorCause = cause;
    }
}
