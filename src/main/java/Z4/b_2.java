package Z4;

/** dagger.hilt.internal.GeneratedComponentManagerHolder under its obfuscated name. */
public interface b_2 extends dagger.hilt.internal.GeneratedComponentManagerHolder {
}
