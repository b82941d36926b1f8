package L3;

import coil.size.SizeResolver;

/** coil.size.DisplaySizeResolver (internal to Coil): the resolver it holds. */
public final class c_2 {
    public final SizeResolver resolver;

    public c_2(SizeResolver resolver) {
        this.resolver = resolver;
    }
}
