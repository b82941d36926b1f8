package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object removeLast(List list) {
        return CollectionsKt.removeLast(list);
    }
}
