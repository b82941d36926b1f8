package V5;

import androidx.work.Configuration;
import androidx.work.WorkerFactory;

/** androidx.work.Configuration.Builder under its obfuscated name; k_3 is its worker factory. */
public final class j_2 {
    private final Configuration.Builder builder = new Configuration.Builder();

    public WorkerFactory getK_3() {
        return builder.getWorkerFactory$work_runtime_release();
    }

    /** setWorkerFactory(factory). */
    public void setK_3(WorkerFactory factory) {
        builder.setWorkerFactory(factory);
    }

    /** build(). */
    public Configuration build() {
        return builder.build();
    }
}
