/*
 * A pause-or-dispose result whose pause step does nothing.
 */
package f2;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;

/**
 * Returned by the resume effect: permissions are re-read on resume, and nothing is undone on pause.
 */
public final class PauseEffectResult implements LifecyclePauseOrDisposeEffectResult {
    /**
     * An empty body: leaving the screen neither cancels nor resets anything.
     */
    @Override
    public final void runPauseOrOnDisposeEffect() {
    }
}
