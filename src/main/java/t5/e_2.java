package t5;

/** kotlin.jvm.functions.Function2 under its obfuscated name. */
public interface e_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R>, g5.e_2<R> {
}
