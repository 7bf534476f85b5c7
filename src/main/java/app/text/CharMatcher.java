/*
 * Subclasses supply matches; the base class holds no state.
 */
package app.text;

/**
 * Decides for any char whether it matches.
 */
public abstract class CharMatcher {
    public abstract boolean matches(char c);
}
