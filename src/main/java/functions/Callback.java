package functions;

/** kotlin.jvm.functions.Function0. */
public interface Callback extends kotlin.jvm.functions.Function0 {
}
