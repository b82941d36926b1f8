package t5;

/** kotlin.jvm.functions.Function1; the files use it only raw, so it is not generic. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
