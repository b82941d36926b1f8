package V5;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** okhttp3.Callback: a = onFailure, b = onResponse. */
public interface e_2 extends Callback {
    void a(Z5.h_2 call, IOException e);

    void b(Z5.h_2 call, E_2 response);

    @Override
    default void onFailure(Call call, IOException e) {
        a(new Z5.h_2(call), e);
    }

    @Override
    default void onResponse(Call call, Response response) {
        b(new Z5.h_2(call), new E_2(response));
    }
}
