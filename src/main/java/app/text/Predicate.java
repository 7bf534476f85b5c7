/*
 * It has a single abstract method, so implementations can be lambdas that take any Object.
 */
package app.text;

/**
 * Decides whether a value is accepted.
 */
public interface Predicate {
    boolean apply(Object t);
}
