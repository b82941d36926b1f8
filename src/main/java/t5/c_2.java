package t5;

/** kotlin.jvm.functions.Function1 under its obfuscated name; the files use it only raw, so it is not generic. */
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object>, g5.e_2<Object> {
}
