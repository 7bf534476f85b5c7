// Stand-in for the Flutter engine's DartExecutor: the engine side of the messenger.
package io.flutter.embedding.engine.dart;

import io.flutter.embedding.engine.dart.DartMessenger;

/**
 * The body is empty here, unlike Flutter's DartExecutor, which also runs Dart entrypoints.
 */
public class DartExecutor extends DartMessenger {
}
