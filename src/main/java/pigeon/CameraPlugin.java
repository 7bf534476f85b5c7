/*
 * Wires the camera host channels when the engine attaches and answers the camera permission
 * channel itself. onAttachedToEngine builds one InstanceManager that every API object shares. It
 * then pairs each handler with the channel name at the same index of CHANNELS; detach installs
 * null handlers everywhere. A permission request runs in two steps: onMessage either answers at
 * once or stores the answer in pendingResult and asks the activity. onRequestPermissionsResult
 * later completes it, which needs the listener added in onAttachedToActivity.
 */
package pigeon;

import io.flutter.plugin.common.Reply;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import app.dispatch.MultiHandler;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import camera.bridge.PigeonHandler;
import camerabridge.InstanceManager;
import io.flutter.plugin.common.MessageHandler;
import io.flutter.plugin.common.PluginRegistry;
import lookup.LookupApi;
import proxy.CallbackProxy;

import java.util.ArrayList;
import java.util.List;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * The camera plugin (CameraX host APIs). On attach it makes the instance manager and serves each host
 * call on its channel dev.flutter.pigeon.API.METHOD with CameraCodec; camera permissions are asked of
 * the activity.
 */
public class CameraPlugin implements FlutterPlugin, ActivityAware, PluginRegistry.RequestPermissionsResultListener, MessageHandler<Object> {
    /**
     * Marks this plugin's own permission request, so results for other request codes are left
     * alone.
     */
    static final int PERMISSIONS_REQUEST = 9796;
    // In the handler kinds' order (9, 10, 13-18, 20, 22-25). The code names no API for kind 22 (a one-id
    // query); PreviewHostApi.getResolutionInfo is the one-id query that sorts between 20 and 23.
    static final String[] CHANNELS = {"AnalyzerHostApi.create", "AspectRatioStrategyHostApi.create",
            "CaptureRequestOptionsHostApi.create", "FallbackStrategyHostApi.create", "FocusMeteringActionHostApi.create",
            "FocusMeteringResultHostApi.isFocusSuccessful", "InstanceManagerHostApi.clear", "JavaObjectHostApi.dispose",
            "ObserverHostApi.create", "PreviewHostApi.getResolutionInfo", "ResolutionFilterHostApi.createWithOnePreferredSize",
            "ResolutionSelectorHostApi.create", "ResolutionStrategyHostApi.create", "SystemServicesHostApi.requestCameraPermissions"};

    /**
     * Created anew on each engine attach; every API object reads and stores objects through this
     * one map.
     */
    public InstanceManager registry;
    /**
     * Set on attach and kept after detach, so setUp during detach still reaches the same
     * messenger.
     */
    BinaryMessenger messenger;
    ActivityPluginBinding activityBinding;
    // The answer to the permission request in progress, and whether it asked for the microphone too.
    PigeonHandler pendingResult;
    boolean pendingAudio;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // Must exist before the API objects are built, because they take it in their constructors.
        registry = new InstanceManager();
        messenger = binding.getBinaryMessenger();
        ObserverApi observerApi = new ObserverApi(messenger, registry);
        ConfigurationApi configurationApi = new ConfigurationApi(registry);
        FocusMeteringActionApi focusMeteringActionApi = new FocusMeteringActionApi(registry);
        // The entry at index i serves CHANNELS[i], so this array must keep the order and length of
        // CHANNELS: 14 entries, with the plugin itself last for requestCameraPermissions. A
        // shorter array would throw inside setUp.
        setUp(new MessageHandler[] {new PigeonHandler(9, observerApi), new PigeonHandler(10, configurationApi),
                new PigeonHandler(13, configurationApi), new PigeonHandler(14, new FallbackStrategyApi(registry)),
                new PigeonHandler(15, focusMeteringActionApi), new PigeonHandler(16, configurationApi),
                new PigeonHandler(17, new PigeonHandler(17, this)), new PigeonHandler(18, focusMeteringActionApi),
                new PigeonHandler(20, observerApi), new PigeonHandler(22, new LookupApi(messenger, registry)),
                new PigeonHandler(23, configurationApi), new PigeonHandler(24, new MultiHandler(25, registry)),
                new PigeonHandler(25, new CallbackProxy(messenger, registry, 0)), this});
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // An array of nulls with the same length gives every channel a null handler.
        setUp(new MessageHandler[CHANNELS.length]);
    }

    void setUp(MessageHandler[] handlers) {
        for (int i = 0; i < CHANNELS.length; i++) {
            // Each channel is named dev.flutter.pigeon. plus the API and method and uses
            // CameraCodec, so host calls carrying the data classes decode through it.
            new m5.u_2(messenger, "dev.flutter.pigeon." + CHANNELS[i], CameraCodec.INSTANCE, null, 15).setMessageHandler(handlers[i]);
        }
    }

    /**
     * requestCameraPermissions: replies null when the camera (and the microphone, when asked) may be used,
     * else asks the user and replies with the answer.
     */
    @Override
    public void onMessage(Object message, Reply<Object> reply) {
        // The reply is a one-element list holding the permission error, or null when access is
        // allowed.
        PigeonHandler result = new PigeonHandler(26, (StatusCallback) error -> {
            ArrayList answer = new ArrayList();
            answer.add(error);
            reply.reply(answer);
        });
        // Only an explicit true asks for the microphone; false or null asks for the camera alone.
        boolean audio = Boolean.TRUE.equals(((List) message).get(0));
        Activity activity = activityBinding.getActivity();
        // Answers without any dialog when every needed permission is already granted; for example,
        // audio true with only CAMERA granted goes on to request both.
        if (granted(activity, Manifest.permission.CAMERA) && (!audio || granted(activity, Manifest.permission.RECORD_AUDIO))) {
            result.submitResult(null, null);
            return;
        }
        // Only one request may wait at a time; a second request gets the ongoing error while the
        // first keeps its slot.
        if (pendingResult != null) {
            result.submitResult("CameraPermissionsRequestOngoing", "Another request is ongoing and multiple requests cannot be handled at once.");
            return;
        }
        // Stored before requestPermissions so that the result callback can find it.
        pendingResult = result;
        pendingAudio = audio;
        // The camera is always first in the array, so grantResults[0] is the camera and
        // grantResults[1] the microphone.
        activity.requestPermissions(audio ? new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                : new String[] {Manifest.permission.CAMERA}, PERMISSIONS_REQUEST);
    }

    static boolean granted(Activity activity, String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returning false leaves other request codes, or a result with nothing pending, to other
        // listeners.
        if (requestCode != PERMISSIONS_REQUEST || pendingResult == null) {
            return false;
        }
        PigeonHandler result = pendingResult;
        // Cleared before answering so that a new request can start right away.
        pendingResult = null;
        // An empty grantResults counts as the camera being denied.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            result.submitResult("CameraAccessDenied", "Camera access permission was denied.");
        } else if (pendingAudio && (grantResults.length < 2 || grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
            result.submitResult("AudioAccessDenied", "Audio access permission was denied.");
        } else {
            result.submitResult(null, null);
        }
        // Returning true tells the binding that this result was consumed.
        return true;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activityBinding = binding;
        // While an activity is attached, permission results reach onRequestPermissionsResult
        // through this listener.
        binding.addRequestPermissionsResultListener(this);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A configuration change detaches the same way; pendingResult is not cleared here.
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        // Reattaching repeats the normal attach, which registers the listener with the new
        // binding.
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        // The listener is removed from the binding it was added to before that binding is dropped.
        activityBinding.removeRequestPermissionsResultListener(this);
        activityBinding = null;
    }
}
