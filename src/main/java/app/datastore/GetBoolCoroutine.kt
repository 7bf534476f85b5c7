/*
 * Reads the boolean preference stored under key from the app's DataStore. The value, or null when
 * the key is absent, is put into pendingResult, where SharedPreferencesPlugin.read collects it
 * after runBlocking returns.
 */
package app.datastore

import android.content.Context
import com.google.android.gms.internal.auth.g_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import refs.ResultRef

class GetBoolCoroutine(
    private val key: String,
    private val owner: SharedPreferencesPlugin,
    private val pendingResult: ResultRef
) {
    suspend fun run() {
        val preferenceKey = g_2.w(key)
        
        val appContext: Context = owner.context
        val data = appContext.getDataStore().data
        // Only the first emitted value is read and stored in pendingResult.
        val valueFlow = data.map { it[preferenceKey] }
        
        val value = valueFlow.first()
        // Nothing is returned, since the caller's block has type Unit; the ResultRef is the only
        // way the value gets out.
        pendingResult.value = value
    }
}
