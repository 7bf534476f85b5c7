/*
 * Declares an abstract subclass of h.i with no members of its own.
 */
package app.plugins;

public abstract class PlayerBase extends h.i {}
