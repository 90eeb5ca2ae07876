/*
 * Null-tolerant emptiness checks for collections and maps: a null argument counts as empty, so
 * callers need no separate null guard before asking.
 */
package lib.common.util.collection;

import java.util.Collection;
import java.util.Map;

/**
 * 集合工具类
 */
public class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * 集合是否为空（null或没有元素）
     */
    public static boolean isEmpty(Collection<?> collection) {
        // The null test comes first so that isEmpty() is never called on null.
        return collection == null || collection.isEmpty();
    }

    /**
     * 集合是否不为空
     */
    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Map是否不为空（非null且至少有一个键）
     */
    public static boolean isNotEmptyMap(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }
}
