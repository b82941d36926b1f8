package z5;

/** kotlin.jvm.internal.Lambda, a compiled lambda's base class, under its obfuscated name. */
public abstract class e_2<R> extends kotlin.jvm.internal.Lambda<R> {
    protected e_2(int arity) {
        super(arity);
    }
}
