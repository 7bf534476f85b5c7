/*
 * Single-method factory: invoke takes no arguments and returns an Object, so it fits wherever a
 * Kotlin Function0 is expected.
 */
package app.function;

import kotlin.jvm.functions.Function0;

/** A no-argument factory; the shrunk name of Kotlin's Function0. */
public interface Initializer extends Function0<Object> {
    @Override
    Object invoke();
}
