// Stand-in for a Flutter engine holder of the current surface producer (y).
package U6;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class G_2 {
    public FlutterRenderer y;
}
