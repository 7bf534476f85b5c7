/*
 * A Flutter plugin that keeps the attached activity's screen on. Attaching to the engine creates
 * the ActivityHolder and two u_2 objects, named PREFIX plus toggle and PREFIX plus isEnabled, each
 * with the Codec and a WakelockApiHandler. Detaching from the engine removes both handlers and
 * drops the holder. Activity callbacks, including the config-change pair, only set or clear the
 * holder's activity. toggle adds or clears FLAG_KEEP_SCREEN_ON on the window, and the isEnabled
 * handler reads that flag back.
 */
package wakelock;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import android.app.Activity;
import android.view.WindowManager;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.StandardMessageCodec;
import errors.MissingActivityException;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import m5.u_2;

/** The wake-lock plugin and host API: keeps the attached activity's screen on or lets it sleep. */
public final class WakelockPlugin implements FlutterPlugin, ActivityAware {
    static final String PREFIX = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";
    public ActivityHolder activityHolder;
    private u_2 toggleChannel;
    private u_2 isEnabledChannel;

    /** The wake-lock messages: 128 EnabledMessage, 129 ToggleMessage, each a list of its one field. */
    static final class Codec extends StandardMessageCodec {
        @Override
        public void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof EnabledMessage) {
                stream.write(128);
                // List.of rejects null, so enabled must be set; the isEnabled handler always
                // builds it from a comparison.
                writeValue(stream, List.of(((EnabledMessage) value).enabled));
            } else if (value instanceof ToggleMessage) {
                stream.write(129);
                writeValue(stream, List.of(((ToggleMessage) value).enable));
            } else {
                super.writeValue(stream, value);
            }
        }

        @Override
        public Object readValueOfType(byte type, ByteBuffer buffer) {
            // type is a signed byte, so 128 and 129 arrive as -128 and -127; masking with 0xff
            // restores 128 and 129.
            switch (type & 0xff) {
                case 128:
                    return new EnabledMessage((Boolean) ((List<?>) readValue(buffer)).get(0));
                case 129:
                    return new ToggleMessage((Boolean) ((List<?>) readValue(buffer)).get(0));
                default:
                    return super.readValueOfType(type, buffer);
            }
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // The activity callbacks write into this holder, so engine attachment must come first.
        activityHolder = new ActivityHolder();
        Codec codec = new Codec();
        toggleChannel = new u_2(binding.getBinaryMessenger(), PREFIX + "toggle", codec, null, 0);
        toggleChannel.setMessageHandler(new WakelockApiHandler(this, 0));
        isEnabledChannel = new u_2(binding.getBinaryMessenger(), PREFIX + "isEnabled", codec, null, 0);
        isEnabledChannel.setMessageHandler(new WakelockApiHandler(this, 1));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        toggleChannel.setMessageHandler(null);
        isEnabledChannel.setMessageHandler(null);
        activityHolder = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activityHolder.activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // During a config change the activity stays null until reattachment, so calls in between
        // get MissingActivityException or an error reply.
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        activityHolder.activity = null;
    }

    public void toggle(ToggleMessage message) {
        // The holder itself is null after onDetachedFromEngine, so both levels are checked.
        Activity activity = activityHolder == null ? null : activityHolder.activity;
        if (activity == null) {
            throw new MissingActivityException();
        }
        // A null enable is not TRUE, so it clears the flag.
        if (Boolean.TRUE.equals(message.enable)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
