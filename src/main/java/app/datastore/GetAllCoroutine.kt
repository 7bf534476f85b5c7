/*
 * Suspending wrapper that runs owner.readAll with the given items inside the caller's coroutine,
 * adding no logic of its own.
 */
package app.datastore

class GetAllCoroutine(
    private val owner: SharedPreferencesPlugin,
    private val items: List<Any?>
) {
    suspend fun run(): Any? {
        // Whatever owner.readAll yields for items is returned unchanged.
        return owner.readAll(items)
    }
}
