/*
 * Immutable box carrying one long value, fixed at construction.
 */
package app.plugins;

public final class LongHolder
{
	public final long value;

	public LongHolder(long v) {
		value = v;
	}
}
