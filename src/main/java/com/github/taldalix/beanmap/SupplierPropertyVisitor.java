/*
 * Callbacks for a bean's properties by kind (plain value, nested bean, bean collection, indexed
 * element); as a Supplier it yields the built result.
 */
package com.github.taldalix.beanmap;

import java.util.Collection;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

public interface SupplierPropertyVisitor<T> extends Supplier<T> {

    void visit(String name, @Nullable Object value);

    void visit(String name, Map<String, Object> bean);

    void visit(String name, Collection<Map<String, Object>> beans);

    void visit(String name, int index, @Nullable Map<String, Object> bean);
}
