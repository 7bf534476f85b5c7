// Stand-in for the Cast LaunchOptions: whether to relaunch a running receiver app, and its language.
package cast;

public class LaunchOptions {
    public boolean relaunchIfRunning;
    public String language;
}
