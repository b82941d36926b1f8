/*
 * Decodes the inbox reply, whose required envelopes key holds the envelope list.
 */
package vn.ua.messenger.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@Serializable
data class InboxResp(
    val envelopes: List<InboxEnvelopeDto>,
) {
    companion object {
        /**
         * Builds a serializer for the bare envelope list, not this wrapper.
         */
        @JvmStatic fun createSerializer(): KSerializer<*> = serializer<List<InboxEnvelopeDto>>()
    }
}
