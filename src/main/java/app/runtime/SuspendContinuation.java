package app.runtime;

import android.graphics.Bitmap;

import continuations.ContinuationImpl;

import request.CacheRequestState;
import request.ImageRequest;

/**
 * Holds one suspended AppRepository.execute call: its saved locals, the last result, and the
 * current step in label.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public ImageRequest request;
    public CacheRequestState cursor;
    public Bitmap bitmap;
    public SuspendMarker decoder;
    public AppRepository service;

    public Object result;
    public int label;
    public final AppRepository owner;

    public SuspendContinuation(AppRepository service, ContinuationImpl completion) {
        super(completion);
        owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the step in the low bits and only sets the sign bit.
        label |= Integer.MIN_VALUE;
        return AppRepository.execute(owner, null, 0, this);
    }
}
