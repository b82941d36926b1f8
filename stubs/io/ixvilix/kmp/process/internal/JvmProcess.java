// Stand-in for kmp-process's JVM process (io.matthewnelson.kmp.process.internal, here under io.ixvilix),
// which this mirror doesn't serve: a java.lang.Process whose output lines are read on their own thread,
// with the access$consume/access$destroy entries the project's files call.
package io.ixvilix.kmp.process.internal;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class JvmProcess {

    private final Process process;
    private final Consumer<String> output;
    private final Runnable onExit;

    private JvmProcess(Process process, Consumer<String> output, Runnable onExit) {
        this.process = process;
        this.output = output;
        this.onExit = onExit;
    }

    /** Starts [command] with stderr merged into stdout; each line goes to [output], then [onExit] runs. */
    public static JvmProcess start(List<String> command, File directory, Consumer<String> output, Runnable onExit)
            throws IOException {
        Process p = new ProcessBuilder(command).directory(directory).redirectErrorStream(true).start();
        p.getOutputStream().close();
        JvmProcess jp = new JvmProcess(p, output, onExit);
        Thread reader = new Thread(() -> access$consume(jp), "process-" + p.pid() + "-stdout");
        reader.setDaemon(true);
        reader.start();
        return jp;
    }

    public long pid() {
        return process.pid();
    }

    public boolean isAlive() {
        return process.isAlive();
    }

    /** The exit code, or null while the process runs. */
    public Integer exitCode() {
        return process.isAlive() ? null : process.exitValue();
    }

    private void consume() {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) output.accept(line);
        } catch (IOException ignored) {
            // the stream closes when the process goes
        } finally {
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            onExit.run();
        }
    }

    /** SIGTERM, then SIGKILL if it hasn't gone within 5 seconds; returns once it has gone. */
    private void destroy() {
        process.destroy();
        try {
            if (!process.waitFor(5, TimeUnit.SECONDS)) {
                process.destroyForcibly().waitFor();
            }
        } catch (InterruptedException e) {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
        }
    }

    public static void access$consume(JvmProcess process) {
        process.consume();
    }

    public static void access$destroy(JvmProcess process) {
        process.destroy();
    }
}
