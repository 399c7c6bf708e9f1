/*
 * Chooses where the flow is collected: in the caller's context with collector given 0, or inside
 * the given dispatcher through flowCollectBlock.
 */
package app.lifecycle.collect

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal suspend fun repeatOnLifecycleBlock(dispatcher: CoroutineContext, flow: Flow<Any>, scope: ProduceStateScope<Any>) {
    // Без отдельного контекста собираем сразу, иначе переключаемся на него
    if (dispatcher == EmptyCoroutineContext) {
        flow.collect(collector(scope, 0))
    } else {
        // withContext suspends until collection inside the dispatcher ends, so the caller still
        // waits for the flow to finish or be cancelled.
        withContext(dispatcher) { flowCollectBlock(flow, scope) }
    }
}
