package vn.ua.messenger;

import kotlin.jvm.functions.Function3;

/** MainActivity's shared incoming-call button labels (ComposableSingletons) as raw Function3, the type ButtonKt.TextButton takes. */
@SuppressWarnings("rawtypes")
final class IncomingCallButtonLabels {
    private IncomingCallButtonLabels() {
    }

    /** Accept. */
    static final Function3 accept = ComposableSingletons.INSTANCE.getAcceptButton();

    /** Decline. */
    static final Function3 decline = ComposableSingletons.INSTANCE.getDeclineButton();
}
