package listing

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the stored (encoded) string list under key for each preferences snapshot; null when missing. */
class ListPrefFlow(val source: Flow<Preferences>, val key: Preferences.Key<String>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { collector.emit(it[key]) }
    }
}
