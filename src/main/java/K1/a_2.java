package K1;

import java.util.Map;

/** androidx.hilt.work.HiltWorkerFactory under its obfuscated name. */
public final class a_2 extends androidx.hilt.work.HiltWorkerFactory {
    @SuppressWarnings("unchecked")
    public a_2(Map workerFactories) {
        super(workerFactories);
    }
}
