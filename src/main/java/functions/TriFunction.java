package functions;

/** kotlin.jvm.functions.Function3. */
public interface TriFunction extends kotlin.jvm.functions.Function3 {
}
