package T4;

/** dagger.hilt.android.components.ActivityRetainedComponent under its obfuscated name. */
public interface b_2 extends dagger.hilt.android.components.ActivityRetainedComponent {
}
