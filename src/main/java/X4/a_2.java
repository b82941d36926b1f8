package X4;

/** dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint under its obfuscated name. */
public interface a_2 extends dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
