/*
 * A plain holder whose two public fields stay null until something assigns them.
 */
package pigeon;

/** Analyzer made of two callbacks to Dart (kinds 3 and 4 of CallbackProxy). */
public final class CallbackPair {
    public Object first;
    public Object second;
}
