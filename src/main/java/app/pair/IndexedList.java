/*
 * Holds a copied list and a count; equality, hashing and printing use only the list.
 */
package app.pair;

import java.util.ArrayList;

public final class IndexedList
{
   public final ArrayList entries;
   public final int count;

   public IndexedList(int count, ArrayList entries)
   {
      // Copying keeps later changes to the caller's list out of this one.
      this.entries = new ArrayList<>(entries);
      this.count = count;
   }

   @Override
   public boolean equals(Object o)
   {
      if (! (o instanceof IndexedList))
      {
         return false;
      }

      IndexedList other = (IndexedList)o;
      return entries.equals(other.entries);
   }

   @Override
   public int hashCode()
   {
      return entries.hashCode();
   }

   @Override
   public String toString()
   {
      return "{ " + entries + " }";
   }
}
