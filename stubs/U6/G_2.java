// Stand-in for a Flutter engine holder of the current surface producer (y).
package U6;

public class G_2 {
    public io.flutter.embedding.engine.renderer.l_2 y;
}
