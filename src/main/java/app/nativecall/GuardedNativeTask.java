package app.nativecall;

import org.signal.libsignal.crypto.Aes256GcmDecryption;
import org.signal.libsignal.hsmenclave.HsmEnclaveClient;
import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.NativeHandleGuard;
import org.signal.libsignal.protocol.ecc.ECPrivateKey;
import org.signal.libsignal.sgxsession.SgxClient;

/** Native operations on a guarded handle and a byte array, selected by kind. */
public final class GuardedNativeTask implements FilterExceptions.ThrowingNativeOperation, FilterExceptions.ThrowingNativeVoidOperation
{
   public final int kind;
   public final NativeHandleGuard guard;
   public final byte[] data;

   @Override
   public Object run_2()
   {
      // Only kinds 0, 1, 2, 4 and 5 have their own call here. Every other kind, including 3,
      // reaches HsmEnclaveClient.e.
      switch (kind)
      {
         case 2:
            return SgxClient.c(guard, data);
         case 1:
            return SgxClient.b(guard, data);
         case 4:
            return Aes256GcmDecryption.a(guard, data);
         case 0:
            return ECPrivateKey.c(guard, data);
         case 5:
            return HsmEnclaveClient.d(guard, data);
         default:
            return HsmEnclaveClient.e(guard, data);
      }
   }

   @Override
   public void run()
   {
      switch (kind)
      {
         // Only kind 3 has its own call. Every other kind reaches HsmEnclaveClient.c.
         case 3:
            SgxClient.a(guard, data);
            break;
         default:
            HsmEnclaveClient.c(guard, data);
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
