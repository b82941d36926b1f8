package g5;

/** kotlin.Function, the common super-interface of the function types, under its obfuscated name. */
public interface e_2<R> extends kotlin.Function<R> {
}
