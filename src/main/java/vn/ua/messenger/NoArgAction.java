/*
 * A stateless Function0 whose invoke returns the result of NewGroupTargets.doNothing().
 */
package vn.ua.messenger;

import vn.ua.messenger.MainActivityNavTargets.NewGroupTargets;
import kotlin.jvm.functions.Function0;

public final class NoArgAction implements Function0 {
    public NoArgAction() {
    }

    @Override
    public final Object invoke() {
        return NewGroupTargets.doNothing();
    }
}
