package app.lifecycle.collect

import F.p0_2
import I2.A
import I2.x_2
import L2.K_2
import androidx.lifecycle.I_2
import androidx.lifecycle.p_2
import androidx.lifecycle.w_2
import n2.h_2

public suspend fun K_2<Any>.repeatOnLifecycleLauncher(
    lifecycle: w_2,
    minState: p_2,
    dispatcher: h_2,
    scope: p0_2
) {
    val block: suspend x_2.() -> Unit = { repeatOnLifecycleBlock(dispatcher, this@repeatOnLifecycleLauncher, scope) }
    // This runs before the DESTROYED check, so INITIALIZED throws even when the lifecycle is
    // already destroyed.
    if (minState == p_2.INITIALIZED) throw java.lang.IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
    // Уже уничтоженный lifecycle: ничего не запускаем
    if (lifecycle.c == p_2.DESTROYED) return
    A.e(I_2(lifecycle, minState, block, null))
}
