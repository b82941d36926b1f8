package i4;

import java.util.AbstractList;
import java.util.List;

import n5.a_2;

/** The kotlin.enums.EnumEntriesKt member that the files call, under its obfuscated (merged) name. */
public final class m_2 {
    private m_2() {
    }

    /** kotlin.enums.EnumEntriesKt.enumEntries(E[]): the entries as an immutable list. */
    public static <E extends Enum<E>> a_2<E> f(E[] entries) {
        List<E> list = kotlin.enums.EnumEntriesKt.enumEntries(entries);
        return new Entries<>(list);
    }

    private static final class Entries<E extends Enum<E>> extends AbstractList<E> implements a_2<E> {
        private final List<E> list;

        Entries(List<E> list) {
            this.list = list;
        }

        @Override
        public E get(int index) {
            return list.get(index);
        }

        @Override
        public int size() {
            return list.size();
        }
    }
}
