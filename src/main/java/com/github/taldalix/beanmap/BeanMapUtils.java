/*
 * Hands each top-level entry of a map-shaped bean to the overload of a SupplierPropertyVisitor
 * that fits its value, leaving any recursion to the visitor.
 */
package com.github.taldalix.beanmap;

import java.util.Collection;
import java.util.Map;

public final class BeanMapUtils {

    private BeanMapUtils() {
    }

    /** Visits each entry of one level of the bean; the visitor walks nested beans itself. */
    @SuppressWarnings("unchecked")
    public static void walkTree(Map<String, Object> bean, SupplierPropertyVisitor<?> visitor) {
        for (Map.Entry<String, Object> e : bean.entrySet()) {
            Object value = e.getValue();
            if (value instanceof Map) visitor.visit(e.getKey(), (Map<String, Object>) value);
            else if (value instanceof Collection && ((Collection<?>) value).stream().allMatch(v -> v == null || v instanceof Map))
                visitor.visit(e.getKey(), (Collection<Map<String, Object>>) value);
            else visitor.visit(e.getKey(), value);
        }
    }
}
