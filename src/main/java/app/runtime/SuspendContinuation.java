/*
 * Holds the state that resumes a suspended AppRepository.execute call for one repository.
 */
package app.runtime;

import android.graphics.Bitmap;

import coil.EventListener;
import coil.request.ImageRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import coil.request.RequestDelegate;

public final class SuspendContinuation extends ContinuationImpl {
    public ImageRequest request;
    public RequestDelegate cursor;
    public Bitmap bitmap;
    public EventListener decoder;
    public AppRepository service;

    public Object result;
    public int label;
    public final AppRepository owner;

    public SuspendContinuation(AppRepository service, ContinuationImpl completion) {
        super(completion);
        // The parameter is stored as owner; the field service is left null here.
        owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets label's sign bit before calling execute again with this
        // continuation, the Kotlin convention for marking a resumed call.
        label |= Integer.MIN_VALUE;
        return AppRepository.execute(owner, null, 0, this);
    }
}
