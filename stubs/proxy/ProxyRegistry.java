// Stand-in for a shrunk library registry that a listener reads when it starts.
package proxy;

public class ProxyRegistry {
}
