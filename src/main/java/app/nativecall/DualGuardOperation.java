package app.nativecall;

import org.signal.libsignal.internal.Native;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.NativeHandleGuard;
import org.signal.libsignal.protocol.ecc.ECPrivateKey;
import org.signal.libsignal.protocol.message.SenderKeyMessage;
import org.signal.libsignal.protocol.state.SessionRecord;

/** Some operations issue native calls that take more than one guarded handle.
   Here, we're wrapping an operation bodied with two guarded handle values. */
public final class DualGuardOperation implements ObjectOperation
{
   public final int kind;
   public final NativeHandleGuard guard;
   public final NativeHandleGuard otherGuard;

   @Override
   public Object runObject() throws Exception
   {
      // Both guards are passed in constructor order. Kinds above 2 and negative kinds all reach
      // Native.SenderKeyMessage_VerifySignature.
      switch (kind)
      {
         case 0:
            return Native.ECPrivateKey_Agree(guard.nativeHandle(), otherGuard.nativeHandle());
         case 1:
            return Native.SessionRecord_GetReceiverChainKeyValue(guard.nativeHandle(), otherGuard.nativeHandle());
         case 2:
            return Native.SessionRecord_CurrentRatchetKeyMatches(guard.nativeHandle(), otherGuard.nativeHandle());
         default:
            return Native.SenderKeyMessage_VerifySignature(guard.nativeHandle(), otherGuard.nativeHandle());
      }
   }

   /**
    * kind comes first here, unlike the single-guard classes.
    */
   public DualGuardOperation(int kind, NativeHandleGuard guard, NativeHandleGuard otherGuard)
   {
      this.kind = kind;
      this.guard = guard;
      this.otherGuard = otherGuard;
   }
}
