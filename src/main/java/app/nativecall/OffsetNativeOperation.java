package app.nativecall;

import org.signal.libsignal.internal.Native;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.ecc.ECPublicKey;
import org.signal.libsignal.protocol.kem.KEMPublicKey;

public final class OffsetNativeOperation implements LongOperation
{
   public final int kind;
   public final byte[] data;
   public final int offset;

   @Override
   public long runLong() throws Exception
   {
      // Kind 0 goes to Native.ECPublicKey_Deserialize. Any other kind goes to Native.KyberPublicKey_DeserializeWithOffset. Both take offset
      // before the array, the reverse of constructor order.
      switch (kind)
      {
         case 0:
            return Native.ECPublicKey_Deserialize(data, offset);
         default:
            return Native.KyberPublicKey_DeserializeWithOffset(data, offset);
      }
   }

   public OffsetNativeOperation(byte[] data, int offset, int kind)
   {
      this.kind = kind;
      this.data = data;
      this.offset = offset;
   }
}
