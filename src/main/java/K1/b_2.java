package K1;

/** androidx.hilt.work.WorkerAssistedFactory under its obfuscated name. */
public interface b_2 extends androidx.hilt.work.WorkerAssistedFactory<androidx.work.ListenableWorker> {
}
