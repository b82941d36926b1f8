package vn.ua.messenger.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * All four kinds pass the same first and second to a method of BubbleMenuActions. kind
 * only picks the method, and any value above 2 means onDelete.
 */
public final class PairAction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Function1 first;
    public final Function0 second;

    public PairAction(Function1 first, Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BubbleMenuActions.onReply(first, second);
            case 1:
                return BubbleMenuActions.onCopy(first, second);
            case 2:
                return BubbleMenuActions.onForward(first, second);
            default:
                return BubbleMenuActions.onDelete(first, second);
        }
    }
}
