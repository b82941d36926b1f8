package t5;

/** kotlin.jvm.functions.Function4 under its obfuscated name; the files use it only raw, so it is not generic. */
public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>, g5.e_2<Object> {
}
