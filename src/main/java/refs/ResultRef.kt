/*
 * A mutable holder; @JvmField exposes value to Java as a plain field without accessors.
 */
package refs

/** A box that a coroutine writes its result into (Kotlin's Ref.ObjectRef). */
class ResultRef {
    @JvmField
    var value: Any? = null
}
