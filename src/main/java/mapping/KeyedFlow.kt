package mapping

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the value under key for each preferences snapshot of source; null when it is missing. */
class KeyedFlow(val kind: Int, val source: Flow<Preferences>, val key: Preferences.Key<*>, val flag: Boolean) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { collector.emit(it[key]) }
    }
}
