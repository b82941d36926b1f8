package V4;

/** dagger.hilt.android.internal.builders.ActivityComponentBuilder under its obfuscated name. */
public interface a_2 extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
