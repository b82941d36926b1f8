/*
 * Shared singleton sequence with no elements; limit returns that same singleton for any length,
 * negative included.
 */
package app.sequence;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** A sequence that yields no elements. */
public final class EmptySequence implements Sequence, LimitableSequence
{

   public static final EmptySequence INSTANCE = new EmptySequence();

   @Override
   public Iterator iterator()
   {
      // Every call returns the one shared Kotlin empty iterator.
      return EmptyIterator.INSTANCE;
   }

   @Override
   public Sequence limit(int length)
   {
      return INSTANCE;
   }
}
