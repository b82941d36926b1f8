package t5;

/**
 * kotlin.jvm.functions.Function0 (Java implements it, Kotlin builds it as `t5.Function0 { }`).
 * The files use it only raw, so it is not generic.
 */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
