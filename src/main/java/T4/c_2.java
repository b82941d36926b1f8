package T4;

/** dagger.hilt.android.components.ViewModelComponent under its obfuscated name. */
public interface c_2 extends dagger.hilt.android.components.ViewModelComponent {
}
