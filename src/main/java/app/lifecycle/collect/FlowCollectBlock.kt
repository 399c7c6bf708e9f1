package app.lifecycle.collect

import F.p0_2
import L2.K_2

/**
 * Collects with collector flag 1; the direct path in repeatOnLifecycleBlock passes 0.
 */
internal suspend fun flowCollectBlock(flow: K_2<Any>, scope: p0_2) {
    flow.b(collector(scope, 1))
}
