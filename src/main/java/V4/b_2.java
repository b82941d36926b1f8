package V4;

/** dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder under its obfuscated name. */
public interface b_2 extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
