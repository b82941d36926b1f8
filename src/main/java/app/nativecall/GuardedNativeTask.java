package app.nativecall;

import org.signal.libsignal.internal.Native;

import org.signal.libsignal.crypto.Aes256GcmDecryption;
import org.signal.libsignal.hsmenclave.HsmEnclaveClient;
import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.NativeHandleGuard;
import org.signal.libsignal.protocol.ecc.ECPrivateKey;
import org.signal.libsignal.sgxsession.SgxClient;

/** Native operations on a guarded handle and a byte array, selected by kind. */
public final class GuardedNativeTask implements GuardedOperation
{
   public final int kind;
   public final NativeHandleGuard guard;
   public final byte[] data;

   @Override
   public Object runObject() throws Exception
   {
      // Only kinds 0, 1, 2, 4 and 5 have their own call here. Every other kind, including 3,
      // reaches Native.HsmEnclaveClient_EstablishedSend.
      switch (kind)
      {
         case 2:
            return Native.SgxClientState_EstablishedRecv(guard.nativeHandle(), data);
         case 1:
            return Native.SgxClientState_EstablishedSend(guard.nativeHandle(), data);
         case 4:
            return Native.Aes256GcmDecryption_VerifyTag(guard.nativeHandle(), data);
         case 0:
            return Native.ECPrivateKey_Sign(guard.nativeHandle(), data);
         case 5:
            return Native.HsmEnclaveClient_EstablishedRecv(guard.nativeHandle(), data);
         default:
            return Native.HsmEnclaveClient_EstablishedSend(guard.nativeHandle(), data);
      }
   }

   @Override
   public void run() throws Exception
   {
      switch (kind)
      {
         // Only kind 3 has its own call. Every other kind reaches Native.HsmEnclaveClient_CompleteHandshake.
         case 3:
            Native.SgxClientState_CompleteHandshake(guard.nativeHandle(), data);
            break;
         default:
            Native.HsmEnclaveClient_CompleteHandshake(guard.nativeHandle(), data);
      }
   }

   /**
    * kind comes last here, unlike NativeHandleOperation.
    */
   public GuardedNativeTask(NativeHandleGuard guard, byte[] data, int kind)
   {
      this.kind = kind;
      this.guard = guard;
      this.data = data;
   }
}
