// Stand-in for the Flutter embedding's ListenableEditingState: the editing state of one view, with its listeners.
package io.flutter.plugin.editing;

import embedding.HostView;
import java.util.ArrayList;
import textinput.EditState;

public class e_2 {
    public final HostView view;
    public EditState state;
    public final ArrayList<Object> listeners = new ArrayList<>();

    public e_2(EditState initialState, HostView view) {
        this.state = initialState;
        this.view = view;
    }

    /** addEditingStateListener */
    public void a(Object listener) {
        listeners.add(listener);
    }

    /** removeEditingStateListener */
    public void e(Object listener) {
        listeners.remove(listener);
    }

    /** setEditingState */
    public void f(EditState state) {
        // Stores the state only; the embedding's version also notifies its listeners.
        this.state = state;
    }
}
