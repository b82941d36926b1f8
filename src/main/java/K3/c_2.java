package K3;

import coil.request.DefaultRequestOptions;

/** coil.request.DefaultRequestOptions (final, so held here). */
public final class c_2 {
    public final DefaultRequestOptions options;

    public c_2() {
        this.options = new DefaultRequestOptions();
    }
}
