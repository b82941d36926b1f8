package Z4;

/** dagger.hilt.internal.GeneratedComponent under its obfuscated name. */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
