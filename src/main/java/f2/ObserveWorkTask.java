/*
 * Starts two collections, one for each unique work name, in the scope this task runs in, and
 * returns without suspending. Each collection feeds its own WorkStateCollector. Because both are
 * launched in the task's scope, they are children of its coroutine and stop when it is cancelled.
 */
package f2;

import app.ui.LocationTracker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Watches both unique works at once, each in its own child coroutine: the periodic one feeds
 * WorkStateCollector variant 1, the manual one variant 0.
 */
public final class ObserveWorkTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainViewModel viewModel;
    private CoroutineScope scope;

    public ObserveWorkTask(MainViewModel viewModel, Continuation<Object> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ObserveWorkTask task = new ObserveWorkTask(this.viewModel, completion);
        // The scope is kept from create, because invokeSuspend launches the collections into it.
        task.scope = (CoroutineScope) value;
        return task;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ObserveWorkTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainViewModel viewModel = this.viewModel;
        // onEach passes every list of work entries to the collector, and launchIn starts the
        // collection without waiting for it.
        FlowKt.launchIn(FlowKt.onEach(viewModel.workManager.getWorkInfosForUniqueWorkFlow(LocationTracker.PERIODIC_WORK),
                new WorkStateCollector(viewModel, 1)::emit), this.scope);
        FlowKt.launchIn(FlowKt.onEach(viewModel.workManager.getWorkInfosForUniqueWorkFlow(LocationTracker.MANUAL_WORK),
                new WorkStateCollector(viewModel, 0)::emit), this.scope);
        return Unit.INSTANCE;
    }
}
