/*
 * Three recurrence kinds, as plain constants with no data or behaviour of their own.
 */
package app.media;

/** Recurrence of a subscription pricing phase. */
public enum RecurrenceMode {
    FINITE_RECURRING,
    INFINITE_RECURRING,
    NON_RECURRING
}
