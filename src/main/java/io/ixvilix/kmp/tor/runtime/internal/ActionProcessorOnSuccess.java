package io.ixvilix.kmp.tor.runtime.internal;

import kotlin.Unit;

import io.ixvilix.kmp.tor.runtime.core.OnSuccess;

public final class ActionProcessorOnSuccess implements OnSuccess {

    @Override
    public void invoke(Object value) {
        // value must be a Unit. Any other type throws ClassCastException.
        RealTorRuntime.ActionProcessor.onSuccess((Unit) value);
    }
}
