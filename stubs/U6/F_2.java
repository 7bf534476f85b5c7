// Stand-in for a Flutter engine callback interface (i = cleared, w = surface producer given).
package U6;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public interface F_2 {
    void i();

    void w(FlutterRenderer surfaceProducer);
}
