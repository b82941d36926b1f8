/*
 * Checks that interactions passed to SharedFlowHolder.tryEmit reach a collector of its flow, in
 * order.
 */
package flow

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SharedFlowHolderTest {
    @Test
    fun emitsInteractionsToACollector() = runBlocking {
        val holder = SharedFlowHolder()
        val press = object : Interaction {}
        val release = object : Interaction {}
        // Started undispatched on Unconfined, the collector subscribes before async returns, so
        // both tryEmit calls below have a subscriber to reach.
        val got = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { holder.flow().take(2).toList() }
        holder.tryEmit(press)
        holder.tryEmit(release)
        assertEquals(listOf(press, release), got.await())
    }
}
