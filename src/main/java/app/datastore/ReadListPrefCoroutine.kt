package app.datastore

import android.content.Context
import com.google.android.gms.internal.auth.g_2
import flowutil.firstValue
import listing.ListPrefFlow
import refs.ResultRef

class ReadListPrefCoroutine(
    private val key: String,
    private val owner: DataStoreHelper,
    private val pendingResult: ResultRef
) {
    suspend fun run() {
        val preferenceKey = g_2.O(key)
        
        val appContext: Context = owner.context
        val data = appContext.getDataStore().data
        val listFlow = ListPrefFlow(data, preferenceKey)
        
        // Only the first value of the list flow is taken; it is written to pendingResult, not
        // returned.
        val value = listFlow.firstValue()
        pendingResult.value = value
    }
}
