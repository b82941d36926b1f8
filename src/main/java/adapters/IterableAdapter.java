package adapters;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import kotlin.jvm.functions.Function1;

/** The child iterator of a view tree walk: a ViewGroup's children, or null for a leaf. */
public final class IterableAdapter implements Function1 {
    public static final IterableAdapter INSTANCE = new IterableAdapter();

    @Override
    public Object invoke(Object view) {
        return view instanceof ViewGroup ? ViewGroupKt.iterator((ViewGroup) view) : null;
    }
}
