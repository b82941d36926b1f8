package coroutines;

/** kotlin.coroutines.jvm.internal.ContinuationImpl. */
public abstract class ResumableStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResumableStep(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
