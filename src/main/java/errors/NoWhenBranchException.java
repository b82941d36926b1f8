package errors;

/** kotlin.NoWhenBranchMatchedException. */
public class NoWhenBranchException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchException() {
        super();
    }
}
