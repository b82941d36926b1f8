package t5;

/** kotlin.jvm.functions.Function0 under its obfuscated name (Java implements it, Kotlin builds it as `t5.a_2 { }`). */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R>, g5.e_2<R> {
}
