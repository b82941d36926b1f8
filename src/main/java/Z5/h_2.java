package Z5;

import okhttp3.Call;

/** okhttp's call: y = canceled. */
public final class h_2 {
    public final Call call;
    public boolean y;

    public h_2(Call call) {
        this.call = call;
        this.y = call.isCanceled();
    }

    public void cancel() {
        y = true;
        call.cancel();
    }
}
