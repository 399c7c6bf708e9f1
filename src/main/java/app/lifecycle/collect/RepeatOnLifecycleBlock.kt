package app.lifecycle.collect

import F.p0_2
import I2.A
import L2.K_2
import n2.h_2
import n2.i_2

internal suspend fun repeatOnLifecycleBlock(dispatcher: h_2, flow: K_2<Any>, scope: p0_2) {
    // Без отдельного контекста собираем сразу, иначе переключаемся на него
    if (dispatcher == i_2.d) {
        // Collects here with flag 0; the switched path goes through flowCollectBlock, which passes
        // 1.
        flow.b(collector(scope, 0))
    } else {
        A.z(dispatcher) { flowCollectBlock(flow, scope) }
    }
}
