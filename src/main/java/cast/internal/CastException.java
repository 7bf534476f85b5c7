/*
 * Checked exception with no fields or messages of its own; only the implicit no-argument
 * constructor exists.
 */
package cast.internal;

public final class CastException extends Exception
{
}
