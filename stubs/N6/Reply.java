// Stand-in for the Flutter engine's BasicMessageChannel.Reply (N6.a_2 = N6.Reply).
package N6;

public interface Reply<T> {
    void reply(T reply);

    default void i(T reply) {
        reply(reply);
    }
}
