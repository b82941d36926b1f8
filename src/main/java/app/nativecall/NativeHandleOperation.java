/*
 * Wraps a guarded libsignal native handle and reads one property of the object behind it, such as
 * a key, an id, a signature or serialized bytes, using the Native function that the kind picks.
 * Every call goes through guard.nativeHandle(), so the guard decides which native object is read.
 * Nothing is cached, and each call reads the handle anew. run ignores the kind and archives the
 * current state through the session record call.
 */
package app.nativecall;

import org.signal.libsignal.internal.Native;
import org.signal.libsignal.protocol.ecc.ECKeyPair;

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
 * Each kind belongs to one of four methods by result type: runLong returns long, runObject an object,
 * run_3 an int, and run nothing. Callers must call the method matching the kind.
 */
public final class NativeHandleOperation implements HandleOperation
{
   /**
    * Kinds 0 to 27 each have a case in exactly one of runLong, runObject and run_3, apart from 22
    * and 26, which run_3 reaches only through its default.
    */
   public final int kind;
   /**
    * Source of the native handle for every call; it is read again at each call, not stored as a
    * number.
    */
   public final NativeHandleGuard guard;

   @Override
   public long runLong() throws Exception
   {
      // Kinds 1, 7, 11, 12, 16 and 18 have their own call. Any other kind, even one meant for
      // another method, silently reaches Native.PreKeyBundle_GetKyberPreKeyPublic.
      switch (kind)
      {
         case 12:
            return Native.PreKeyBundle_GetPreKeyPublic(guard.nativeHandle());
         case 1:
            return Native.ECPrivateKey_GetPublicKey(guard.nativeHandle());
         case 16:
            return Native.PreKeyBundle_GetSignedPreKeyPublic(guard.nativeHandle());
         case 11:
            return Native.KyberPreKeyRecord_GetKeyPair(guard.nativeHandle());
         case 18:
            return Native.PreKeyBundle_GetIdentityKey(guard.nativeHandle());
         case 7:
            return Native.KyberPreKeyRecord_GetTimestamp(guard.nativeHandle());
         default:
            return Native.PreKeyBundle_GetKyberPreKeyPublic(guard.nativeHandle());
      }
   }

   @Override
   public Object runObject() throws Exception
   {
      // Kinds without a case here reach Native.SessionRecord_Serialize.
      switch (kind)
      {
         case 5:
            return Native.KyberPublicKey_Serialize(guard.nativeHandle());
         case 9:
            return Native.KyberPreKeyRecord_GetSerialized(guard.nativeHandle());
         case 13:
            return Native.PreKeyBundle_GetSignedPreKeySignature(guard.nativeHandle());
         case 0:
            return Native.ECPrivateKey_Serialize(guard.nativeHandle());
         case 3:
            return Native.ECPublicKey_Serialize(guard.nativeHandle());
         case 2:
            return Native.ECPublicKey_GetPublicKeyBytes(guard.nativeHandle());
         case 4:
            return Native.SenderKeyRecord_GetSerialized(guard.nativeHandle());
         case 6:
            return Native.KyberSecretKey_Serialize(guard.nativeHandle());
         case 8:
            return Native.KyberPreKeyRecord_GetSignature(guard.nativeHandle());
         case 25:
            return Native.PreKeyRecord_GetSerialized(guard.nativeHandle());
         case 24:
            // Makes two native calls on the same handle, first for the public key and then for the
            // private key. It wraps each result in its Java key type and returns both as one
            // ECKeyPair; if the second call throws, no pair is returned.
            return new ECKeyPair(new ECPublicKey(Native.PreKeyRecord_GetPublicKey(guard.nativeHandle())), new ECPrivateKey(Native.PreKeyRecord_GetPrivateKey(guard.nativeHandle())));
         case 20:
            return Native.PreKeyBundle_GetKyberPreKeySignature(guard.nativeHandle());
         default:
            return Native.SessionRecord_Serialize(guard.nativeHandle());
      }
   }

   @Override
   public int run_3() throws Exception
   {
      // Kinds without a case here, including 22 and 26, reach Native.SessionRecord_GetRemoteRegistrationId.
      switch (kind)
      {
         case 10:
            return Native.KyberPreKeyRecord_GetId(guard.nativeHandle());
         case 14:
            return Native.PreKeyBundle_GetRegistrationId(guard.nativeHandle());
         case 15:
            return Native.PreKeyBundle_GetDeviceId(guard.nativeHandle());
         case 17:
            return Native.PreKeyBundle_GetPreKeyId(guard.nativeHandle());
         case 19:
            return Native.PreKeyBundle_GetSignedPreKeyId(guard.nativeHandle());
         case 21:
            return Native.PreKeyBundle_GetKyberPreKeyId(guard.nativeHandle());
         case 23:
            return Native.PreKeyRecord_GetId(guard.nativeHandle());
         case 27:
            return Native.SessionRecord_GetSessionVersion(guard.nativeHandle());
         default:
            return Native.SessionRecord_GetRemoteRegistrationId(guard.nativeHandle());
      }
   }

   @Override
   public void run() throws Exception
   {
      // Whatever kind was given, run passes the handle to Native.SessionRecord_ArchiveCurrentState
      // and returns nothing, so only a thrown exception reports a failure.
      Native.SessionRecord_ArchiveCurrentState(guard.nativeHandle());
   }

   /**
    * Takes the guard first and the kind second, the reverse of the field order; neither is checked
    * here.
    */
   public NativeHandleOperation(NativeHandleGuard guard, int kind)
   {
      this.kind = kind;
      this.guard = guard;
   }
}
