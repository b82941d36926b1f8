package enums;

/** The when-mapping of an enum stored as ordinal + 1: gives back the ordinal. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int mapped) {
        return mapped - 1;
    }
}
