/*
 * Empty holder class with no members; the private constructor forbids instances.
 */
package io.ixvilix.kmp.tor.resource.exec.tor;

public final class ExecTorResources {

    private ExecTorResources() {}
}
