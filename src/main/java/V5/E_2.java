package V5;

import okhttp3.Response;

/** okhttp3.Response (final, so held here). */
public final class E_2 {
    public final Response response;

    public E_2(Response response) {
        this.response = response;
    }
}
