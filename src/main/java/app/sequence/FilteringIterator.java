/*
 * Yields elements of a source one at a time, looking at most one element ahead. Mode 0, built from
 * a SequenceBox, maps the box's wrapped source and skips every element the box's predicate
 * accepts. Mode 1, built from a SequenceWrapper, yields elements while the wrapper's function
 * accepts them and stops at the first rejection.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;

/**
 * An iterator over a sequence that either skips the elements matching a predicate,
 * or stops at the first element that does not match one.
 */
public final class FilteringIterator extends java.lang.Object implements Iterator, KMappedMarker
{
   public Object next;
   public final int mode;
   public final Sequence source;
   public final Iterator iterator;
   /**
    * -1 is no lookahead yet, 1 is an element waiting in next, 0 is finished and never reset.
    */
   public int state;

   public FilteringIterator(SequenceBox base)
   {
      mode = 0;
      source = base;
      // The box's source must be a SequenceWrapper.
      FlatteningIterator iter = new FlatteningIterator((SequenceWrapper)base.source);
      iterator = iter;
      state = -1;
   }

   public FilteringIterator(SequenceWrapper base)
   {
      mode = 1;
      source = base;
      iterator = base.source.iterator();
      state = -1;
   }

   /**
    * With predicate even over mapped values 2, 3, 4, 5, calls yield 3, then 5, then end.
    */
   public void advanceDropping()
   {
      while (iterator.hasNext())
      {
         Object obj = iterator.next();
         if (! (Boolean) ((Function1)((SequenceBox)source).predicate).invoke(obj)) {
            next = obj;
            state = 1;
            return;
         }
      }
      state = 0;
   }

   /**
    * For function x < 3 over 1, 2, 5, 1 this yields 1 and 2; the final 1 is never read.
    */
   public void advanceSelecting() {

      if (iterator.hasNext())
      {
         Object obj = iterator.next();
         if ((Boolean) ((Function1)((SequenceWrapper)source).function).invoke(obj)) {
            state = 1;
            next = obj;
            return;
         }
      }
      state = 0;
   }

   @Override
   public boolean hasNext()
   {
      switch (mode) {
         case 0:
            if (state == -1) {
               advanceDropping();
            }
            return state == 1;
         default:
            if (state == -1) {
               advanceSelecting();
            }
            return state == 1;
      }
   }

   @Override
   public Object next()
   {
      switch (mode) {
         case 0:
            if (state == -1) {
               advanceDropping();
            }
            break;
         default:
            if (state == -1) {
               advanceSelecting();
            }
            break;
      }
      if (state == 0) {
         throw new NoSuchElementException();
      }
      Object obj = next;
      // Releases the returned element and makes the next call look ahead again.
      next = null;
      state = -1;
      return obj;
   }

   @Override
   public void remove()
   {
      switch (mode) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
