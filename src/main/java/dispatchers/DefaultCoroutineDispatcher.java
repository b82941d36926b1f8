package dispatchers;

/** okhttp3.OkHttpClient (the default call factory an image loader builds when given none). */
public class DefaultCoroutineDispatcher extends okhttp3.OkHttpClient {
}
