// Stand-in for the Flutter embedding's FlutterView (the view text input is attached to).
package embedding;

import android.content.Context;
import android.view.View;

public class HostView extends View {
    public HostView(Context context) {
        super(context);
    }
}
