/*
 * release only sets a flag; repeated calls change nothing further, and the context stays
 * referenced.
 */
package capture;

import android.content.Context;

/** A microphone audio source made for a context; released once. */
public class AudioRecorder {
    public final Context context;
    public boolean released;

    public AudioRecorder(Context context) {
        this.context = context;
    }

    public void release() {
        released = true;
    }
}
