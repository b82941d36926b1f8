package K3;

import coil.request.ImageRequest;
import coil.size.DisplaySizeResolver;
import coil.size.Precision;
import coil.size.SizeResolver;

/** coil.request.ImageRequest's fields: e = precision, y = defined options (y.a = their size resolver), v = size resolver. */
public final class i_2 {
    public final ImageRequest request;
    public final Precision e;
    public final Defined y;
    public final Object v;

    public i_2(ImageRequest request) {
        this.request = request;
        this.e = request.getPrecision();
        this.y = new Defined(request.getDefined().getSizeResolver());
        SizeResolver resolver = request.getSizeResolver();
        this.v = resolver instanceof DisplaySizeResolver ? new L3.c_2(resolver) : resolver;
    }

    /** coil.request.DefinedRequestOptions: a = sizeResolver. */
    public static final class Defined {
        public final SizeResolver a;

        public Defined(SizeResolver a) {
            this.a = a;
        }
    }
}
