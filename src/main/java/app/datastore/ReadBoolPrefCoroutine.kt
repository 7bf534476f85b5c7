package app.datastore

import android.content.Context
import com.google.android.gms.internal.auth.g_2
import flowutil.firstValue
import mapping.KeyedFlow
import refs.ResultRef

class ReadBoolPrefCoroutine(
    private val key: String,
    private val owner: DataStoreHelper,
    private val pendingResult: ResultRef
) {
    suspend fun run() {
        val preferenceKey = g_2.w(key)
        
        val appContext: Context = owner.context
        val data = appContext.getDataStore().data
        // The key and false are passed to KeyedFlow; only the first emitted value is read and
        // stored in pendingResult.
        val keyedFlow = KeyedFlow(12, data, preferenceKey, false)
        
        val value = keyedFlow.firstValue()
        pendingResult.value = value
    }
}
