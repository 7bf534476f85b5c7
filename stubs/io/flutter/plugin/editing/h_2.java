// Stand-in for the Flutter embedding's TextInputPlugin state (only the engine's text-input channel drives it):
// a view, b input method manager, e input target, f configuration, h editable, i restart pending,
// m editable bounds, o last editing state, p autofill enabled.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.inputmethod.InputMethodManager;
import embedding.HostView;
import input.InputTarget;
import textinput.EditState;
import textinput.InputConfiguration;

public class h_2 {
    public final HostView a;
    public final InputMethodManager b;
    public InputTarget e;
    public InputConfiguration f;
    public e_2 h;
    public boolean i;
    public Rect m;
    public EditState o;
    public boolean p = true;

    public h_2(HostView view) {
        this.a = view;
        this.b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.h = new e_2(null, view);
    }

    /** clearTextInputClient: forgets the configuration and the bounds of the previous client. */
    public void d() {
        // Only drops the configuration and bounds; the Flutter embedding also detaches its
        // editable's listener and resets the input target.
        this.f = null;
        this.m = null;
    }

    /** configures input for the given configuration */
    public void e(InputConfiguration configuration) {
        this.f = configuration;
    }
}
