/*
 * Collects the flow each time the lifecycle reaches at least minState. repeatOnLifecycle starts
 * the block in a new coroutine on each entry and cancels it when the lifecycle falls below
 * minState.
 */
package app.lifecycle.collect

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import kotlin.coroutines.CoroutineContext

public suspend fun Flow<Any>.repeatOnLifecycleLauncher(
    lifecycle: Lifecycle,
    minState: State,
    dispatcher: CoroutineContext,
    scope: ProduceStateScope<Any>
) {
    val block: suspend CoroutineScope.() -> Unit = { repeatOnLifecycleBlock(dispatcher, this@repeatOnLifecycleLauncher, scope) }
    // This check runs before the DESTROYED return, so an INITIALIZED minState throws even for a
    // destroyed lifecycle.
    if (minState == State.INITIALIZED) throw java.lang.IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
    // Уже уничтоженный lifecycle: ничего не запускаем
    if (lifecycle.currentState == State.DESTROYED) return
    lifecycle.repeatOnLifecycle(minState, block)
}
