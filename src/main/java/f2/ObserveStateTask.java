/*
 * A suspend lambda that keeps the ui state's totalSamples in step with samples. mapLatest runs
 * countAll for each emission and cancels a count still running when a newer emission arrives. Each
 * result is written into uiStateFlow with the same retrying compareAndSet as
 * ManualCaptureFollowUpTask. The task stays suspended in collect for as long as that collection
 * lasts.
 */
package f2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Keeps totalSamples current: every emission of samples, the first one at start included, counts
 * all stored points again.
 */
public final class ObserveStateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainViewModel viewModel;
    public int label;

    public ObserveStateTask(MainViewModel viewModel, Continuation<Object> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ObserveStateTask(this.viewModel, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ObserveStateTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                MainViewModel viewModel = this.viewModel;
                Flow<Integer> counts = FlowKt.mapLatest(viewModel.samples,
                        (points, continuation) -> viewModel.repository.countAll(continuation));
                MutableStateFlow<MainUiState> stateFlow = viewModel.uiStateFlow;
                // Set before collect, so a resumption after suspending finishes in case 1.
                this.label = 1;
                // Mask 59 replaces only totalSamples.
                if (counts.collect((count, continuation) -> {
                    MainUiState current;
                    // A retry happens only when another writer replaced the state between the read
                    // and the compareAndSet.
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                            MainUiState.copy$default(current, null, false, count, null, null, false, 59))) {
                    }
                    return Unit.INSTANCE;
                }, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
