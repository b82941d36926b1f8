package app.nativecall;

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

/**
 * data is stored as given, not copied, so changes the caller makes before a run method reach the
 * native call.
 */
public final class ByteArrayNativeOperation implements FilterExceptions.ThrowingNativeLongOperation, FilterExceptions.ThrowingNativeOperation, FilterExceptions.ThrowingNativeVoidOperation
{
   public final byte[] data;
   public final int kind;

   @Override
   public long run_4()
   {
      // Kinds 0 to 9 have their own call. Kind 10 and every other value reach
      // SignedPreKeyRecord.b.
      switch (kind)
      {
         case 7:
            return PreKeyRecord.d(data);
         case 8:
            return SessionRecord.i(data);
         case 4:
            return KEMPublicKey.b(data);
         case 3:
            return SenderKeyRecord.a(data);
         case 2:
            return ECPublicKey.a(data);
         case 5:
            return KEMSecretKey.a(data);
         case 6:
            return KyberPreKeyRecord.d(data);
         case 0:
            return ECPrivateKey.d(data);
         case 1:
            return ECPublicKey.c(data);
         default:
            return SignedPreKeyRecord.b(data);
      }
   }

   @Override
   public Object run_2()
   {
      // Ignores kind and always calls Pin.b.
      return Pin.b(data);
   }

   @Override
   public void run()
   {
      // Kinds 11 to 28 have their own call, disjoint from run_4's. Any other kind reaches
      // CreateCallLinkCredentialPresentation.a. Nothing is returned, so only a thrown exception
      // reports an outcome.
      switch (kind)
      {
         case 11:
            GenericServerPublicParams.a(data);
            break;
         case 19:
            BackupAuthCredentialPresentation.b(data);
            break;
         case 24:
            CallLinkAuthCredentialPresentation.a(data);
            break;
         case 27:
            CallLinkSecretParams.b(data);
            break;
         case 18:
            BackupAuthCredential.a(data);
            break;
         case 21:
            BackupAuthCredentialRequestContext.a(data);
            break;
         case 26:
            CallLinkPublicParams.a(data);
            break;
         case 12:
            GenericServerSecretParams.a(data);
            break;
         case 16:
            AuthCredentialWithPni.a(data);
            break;
         case 22:
            BackupAuthCredentialResponse.a(data);
            break;
         case 14:
            ServerSecretParams.a(data);
            break;
         case 23:
            CallLinkAuthCredential.b(data);
            break;
         case 28:
            CreateCallLinkCredential.b(data);
            break;
         case 15:
            AuthCredentialPresentation.a(data);
            break;
         case 20:
            BackupAuthCredentialRequest.a(data);
            break;
         case 13:
            ServerPublicParams.b(data);
            break;
         case 17:
            AuthCredentialWithPniResponse.a(data);
            break;
         case 25:
            CallLinkAuthCredentialResponse.b(data);
            break;
         default:
            CreateCallLinkCredentialPresentation.a(data);
            break;
      }
   }

   /**
    * data comes before kind, the reverse of OffsetNativeOperation's trailing kind after offset.
    */
   public ByteArrayNativeOperation(byte[] data, int kind)
   {
      this.data = data;
      this.kind = kind;
   }
}
