// Stand-in for the Flutter engine's DartExecutor: the engine side of the messenger.
package W6;

import io.flutter.embedding.engine.dart.DartMessenger;

public class b_2 extends DartMessenger {
}
