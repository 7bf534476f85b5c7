package plugins.chromecast;

import android.app.Activity;

/**
 * Full-screen cast controls opened by showExpandedControls.
 */
public class ExpandedControlsActivity extends Activity {
}
