/*
 * Exposes an iterator or an iterable as a Kotlin Sequence.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class WrappedSequence implements Sequence
{
   public final int kind;
   public final Object source;

   public WrappedSequence(int kind, Object source)
   {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public Iterator iterator()
   {
      switch (kind)
      {
         case 0:
            // Kind 0 hands out the same stored iterator each time, so the sequence can be walked
            // only once.
            return ((Iterator)source);
         default:
            return ((Iterable)source).iterator();
      }
   }
}
