package t5;

/** kotlin.jvm.functions.Function4 under its obfuscated name. */
public interface g_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>, g5.e_2<R> {
}
