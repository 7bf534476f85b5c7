/*
 * Builds and sets up MainActivity under Robolectric once, points the Dart side of its engine's
 * messenger at the inherited fromApp, and feeds typed lines through the inherited handle, each
 * followed by idle. All printed text goes into one list, and run returns only what its own lines
 * added.
 */
package start;

import com.example.videoapp.MainActivity;
import io.flutter.embedding.engine.dart.DartMessenger;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The host example as a test drives it: starts MainActivity and runs typed lines, collecting what it prints. */
public final class AppSession extends Start {
    final List<String> printed = new ArrayList<>();
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final DartMessenger messenger = controller.get().flutterEngine.getDartExecutor();

    public AppSession() {
        messenger.dart = this::fromApp;
        activity = controller.get();
        screen = controller;
    }

    @Override
    synchronized void print(String text) {
        printed.add(text);
    }

    /** Runs the lines as the example reads them and returns what they printed. */
    public List<String> run(String... lines) throws Exception {
        int from = printed.size();
        for (String line : lines) {
            handle(messenger, line);
            idle();
        }
        // Copies the slice, because subList is only a view that later prints would change.
        return new ArrayList<>(printed.subList(from, printed.size()));
    }
}
