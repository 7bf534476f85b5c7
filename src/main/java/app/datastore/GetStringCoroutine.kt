package app.datastore

import android.content.Context
import com.google.android.gms.internal.auth.g_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import refs.ResultRef

class GetStringCoroutine(
    private val key: String,
    private val owner: SharedPreferencesPlugin,
    private val pendingResult: ResultRef
) {
    /**
     * Looks up the string preference for key in the app's DataStore. The first value, or null when
     * absent, goes into pendingResult, and SharedPreferencesPlugin.getString reads it back through
     * read and casts it to String?.
     */
    suspend fun run() {
        val preferenceKey = g_2.O(key)
        
        val appContext: Context = owner.context
        val data = appContext.getDataStore().data
        // Mapping each Preferences snapshot to a single entry means a missing key gives null
        // rather than an error.
        val valueFlow = data.map { it[preferenceKey] }
        
        // Only the first value of the flow is taken; it is written to pendingResult, not
        // returned.
        val value = valueFlow.first()
        pendingResult.value = value
    }
}
