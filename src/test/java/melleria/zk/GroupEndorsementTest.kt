/*
 * Issues group-send endorsements for two random members with libsignal and checks the serialized
 * response through BytesNativeOp. It then receives the response through two operations: one given
 * the members' service ids with the group secret params, the other given their ciphertexts. Both
 * are expected to yield the same combined endorsement.
 */
package melleria.zk

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.signal.libsignal.internal.FilterExceptions
import org.signal.libsignal.protocol.ServiceId
import org.signal.libsignal.zkgroup.ServerSecretParams
import org.signal.libsignal.zkgroup.groups.ClientZkGroupCipher
import org.signal.libsignal.zkgroup.groups.GroupSecretParams
import org.signal.libsignal.zkgroup.groupsend.GroupSendDerivedKeyPair
import org.signal.libsignal.zkgroup.groupsend.GroupSendEndorsementsResponse
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

class GroupEndorsementTest {
    @Test
    fun issuedEndorsementsAreCheckedAndReceivedThroughTheOperations() {
        val server = ServerSecretParams.generate()
        val group = GroupSecretParams.generate()
        val members = List(2) { ServiceId.Aci(UUID.randomUUID()) }
        val ciphertexts = members.map { ClientZkGroupCipher(group).encrypt(it) }
        val now = Instant.now()
        // truncatedTo(DAYS) gives midnight UTC, so the expiration is day-aligned and falls two
        // days after the start of today.
        val expiration = now.truncatedTo(ChronoUnit.DAYS).plus(2, ChronoUnit.DAYS)
        val response = GroupSendEndorsementsResponse.issue(ciphertexts, GroupSendDerivedKeyPair.forExpiration(expiration, server))
        val bytes = response.serialize()

        BytesNativeOp(bytes, 15).run()
        // The same bytes minus their last one make the run throw.
        assertThrows(Exception::class.java) { BytesNativeOp(bytes.copyOf(bytes.size - 1), 15).run() }

        val byServiceId = FilterExceptions.filterExceptions(
            ZkCredentialOp(response, members, members[0], now, group, server.publicParams)) as GroupSendEndorsementsResponse.ReceivedEndorsements
        val byCiphertext = GroupEndorsementOp(response, ciphertexts, ciphertexts[0], now, server.publicParams).runObject()
            as GroupSendEndorsementsResponse.ReceivedEndorsements
        // There is one endorsement for each of the two members.
        assertEquals(2, byServiceId.endorsements.size)
        // The combined endorsements match byte for byte across both receive paths.
        assertArrayEquals(byServiceId.combinedEndorsement.serialize(), byCiphertext.combinedEndorsement.serialize())
    }
}
