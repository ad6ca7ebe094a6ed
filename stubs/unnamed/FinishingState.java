// Stands in for kotlinx.coroutines' JobSupport.Finishing, a job state that has begun finishing and
// may carry a root cause. The real class is private to JobSupport, so Java code cannot name it;
// AwaitContinuation tests a job's state against this type and reads the root cause with
// getRootCause().
package unnamed;

public interface FinishingState {
    /** The root cause the job is finishing with, or null. */
    Throwable getRootCause();
}
