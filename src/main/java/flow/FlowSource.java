/*
 * Exposes a coroutine Flow that callers collect from; it has one member.
 */
package flow;

import kotlinx.coroutines.flow.Flow;

public interface FlowSource {
    Flow flow();
}
