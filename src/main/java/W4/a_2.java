package W4;

/** dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint under its obfuscated name. */
public interface a_2 extends dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint {
}
