package vn.ua.messenger;

import kotlin.jvm.functions.Function3;

/** The compiled name of MainActivity's shared button labels (ComposableSingletons) as the incoming-call content classes use them. */
@SuppressWarnings("rawtypes")
final class ComposableSingletons$MainActivityKt {
    private ComposableSingletons$MainActivityKt() {
    }

    /** Accept. */
    static final Function3 lambda$1728173287 = ComposableSingletons.INSTANCE.getAcceptButton();

    /** Decline. */
    static final Function3 lambda$_1043031387 = ComposableSingletons.INSTANCE.getDeclineButton();
}
