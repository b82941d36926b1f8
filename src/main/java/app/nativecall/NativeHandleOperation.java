package app.nativecall;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.NativeHandleGuard;
import org.signal.libsignal.protocol.ecc.ECPrivateKey;
import org.signal.libsignal.protocol.ecc.ECPublicKey;
import org.signal.libsignal.protocol.groups.state.SenderKeyRecord;
import org.signal.libsignal.protocol.kem.KEMPublicKey;
import org.signal.libsignal.protocol.kem.KEMSecretKey;
import org.signal.libsignal.protocol.state.KyberPreKeyRecord;
import org.signal.libsignal.protocol.state.PreKeyBundle;
import org.signal.libsignal.protocol.state.PreKeyRecord;
import org.signal.libsignal.protocol.state.SessionRecord;

/**
 * Each kind belongs to one of four methods by result type: run_4 returns long, run_2 an object,
 * run_3 an int, and run nothing. Callers must call the method matching the kind.
 */
public final class NativeHandleOperation implements FilterExceptions.ThrowingNativeOperation, FilterExceptions.ThrowingNativeLongOperation, FilterExceptions.ThrowingNativeIntOperation, FilterExceptions.ThrowingNativeVoidOperation
{
   public final int kind;
   public final NativeHandleGuard guard;

   @Override
   public long run_4()
   {
      // Kinds 1, 7, 11, 12, 16 and 18 have their own call. Any other kind, even one meant for
      // another method, silently reaches PreKeyBundle.i.
      switch (kind)
      {
         case 12:
            return PreKeyBundle.d(guard);
         case 1:
            return ECPrivateKey.a(guard);
         case 16:
            return PreKeyBundle.l(guard);
         case 11:
            return KyberPreKeyRecord.b(guard);
         case 18:
            return PreKeyBundle.h(guard);
         case 7:
            return KyberPreKeyRecord.f(guard);
         default:
            return PreKeyBundle.i(guard);
      }
   }

   @Override
   public Object run_2()
   {
      // Kinds without a case here reach SessionRecord.f.
      switch (kind)
      {
         case 5:
            return KEMPublicKey.c(guard);
         case 9:
            return KyberPreKeyRecord.c(guard);
         case 13:
            return PreKeyBundle.a(guard);
         case 0:
            return ECPrivateKey.e(guard);
         case 3:
            return ECPublicKey.d(guard);
         case 2:
            return ECPublicKey.f(guard);
         case 4:
            return SenderKeyRecord.b(guard);
         case 6:
            return KEMSecretKey.b(guard);
         case 8:
            return KyberPreKeyRecord.e(guard);
         case 25:
            return PreKeyRecord.a(guard);
         case 24:
            return PreKeyRecord.c(guard);
         case 20:
            return PreKeyBundle.j(guard);
         default:
            return SessionRecord.f(guard);
      }
   }

   @Override
   public int run_3()
   {
      // Kinds without a case here, including 22 and 26, reach SessionRecord.g.
      switch (kind)
      {
         case 10:
            return KyberPreKeyRecord.a(guard);
         case 14:
            return PreKeyBundle.c(guard);
         case 15:
            return PreKeyBundle.k(guard);
         case 17:
            return PreKeyBundle.e(guard);
         case 19:
            return PreKeyBundle.f(guard);
         case 21:
            return PreKeyBundle.b(guard);
         case 23:
            return PreKeyRecord.b(guard);
         case 27:
            return SessionRecord.d(guard);
         default:
            return SessionRecord.g(guard);
      }
   }

   @Override
   public void run()
   {
      // Ignores kind entirely.
      SessionRecord.h(guard);
   }

   public NativeHandleOperation(NativeHandleGuard guard, int kind)
   {
      this.kind = kind;
      this.guard = guard;
   }
}
