/*
 * Robolectric test that drives the stream plugin with method lines run by AppSession, then
 * inspects the plugin's objects directly. One handler, id 1, is followed from create through
 * camera setup, activity pause and resume, close, audio release and dispose.
 */
package app.camera;

import static org.junit.Assert.*;

import app.stream.RtmpStream;
import app.stream.StreamState;
import capture.AudioRecorder;
import capture.CameraSession;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppSession;

@RunWith(RobolectricTestRunner.class)
public class StreamPluginTest {
    static final String CH = "method rtmp_stream ";

    @Test
    public void dartDrivesAStreamHandlerThroughTheActivityLifecycle() throws Exception {
        AppSession app = new AppSession();
        // The result 1 is the new handler's id: the key in getSessions and the "id" of later
        // calls.
        assertEquals(List.of(CH + "create: 1"), app.run(CH + "create"));
        StreamPlugin plugin = (StreamPlugin) app.controller.get().flutterEngine.plugins.stream()
                .filter(p -> p instanceof StreamPlugin).findFirst().get();
        CameraController handler = plugin.getSessions().get(1);
        MediaMixer mixer = handler.getChannel();
        RtmpStream stream = handler.getStream();
        assertSame(stream, mixer.getOutputs().get(0));

        // releaseCameraSession leaves the recorder and camera attached to the mixer, as the next
        // asserts expect.
        app.run(CH + "initializeCamera {\"id\": 1, \"options\": {}}", CH + "releaseCameraSession {\"id\": 1}");
        AudioRecorder audio = handler.getRecorder();
        CameraSession camera = handler.getSession();
        assertSame(audio, mixer.getAudio());
        assertSame(camera, mixer.getVideo());

        app.controller.pause();
        assertNull(mixer.getVideo());
        app.controller.resume();
        assertSame(camera, mixer.getVideo());

        assertEquals(List.of(CH + "closeCamera: null"), app.run(CH + "closeCamera {\"id\": 1}"));
        assertTrue(camera.holder.closed);
        assertNull(mixer.getVideo());
        // Null options keep the handler but release its recorder and take audio off the mixer.
        app.run(CH + "initializeCamera {\"id\": 1, \"options\": null}");
        assertTrue(audio.released);
        assertNull(mixer.getAudio());

        app.run(CH + "initializeCamera {\"id\": 1, \"options\": {}}");
        AudioRecorder second = handler.getRecorder();
        // dispose comes first, so closeCamera finds no handler 1 and answers with a NOT_FOUND
        // error.
        List<String> out = app.run(CH + "disposeCamera {\"id\": 1}", CH + "closeCamera {\"id\": 1}");
        assertEquals(CH + "disposeCamera: null", out.get(0));
        assertEquals(CH + "closeCamera: error [\"NOT_FOUND\", \"No stream handler 1\", null]", out.get(1));
        assertTrue(plugin.getSessions().isEmpty());
        // The mixer kept from the start is checked after dispose, so the test sees dispose tear
        // down that same instance.
        assertNull(handler.getChannel());
        assertTrue(mixer.getOutputs().isEmpty());
        assertEquals(StreamState.CLOSED, stream.state);
        assertTrue(second.released);
    }
}
