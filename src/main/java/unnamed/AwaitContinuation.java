/*
 * Suspends a caller that waits on a job as a cancellable continuation. When that wait is
 * cancelled, it reports the job's own failure in place of the parent's generic cancellation
 * exception.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DispatchedTaskKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class AwaitContinuation extends CancellableContinuationImpl<Object> {
    public final JobSupport job;

    public AwaitContinuation(Continuation<Object> delegate, JobSupport job) {
        super(delegate, DispatchedTaskKt.MODE_CANCELLABLE);
        this.job = job;
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getContinuationCancellationCause(Job parent) {
        Throwable cause;
        // A finishing job's root cause wins first, then an exceptional final state's cause. Only
        // when neither exists is the parent's cancellation exception used.
        Object state = this.job.getState$kotlinx_coroutines_core();
        if ((state instanceof FinishingState) && (cause = ((FinishingState) state).getRootCause()) != null) {
            return cause;
        }
        if (state instanceof CompletedExceptionally) {
            return ((CompletedExceptionally) state).cause;
        }
        return parent.getCancellationException();
    }
}
