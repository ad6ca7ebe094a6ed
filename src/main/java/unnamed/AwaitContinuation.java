package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DispatchedTaskKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class AwaitContinuation extends CancellableContinuationImpl<Object> {
    public final JobSupport continuation;

    public AwaitContinuation(Continuation<Object> delegate, JobSupport continuation) {
        super(delegate, DispatchedTaskKt.MODE_CANCELLABLE);
        this.continuation = continuation;
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getContinuationCancellationCause(Job parent) {
        Throwable cause;
        Object state = this.continuation.getState$kotlinx_coroutines_core();
        if ((state instanceof FinishingState) && (cause = ((FinishingState) state).getRootCause()) != null) {
            return cause;
        }
        if (state instanceof CompletedExceptionally) {
            return ((CompletedExceptionally) state).cause;
        }
        return parent.getCancellationException();
    }
}
