/*
 * Iterates in one of two modes. Mode 0 maps each element of a SequenceWrapper's source through its
 * function. Mode 1 walks a tree depth first, returning each element before the children that
 * IterableAdapter finds for it. In mode 1, source is a stack of parent iterators, and every next
 * leaves either a current iterator with elements or an empty stack, which is why hasNext only
 * checks the current one.
 */
package app.sequence;

import adapters.IterableAdapter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlatteningIterator implements Iterator, KMappedMarker
{
   public final int mode;

   public final Object source;
   public Iterator iterator;

   public FlatteningIterator(Iterator base)
   {
      mode = 1;
      ArrayList<Object> elements = new ArrayList<Object>();
      source = elements;
      iterator = base;
   }

   public FlatteningIterator(SequenceWrapper base)
   {
      mode = 0;
      source = base;
      iterator = base.source.iterator();
   }

   @Override
   public boolean hasNext()
   {
      return iterator.hasNext();
   }

   @Override
   public Object next()
   {
      switch (mode) {
         case 0:
            return ((Function1)((SequenceWrapper)source).function).invoke(iterator.next());
         default:
            ArrayList returnList;
            Iterator itr;
            Object returnValue = iterator.next();
            itr = (Iterator)IterableAdapter.INSTANCE.invoke(returnValue);
            returnList = (ArrayList)source;
            // For A with children B and C, and B with child D, the order is A, B, D, C.
            if (itr != null && itr.hasNext()) {
               returnList.add(iterator);
               iterator = itr;
            } else {
               while (!iterator.hasNext() && !returnList.isEmpty()) {
                  Iterator last = (Iterator)CollectionsKt.last(returnList);
                  CollectionsKt.removeLast(returnList);
                  iterator = last;
               }
            }
            return returnValue;
      }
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
