// Stand-in for a one-argument function (Guava/media3 Function role).
package functions;

public interface Mapper {
    Object apply(Object value);
}
