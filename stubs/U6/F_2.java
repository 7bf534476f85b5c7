// Stand-in for a Flutter engine callback interface (i = cleared, w = surface producer given).
package U6;

public interface F_2 {
    void i();

    void w(io.flutter.embedding.engine.renderer.l_2 surfaceProducer);
}
