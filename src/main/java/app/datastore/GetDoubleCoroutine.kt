/*
 * Reads the double preference for key from the app's DataStore. The data flow, the key and owner
 * go into one step that yields the value flow, and its first value ends up in pendingResult for
 * SharedPreferencesPlugin.read to return.
 */
package app.datastore

import android.content.Context
import android.support.v4.media.session.y_2
import com.google.android.gms.internal.auth.g_2
import kotlinx.coroutines.flow.first
import refs.ResultRef

class GetDoubleCoroutine(
    private val key: String,
    private val owner: SharedPreferencesPlugin,
    private val pendingResult: ResultRef
) {
    suspend fun run() {
        val preferenceKey = g_2.O(key)
        
        val appContext: Context = owner.context
        val data = appContext.getDataStore().data
        // owner is passed along with the key, so that step can reach the plugin's own methods
        // while it maps each snapshot.
        val mappedFlow = y_2(29, data, preferenceKey, owner)
        
        // Only the first value emitted by the mapped flow is read; it goes into pendingResult
        // instead of being returned.
        val value = mappedFlow.first()
        pendingResult.value = value
    }
}
