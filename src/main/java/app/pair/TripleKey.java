/*
 * Value key made of two zxing DataCharacters and a FinderPattern, compared field by field with
 * nulls allowed.
 */
package app.pair;

import java.util.Objects;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class TripleKey
{
   public final DataCharacter first;
   public final DataCharacter second;
   public final FinderPattern third;

   public TripleKey(DataCharacter first, DataCharacter second, FinderPattern third)
   {
      this.first = first;
      this.second = second;
      this.third = third;
   }
   
   @Override
   public boolean equals(Object o)
   {
      if (o instanceof TripleKey)
      {
         TripleKey other = (TripleKey)o;
         return (Objects.equals(first, other.first) &&
                 Objects.equals(second, other.second) &&
                 Objects.equals(third, other.third));
      }
      return false;
   }

   @Override
   public int hashCode()
   {
      // XOR of the three hashes, each 0 for null, so swapping first and second keeps the hash;
      // equals still tells such keys apart.
      return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(third);
   }

   @Override
   public String toString()
   {
      // Prints the pattern's getValue() number rather than the pattern itself, and the word null
      // when it is absent.
      return "[ " + first + " , " + second + " : " + (third == null ? "null" : Integer.valueOf(third.getValue())) + " ]";
   }
}
