package Y4;

import android.content.Context;

/**
 * Hilt's ApplicationContextModule under its obfuscated name: the component reads the application
 * context from field a (the real class keeps it private).
 */
public final class a_2 {
    public final Context a;

    public a_2(Context applicationContext) {
        this.a = applicationContext;
    }
}
