/*
 * Collects the flow into the produce-state scope through collector, passing 1.
 */
package app.lifecycle.collect

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

internal suspend fun flowCollectBlock(flow: Flow<Any>, scope: ProduceStateScope<Any>) {
    flow.collect(collector(scope, 1))
}
