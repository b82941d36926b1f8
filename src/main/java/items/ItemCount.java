package items;

import com.google.zxing.oned.rss.FinderPattern;

/** ZXing's RSS FinderPattern, with its value as a field. */
public final class ItemCount {
    public final FinderPattern pattern;
    public final int value;

    public ItemCount(FinderPattern pattern) {
        this.pattern = pattern;
        this.value = pattern.getValue();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemCount && pattern.equals(((ItemCount) o).pattern);
    }

    @Override
    public int hashCode() {
        return pattern.hashCode();
    }
}
