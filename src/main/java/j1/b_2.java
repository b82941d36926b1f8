package j1;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx.core.content.ContextCompat. */
public final class b_2 {
    private b_2() {
    }

    public static <T> T b(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
