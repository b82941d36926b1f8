package vn.ua.messenger.data;

import flow.EventFlowFactory;
import flow.MutableEventFlow;

public final class SessionEvents {
    /**
     * The one forced-logout flow shared by every holder of this instance.
     */
    private final MutableEventFlow forceLogout = EventFlowFactory.create(0, 1, null, 5);

    public final MutableEventFlow getForceLogout() {
        return this.forceLogout;
    }
}
