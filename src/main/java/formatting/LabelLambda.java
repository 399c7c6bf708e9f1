/*
 * Turns a work entry into its label for joinToString.
 */
package formatting;

import androidx.work.WorkInfo;

import kotlin.jvm.functions.Function1;

/**
 * joinToString transform: a work entry reads as its state's name, such as "ENQUEUED".
 */
public final class LabelLambda implements Function1<WorkInfo, CharSequence> {
    public final int variant;

    public LabelLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final CharSequence invoke(WorkInfo workInfo) {
        // Uses the enum constant's name.
        return workInfo.getState().name();
    }
}
