package app.lifecycle.collect

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes each collected value into the produced state. The flag only tells the direct (0) and the
 * context-switched (1) path apart; both write the same way.
 */
internal fun collector(scope: ProduceStateScope<Any>, flag: Int): FlowCollector<Any> = FlowCollector { scope.value = it }
