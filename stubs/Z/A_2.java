// Stand-in for CameraX's EncoderImpl (q = clock holder, h = encoder executor, b = report error).
package Z;

import java.util.concurrent.Executor;

public class A_2 {
    public final Object q = new Object();
    public Executor h;
    public int errorCode = -1;
    public String errorMessage;
    public Throwable errorCause;

    public void b(int code, String message, Throwable cause) {
        errorCode = code;
        errorMessage = message;
        errorCause = cause;
    }
}
