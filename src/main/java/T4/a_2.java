package T4;

/** dagger.hilt.android.components.ActivityComponent under its obfuscated name. */
public interface a_2 extends dagger.hilt.android.components.ActivityComponent {
}
