/*
 * Builds the reply lists that Pigeon handlers send back to Dart. answer runs the call and always
 * replies exactly once: a normal result is wrapped by success and any Throwable by error.
 */
package app.plugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import io.flutter.plugin.common.Reply;

/** Pigeon reply lists: [result] on success, [code, message, details] on error. */
final class Replies {
    static List<Object> success(Object result) {
        ArrayList<Object> list = new ArrayList<>();
        list.add(result);
        return list;
    }

    /** Answers Dart with the call's result, or its error when it throws. */
    static void answer(Reply<Object> reply, java.util.concurrent.Callable<Object> call) {
        List<Object> result;
        try {
            result = success(call.call());
        } catch (Throwable t) {
            // Catching Throwable means even Errors become error replies, so reply is still called.
            result = error(t);
        }
        reply.reply(result);
    }

    static List<Object> error(Throwable t) {
        if (t instanceof PlatformException) {
            PlatformException e = (PlatformException) t;
            return new ArrayList<>(Arrays.asList(e.code, e.getMessage(), e.details));
        }
        // Other throwables use the simple class name as the code and send the cause and stack
        // trace as details.
        return new ArrayList<>(Arrays.asList(t.getClass().getSimpleName(), t.toString(),
                "Cause: " + t.getCause() + ", Stacktrace: " + android.util.Log.getStackTraceString(t)));
    }
}
