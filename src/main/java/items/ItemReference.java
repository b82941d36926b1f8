package items;

import com.google.zxing.oned.rss.DataCharacter;

/** ZXing's RSS DataCharacter. */
public class ItemReference extends DataCharacter {
    public ItemReference(int value, int checksumPortion) {
        super(value, checksumPortion);
    }
}
