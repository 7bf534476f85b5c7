// Stand-in for a shrunk library listener started once (start()).
package proxy;

public interface MessageListener {
    void start();
}
