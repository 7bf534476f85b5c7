// Stand-in for the Cast framework's CastOptions.
package castframework;

public class CastOptions {
}
