/*
 * Drives the app's Android side as a line-based console. run starts MainActivity under
 * Robolectric, points the engine's messenger at fromApp, and loops over lines that a daemon thread
 * queues from standard input. Each line is parsed by Parser, encoded with Codec and dispatched as
 * if from Dart; replies and app-to-Dart messages are rendered by show and written through print.
 * Between lines, idle pumps the main looper and does the device's part: it runs started services,
 * opens same-package screens started for a result and returns their results. print's timestamp
 * decides when the run ends after input closes.
 */
package start;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import com.example.videoapp.MainActivity;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.embedding.engine.dart.DartMessenger;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * Plays Dart for the app: starts MainActivity under Robolectric, then reads one call a line from standard input
 * and prints every reply and every message the app sends towards Dart. Lines:
 *   call CHANNEL [VALUE]             message-channel (Pigeon) call; VALUE is the argument list, null when left out
 *   method CHANNEL METHOD [VALUE]    method-channel call (standard method codec)
 *   listen CHANNEL [VALUE] / cancel CHANNEL    event channel
 *   wait MILLIS                      lets the app work for a while
 *   permissions grant|deny           the device user answers the app's last permission request
 *   app pause|resume                 the device user leaves the app or comes back to it
 *   route add|change|remove ID ["NAME", "MODEL"]   a Cast device on the network appears, changes or goes
 * Values: 1 (int), 1L (long), 1.5, "text", true, false, null, [list], {key: value}, @N VALUE (a Pigeon data
 * object or enum: type byte N >= 128, then its field list or index).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** A custom codec value: its type byte and the value written after it. */
    static final class Data {
        /**
         * The type byte, 128 to 255 as Parser and readValueOfType require, written before the
         * value.
         */
        final int type;
        /**
         * Any value the standard codec can write, or another Data, so nested custom objects
         * round-trip.
         */
        final Object value;

        Data(int type, Object value) {
            this.type = type;
            this.value = value;
        }
    }

    /** The standard codec plus the Pigeon rule: a type byte from 128 up, then one value. */
    static final class Codec extends StandardMessageCodec {
        @Override
        public void writeValue(ByteArrayOutputStream stream, Object value) {
            // Writes the type byte and then recurses, so an object's field list can itself hold
            // Data values.
            if (value instanceof Data) {
                stream.write(((Data) value).type);
                writeValue(stream, ((Data) value).value);
            } else {
                super.writeValue(stream, value);
            }
        }

        @Override
        public Object readValueOfType(byte type, ByteBuffer buffer) {
            // Masks the signed byte so types from 128 up are seen as such: byte -127 becomes 129
            // and is read as Data holding the next value, while lower types keep their standard
            // meanings.
            return (type & 0xff) >= 128 ? new Data(type & 0xff, readValue(buffer)) : super.readValueOfType(type, buffer);
        }
    }

    static final Codec CODEC = new Codec();
    /**
     * Built on Codec so method-call arguments and reply envelopes can carry Data too.
     */
    static final StandardMethodCodec METHODS = new StandardMethodCodec(CODEC);
    /**
     * A marker that no String line can equal, queued by the reader thread when input ends.
     */
    static final Object EOF = new Object();

    /**
     * Channels that were sent a listen or cancel; fromApp shows their messages as events or end of
     * stream. It is concurrent because the command loop writes it and fromApp reads it.
     */
    final Set<String> eventChannels = ConcurrentHashMap.newKeySet();
    MainActivity activity;
    ActivityController<MainActivity> screen;
    /**
     * Refreshed by every print; after input ends, run waits until a second passes without a
     * change. It is volatile because print is also called from the reader thread.
     */
    volatile long lastOutput = System.currentTimeMillis();

    public static void main(String[] args) {
        // Running the class through JUnit lets RobolectricTestRunner build the Android environment
        // before run starts.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 0 only when run passed; each failure's stack trace goes to standard
        // error.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The device it plays supports picture-in-picture.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        // setup drives the activity through create, start and resume, so the engine exists before
        // its messenger is taken.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        screen = controller;
        activity = controller.get();
        DartMessenger messenger = controller.get().flutterEngine.getDartExecutor();
        // From here on, every message the app sends towards Dart reaches fromApp.
        messenger.dart = this::fromApp;
        LinkedBlockingQueue<Object> lines = new LinkedBlockingQueue<>();
        // readLine blocks, so it runs on its own thread and the loop below can keep idling the app
        // while no input arrives.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.put(line);
                }
            } catch (Exception e) {
                print("error: " + e);
            }
            // Queued after a normal end and after a read error alike, so the loop always sees the
            // end of input.
            lines.add(EOF);
        });
        // A daemon, so a reader still blocked on input does not keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
        while (true) {
            // The 20 ms timeout keeps idle running about fifty times a second even when no line
            // comes.
            Object line = lines.poll(20, TimeUnit.MILLISECONDS);
            idle();
            if (line == EOF) {
                // Lets pending work finish: stops after a second without output.
                while (System.currentTimeMillis() - lastOutput < 1000) {
                    Thread.sleep(20);
                    idle();
                }
                break;
            }
            // null means the poll timed out.
            if (line != null) {
                try {
                    // An exception in one line is printed and the loop goes on with the next line.
                    handle(messenger, ((String) line).trim());
                } catch (Exception e) {
                    print("error: " + e.getMessage() + " in: " + line);
                }
                // Runs right after the line, so the call's effects are processed before the next
                // poll.
                idle();
            }
        }
        try {
            // Tears the main activity down in order; a failure here is printed rather than thrown,
            // so the test still passes.
            controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            print("error: on destroy: " + e);
        }
    }

    /** Services that the app started, as the device keeps them running. */
    final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Screens that the app opened for a result, with their request codes. */
    final Map<ActivityController<? extends android.app.Activity>, Integer> screens = new HashMap<>();

    static {
        // A service that the app binds runs for real (created, bound, connected), as on a device.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /**
     * Pumps the main looper, then does what the device would: it runs each requested service,
     * opens same-package result screens and returns the results of finished ones. Called after
     * every poll, every line and every wait step.
     */
    void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The device runs the services that the app starts: each gets its start command.
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
            try {
                String name = intent.getComponent().getClassName();
                // One controller per service class is kept in services: the first start creates
                // the service, and later starts reuse it as a running service.
                ServiceController<? extends Service> service = services.get(name);
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                    services.put(name, service);
                }
                service.withIntent(intent).startCommand(0, services.size());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // Pumps again after each start so that work posted by onStartCommand runs before the
            // next intent.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The device opens the app's own screens that it starts for a result and hands their result back when they finish.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; activity != null
                && (r = Shadows.shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            try {
                // Only intents naming a component in the app's own package, with a request code of
                // 0 or more, are opened; other requests are taken off the queue and never
                // answered.
                if (r.requestCode >= 0 && r.intent.getComponent() != null
                        && r.intent.getComponent().getPackageName().equals(activity.getPackageName())) {
                    // setup brings the screen to resumed, and its request code is kept so its
                    // result can be routed back.
                    screens.put(Robolectric.buildActivity(Class.forName(r.intent.getComponent().getClassName())
                            .asSubclass(android.app.Activity.class), r.intent).setup(), r.requestCode);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        screens.entrySet().removeIf(e -> {
            // Screens still running stay for a later idle.
            if (!e.getKey().get().isFinishing()) {
                return false;
            }
            // The screen is paused, stopped and destroyed before its result is read from its
            // shadow.
            org.robolectric.shadows.ShadowActivity screen = Shadows.shadowOf(e.getKey().pause().stop().destroy().get());
            // Delivers the result to the main activity under the request code it was started with.
            Shadows.shadowOf(activity).callOnActivityResult(e.getValue(), screen.getResultCode(), screen.getResultIntent());
            return true;
        });
    }

    void handle(DartMessenger messenger, String line) throws Exception {
        // Blank lines and lines starting with # count as comments in the input.
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        Parser p = new Parser(line);
        String command = p.word();
        if (command.equals("wait")) {
            // Example: wait 100 ends about 100 ms of wall time later, reached in steps of about 20
            // ms.
            long end = System.currentTimeMillis() + Long.parseLong(p.word());
            for (long now = System.currentTimeMillis(), then; now < end; ) {
                Thread.sleep(20);
                // The app's clock moves with the wait, so work that the app posted for later comes due.
                then = now;
                now = System.currentTimeMillis();
                // Each step moves the clock by the measured gap, so the total advance matches wall
                // time even when sleep overshoots.
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - then));
                idle();
            }
            return;
        }
        if (command.equals("app")) {
            // The device user leaves the app or comes back to it: app pause|resume
            if (p.word().equals("pause")) {
                screen.pause();
            } else {
                // Any word other than pause, not only resume, brings the screen back.
                screen.resume();
            }
            return;
        }
        if (command.equals("route")) {
            // A Cast device on the network (MediaRouter stand-in): route add|change|remove ID ["NAME", "MODEL"]
            z2.MediaRouter.device(p.word(), p.word(), (List<?>) p.rest());
            return;
        }
        if (command.equals("permissions")) {
            // The device user answers the app's last permission request: permissions grant|deny
            boolean grant = p.word().equals("grant");
            // With no request made yet this is null, and the line fails with an error that run
            // prints.
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
            int[] results = new int[request.requestedPermissions.length];
            // Every permission in the request gets the same answer.
            Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (grant) {
                // Granting also records the permissions in the application, so the app's later
                // permission checks see them; a denial leaves them as they were.
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            }
            // As the system's dispatch does: the activity may ask again afterwards.
            org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
            // The result is delivered under the request code the activity asked with.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return;
        }
        // The second word is the channel for every remaining command, so an unknown command with
        // no second word fails as a missing word.
        String channel = p.word();
        switch (command) {
            case "call": {
                Object args = p.rest();
                // The argument list is encoded as one value; the reply is decoded with the same
                // codec, and an absent reply prints as null.
                messenger.dispatchFromDart(channel, CODEC.encodeMessage(args),
                        reply -> print("reply " + channel + ": " + show(reply == null ? null : CODEC.decodeMessage(reply))));
                break;
            }
            case "method":
            case "listen":
            case "cancel": {
                // listen and cancel are sent as method calls named after the command, which is how
                // event channels receive them.
                String method = command.equals("method") ? p.word() : command;
                Object args = p.rest();
                if (!command.equals("method")) {
                    // Registered before dispatch, so events that the app sends while handling
                    // listen already show as events.
                    eventChannels.add(channel);
                }
                messenger.dispatchFromDart(channel, METHODS.encodeMethodCall(new MethodCall(method, args)),
                        reply -> print(command + " " + channel + " " + method + ": " + envelope(reply)));
                break;
            }
            default:
                throw new IllegalArgumentException("unknown command '" + command + "' (call, method, listen, cancel, wait)");
        }
    }

    /** A message that the app sends towards Dart; answered null. */
    void fromApp(String channel, ByteBuffer message, BinaryMessenger.BinaryReply reply) {
        String text;
        try {
            // On event channels a null message means end of stream, and anything else is a success
            // or error envelope.
            if (eventChannels.contains(channel)) {
                text = message == null ? "end of stream" : "event " + envelope(message);
            } else if (message == null) {
                text = "null";
            } else {
                // A message holds one value; a method call two (method name, arguments).
                message.order(ByteOrder.nativeOrder());
                List<Object> values = new ArrayList<>();
                while (message.hasRemaining()) {
                    values.add(CODEC.readValue(message));
                }
                // Example: a call of method update with {"x": 1} decodes to two values and prints
                // as invoke update {"x": 1}; one value prints as itself, and any other count
                // prints as a list.
                text = values.size() == 2 && values.get(0) instanceof String
                        ? "invoke " + values.get(0) + " " + show(values.get(1))
                        : show(values.size() == 1 ? values.get(0) : values);
            }
        } catch (RuntimeException e) {
            // A message that the codec cannot decode is still printed and answered.
            text = "undecodable message: " + e;
        }
        print("to dart " + channel + ": " + text);
        // Every message is answered with no value, whatever it held.
        reply.reply(null);
    }

    static String envelope(ByteBuffer envelope) {
        if (envelope == null) {
            // A null reply means no handler answered; Flutter's method channels treat that as not
            // implemented.
            return "not implemented";
        }
        try {
            return show(METHODS.decodeEnvelope(envelope));
        } catch (FlutterException e) {
            // An error envelope arrives as a FlutterException and prints as error [code, message,
            // details].
            return "error " + show(Arrays.asList(e.code, e.getMessage(), e.details));
        }
    }

    /**
     * Synchronized so that lines from the loop, the reader thread and app callbacks never
     * interleave.
     */
    synchronized void print(String text) {
        System.out.println(text);
        System.out.flush();
        lastOutput = System.currentTimeMillis();
    }

    static String show(Object value) {
        if (value == null) {
            return "null";
        } else if (value instanceof String) {
            StringBuilder b = new StringBuilder("\"");
            for (char c : ((String) value).toCharArray()) {
                // Escapes the quote, backslash and newline the way Parser unescapes them, so a
                // shown string can be pasted back as input.
                b.append(c == '"' || c == '\\' ? "\\" + c : c == '\n' ? "\\n" : String.valueOf(c));
            }
            return b.append('"').toString();
        } else if (value instanceof Long) {
            // The L suffix sets longs apart from ints, and Parser reads it back as Long.
            return value + "L";
        } else if (value instanceof Data) {
            // Prints @N and then the value, with no space before a list: @130 [1, "a"] or @131 2.
            return "@" + ((Data) value).type + (((Data) value).value instanceof List ? "" : " ") + show(((Data) value).value);
        } else if (value instanceof List) {
            StringBuilder b = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                // A separator goes before every item but the first, which is known while the
                // builder holds only the opening bracket.
                b.append(b.length() > 1 ? ", " : "").append(show(item));
            }
            return b.append(']').toString();
        } else if (value instanceof Map) {
            StringBuilder b = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                b.append(b.length() > 1 ? ", " : "").append(show(e.getKey())).append(": ").append(show(e.getValue()));
            }
            return b.append('}').toString();
        } else if (value instanceof byte[]) {
            // Typed arrays get a prefix naming their element type, since Arrays.toString alone
            // looks like a list.
            return "bytes" + Arrays.toString((byte[]) value);
        } else if (value instanceof int[]) {
            return "ints" + Arrays.toString((int[]) value);
        } else if (value instanceof long[]) {
            return "longs" + Arrays.toString((long[]) value);
        } else if (value instanceof double[]) {
            return "doubles" + Arrays.toString((double[]) value);
        } else if (value instanceof float[]) {
            return "floats" + Arrays.toString((float[]) value);
        }
        // Integers, doubles and booleans print through toString, in the same form Parser reads.
        return value.toString();
    }

    /** Reads words and JSON-like values from one line. */
    static final class Parser {
        final String s;
        /**
         * The cursor into s: each reader skips whitespace first and leaves i just past what it
         * consumed.
         */
        int i;

        Parser(String s) {
            this.s = s;
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        /**
         * Reads a run of non-whitespace, throwing when the line ends first.
         */
        String word() {
            skip();
            int start = i;
            while (i < s.length() && !Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            if (start == i) {
                throw new IllegalArgumentException("missing word at column " + (i + 1));
            }
            return s.substring(start, i);
        }

        /** The value that ends the line, null when there is none. */
        Object rest() {
            skip();
            // When only whitespace is left there is no value, and null is returned.
            if (i == s.length()) {
                return null;
            }
            Object value = value();
            skip();
            // The value must be the last thing on the line; trailing text is an error.
            if (i != s.length()) {
                throw fail("end of line");
            }
            return value;
        }

        IllegalArgumentException fail(String expected) {
            return new IllegalArgumentException("expected " + expected + " at column " + (i + 1));
        }

        /**
         * Consumes c only when it is the next non-whitespace character.
         */
        boolean take(char c) {
            skip();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        Object value() {
            skip();
            if (i >= s.length()) {
                throw fail("a value");
            }
            // c is peeked before any take, and only its quote test uses it; the string branch
            // consumes the opening quote itself.
            char c = s.charAt(i);
            if (take('[')) {
                List<Object> list = new ArrayList<>();
                // A ] right away gives an empty list; otherwise the values are separated by commas
                // and a closing ] is required.
                if (!take(']')) {
                    do {
                        list.add(value());
                    } while (take(','));
                    if (!take(']')) {
                        throw fail("',' or ']'");
                    }
                }
                return list;
            } else if (take('{')) {
                Map<Object, Object> map = new LinkedHashMap<>();
                if (!take('}')) {
                    do {
                        // Keys may be any value, not only strings, and LinkedHashMap keeps them in
                        // input order.
                        Object key = value();
                        if (!take(':')) {
                            throw fail("':'");
                        }
                        map.put(key, value());
                    } while (take(','));
                    if (!take('}')) {
                        throw fail("',' or '}'");
                    }
                }
                return map;
            } else if (take('@')) {
                int start = i;
                while (i < s.length() && Character.isDigit(s.charAt(i))) {
                    i++;
                }
                if (start == i) {
                    throw fail("a type number after '@'");
                }
                int type = Integer.parseInt(s.substring(start, i));
                // Kept to 128..255 because Codec reads lower types as standard ones and the type
                // is written as a single byte.
                if (type < 128 || type > 255) {
                    throw new IllegalArgumentException("type " + type + " is not in 128..255");
                }
                return new Data(type, value());
            } else if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; i < s.length() && s.charAt(i) != '"'; i++) {
                    char d = s.charAt(i);
                    // A backslash takes the next character: n and t become newline and tab, and
                    // anything else stands for itself, as in \" or \\.
                    if (d == '\\' && i + 1 < s.length()) {
                        d = s.charAt(++i);
                        d = d == 'n' ? '\n' : d == 't' ? '\t' : d;
                    }
                    b.append(d);
                }
                // Reaching the end of the line without a closing quote is an error.
                if (i >= s.length()) {
                    throw fail("closing '\"'");
                }
                i++;
                return b.toString();
            }
            int start = i;
            // A bare token is made of letters, digits and the characters + - . so words like true,
            // 1L, -2 and 1.5e3 are read whole.
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "+-.".indexOf(s.charAt(i)) >= 0)) {
                i++;
            }
            String word = s.substring(start, i);
            switch (word) {
                case "true":
                    return true;
                case "false":
                    return false;
                case "null":
                    return null;
                default:
                    break;
            }
            try {
                // Example: 1L is Long 1, 1.5 and 2e3 are Double, 7 is Integer, and 3000000000
                // stays Long because it does not fit in an int.
                if (word.endsWith("L")) {
                    return Long.parseLong(word.substring(0, word.length() - 1));
                } else if (word.contains(".") || word.contains("e") || word.contains("E")) {
                    return Double.parseDouble(word);
                }
                long n = Long.parseLong(word);
                // Narrowing to int and comparing detects overflow; the casts to Object keep the
                // conditional from promoting an Integer result to long.
                return n == (int) n ? (Object) (int) n : (Object) n;
            } catch (NumberFormatException e) {
                // Moves the cursor back so that the error column points at the start of the bad
                // token.
                i = start;
                throw fail("a value");
            }
        }
    }
}
