/*
 * Holds one byte array and an int kind, and hands the array to the libsignal Native function that
 * the kind picks. runLong turns the bytes into a native value returned as a long. run only checks
 * the bytes and reports bad input by throwing. runObject passes them to Native.Pin_LocalHash
 * whatever the kind. The two switches cover kinds 0 to 10 and 11 to 28, so a caller must send each
 * kind to the method meant for it: a kind from the other range quietly reaches that method's
 * default call instead of failing.
 */
package app.nativecall;

import org.signal.libsignal.internal.Native;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.ecc.ECPrivateKey;
import org.signal.libsignal.protocol.ecc.ECPublicKey;
import org.signal.libsignal.protocol.groups.state.SenderKeyRecord;
import org.signal.libsignal.protocol.kem.KEMPublicKey;
import org.signal.libsignal.protocol.kem.KEMSecretKey;
import org.signal.libsignal.protocol.state.KyberPreKeyRecord;
import org.signal.libsignal.protocol.state.PreKeyRecord;
import org.signal.libsignal.protocol.state.SessionRecord;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;
import org.signal.libsignal.svr2.Pin;
import org.signal.libsignal.zkgroup.GenericServerPublicParams;
import org.signal.libsignal.zkgroup.GenericServerSecretParams;
import org.signal.libsignal.zkgroup.ServerPublicParams;
import org.signal.libsignal.zkgroup.ServerSecretParams;
import org.signal.libsignal.zkgroup.auth.AuthCredentialPresentation;
import org.signal.libsignal.zkgroup.auth.AuthCredentialWithPni;
import org.signal.libsignal.zkgroup.auth.AuthCredentialWithPniResponse;
import org.signal.libsignal.zkgroup.backups.BackupAuthCredential;
import org.signal.libsignal.zkgroup.backups.BackupAuthCredentialPresentation;
import org.signal.libsignal.zkgroup.backups.BackupAuthCredentialRequest;
import org.signal.libsignal.zkgroup.backups.BackupAuthCredentialRequestContext;
import org.signal.libsignal.zkgroup.backups.BackupAuthCredentialResponse;
import org.signal.libsignal.zkgroup.calllinks.CallLinkAuthCredential;
import org.signal.libsignal.zkgroup.calllinks.CallLinkAuthCredentialPresentation;
import org.signal.libsignal.zkgroup.calllinks.CallLinkAuthCredentialResponse;
import org.signal.libsignal.zkgroup.calllinks.CallLinkPublicParams;
import org.signal.libsignal.zkgroup.calllinks.CallLinkSecretParams;
import org.signal.libsignal.zkgroup.calllinks.CreateCallLinkCredential;
import org.signal.libsignal.zkgroup.calllinks.CreateCallLinkCredentialPresentation;

public final class ByteArrayNativeOperation implements NativeOperation
{
   /**
    * Bytes given to every call as they are, with no copy or length check here; the constructor
    * keeps the caller's array, so changing it later changes what a later call reads.
    */
   public final byte[] data;
   /**
    * Selects the native call; kinds 0 to 10 suit runLong and 11 to 28 suit run, as traced in their
    * switches.
    */
   public final int kind;

   @Override
   public long runLong() throws Exception
   {
      // Kinds 0 to 9 have their own call. Kind 10 and every other value reach
      // Native.SignedPreKeyRecord_Deserialize.
      switch (kind)
      {
         // Each case returns the long from the native call unchanged, and no Java object here
         // keeps hold of it.
         case 7:
            return Native.PreKeyRecord_Deserialize(data);
         case 8:
            return Native.SessionRecord_Deserialize(data);
         // Reads the Kyber key starting at offset 0, the start of the array.
         case 4:
            return Native.KyberPublicKey_DeserializeWithOffset(data, 0);
         case 3:
            return Native.SenderKeyRecord_Deserialize(data);
         // Kinds 2 and 1 reach the same call with the same arguments, so both give the same result
         // for the same bytes.
         case 2:
            return Native.ECPublicKey_Deserialize(data, 0);
         case 5:
            return Native.KyberSecretKey_Deserialize(data);
         case 6:
            return Native.KyberPreKeyRecord_Deserialize(data);
         case 0:
            return Native.ECPrivateKey_Deserialize(data);
         case 1:
            return Native.ECPublicKey_Deserialize(data, 0);
         default:
            return Native.SignedPreKeyRecord_Deserialize(data);
      }
   }

   @Override
   public Object runObject() throws Exception
   {
      // Ignores kind and always calls Native.Pin_LocalHash.
      return Native.Pin_LocalHash(data);
   }

   @Override
   public void run() throws Exception
   {
      // Kinds 11 to 28 have their own call, disjoint from runLong's. Any other kind reaches
      // Native.CreateCallLinkCredentialPresentation_CheckValidContents. Nothing is returned, so only a thrown exception
      // reports an outcome.
      switch (kind)
      {
         case 11:
            Native.GenericServerPublicParams_CheckValidContents(data);
            break;
         case 19:
            Native.BackupAuthCredentialPresentation_CheckValidContents(data);
            break;
         case 24:
            Native.CallLinkAuthCredentialPresentation_CheckValidContents(data);
            break;
         case 27:
            Native.CallLinkSecretParams_CheckValidContents(data);
            break;
         case 18:
            Native.BackupAuthCredential_CheckValidContents(data);
            break;
         case 21:
            Native.BackupAuthCredentialRequestContext_CheckValidContents(data);
            break;
         case 26:
            Native.CallLinkPublicParams_CheckValidContents(data);
            break;
         case 12:
            Native.GenericServerSecretParams_CheckValidContents(data);
            break;
         case 16:
            Native.AuthCredentialWithPni_CheckValidContents(data);
            break;
         case 22:
            Native.BackupAuthCredentialResponse_CheckValidContents(data);
            break;
         // Builds a ServerSecretParams and drops it, so the only lasting effect is whether the
         // constructor throws on these bytes; kind 13 does the same with ServerPublicParams.
         case 14:
            new ServerSecretParams(data);
            break;
         case 23:
            Native.CallLinkAuthCredential_CheckValidContents(data);
            break;
         case 28:
            Native.CreateCallLinkCredential_CheckValidContents(data);
            break;
         case 15:
            Native.AuthCredentialPresentation_CheckValidContents(data);
            break;
         case 20:
            Native.BackupAuthCredentialRequest_CheckValidContents(data);
            break;
         case 13:
            new ServerPublicParams(data);
            break;
         case 17:
            Native.AuthCredentialWithPniResponse_CheckValidContents(data);
            break;
         case 25:
            Native.CallLinkAuthCredentialResponse_CheckValidContents(data);
            break;
         default:
            Native.CreateCallLinkCredentialPresentation_CheckValidContents(data);
            break;
      }
   }

   /**
    * The argument order is array then kind; nothing is checked, so a null array or an out-of-range
    * kind only shows up when a method runs.
    */
   public ByteArrayNativeOperation(byte[] data, int kind)
   {
      this.data = data;
      this.kind = kind;
   }
}
