// Stand-in for a media3 image-output holder: f is the handler that receives the decoded bitmaps.
package x2;

import android.os.Handler;

public class w_2 {
    public Handler f;
}
