/*
 * A suspend lambda that counts every stored point and writes the count into the view model's ui
 * state. Its label field is the resume point. At 0 it starts the count; at 1 the count arrives as
 * the result after a suspension. create returns a fresh instance for each invocation, so every run
 * starts at label 0.
 */
package f2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import logging.DebugLog;

/**
 * After a manual capture succeeded: counts all stored points into totalSamples and logs it, since
 * the new point may lie outside the day on screen.
 */
public final class ManualCaptureFollowUpTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The view model whose repository and uiStateFlow this task reads and writes.
     */
    public final MainViewModel viewModel;
    public int label;

    public ManualCaptureFollowUpTask(MainViewModel viewModel, Continuation<Object> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ManualCaptureFollowUpTask(this.viewModel, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ManualCaptureFollowUpTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // Setting the label before the call means a resumption after suspending lands in
                // case 1 with the count as result.
                result = this.viewModel.repository.countAll(this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached only if the instance is resumed in a state it never set.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The count arrives boxed, either directly or through resumption.
        int total = ((Number) result).intValue();
        MutableStateFlow<MainUiState> stateFlow = this.viewModel.uiStateFlow;
        MainUiState current;
        // Mask 59 replaces only totalSamples.
        while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                MainUiState.copy$default(current, null, false, total, null, null, false, 59))) {
        }
        DebugLog.log("Manual capture stored; total samples: " + total);
        return Unit.INSTANCE;
    }
}
