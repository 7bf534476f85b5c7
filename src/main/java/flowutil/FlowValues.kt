package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The first value the flow emits. */
suspend fun Flow<*>.firstValue(): Any? = first()
