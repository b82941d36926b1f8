package t5;

/** kotlin.jvm.functions.Function1 under its obfuscated name. */
public interface c_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, g5.e_2<R> {
}
