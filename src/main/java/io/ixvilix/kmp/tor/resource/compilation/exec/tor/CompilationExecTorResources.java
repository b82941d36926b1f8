/*
 * Empty holder class with no members; the private constructor forbids instances.
 */
package io.ixvilix.kmp.tor.resource.compilation.exec.tor;

public final class CompilationExecTorResources {

    private CompilationExecTorResources() {}
}
