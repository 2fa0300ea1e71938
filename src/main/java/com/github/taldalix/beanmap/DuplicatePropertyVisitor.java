/*
 * Deep-copies a bean tree of nested string-keyed maps, driven by BeanMapUtils.walkTree calling the
 * visit overloads. Plain values go into the current target map; a nested map gets a fresh map
 * registered under its name, is walked into it, then the parent target is restored. A collection
 * of maps becomes a list of copies built by the indexed visit.
 */
package com.github.taldalix.beanmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * 复制属性
 *
 */
public class DuplicatePropertyVisitor implements SupplierPropertyVisitor<Map<String, Object>> {

    /**
     * Current target of writes, used as a cursor that nested visits swap and restore, so get
     * returns the root only after the walk finishes.
     */
    protected Map<String, Object> duplicate;

    public DuplicatePropertyVisitor(int size) {
        this(new LinkedHashMap<>(size));
    }

    public DuplicatePropertyVisitor(Map<String, Object> duplicate) {
        this.duplicate = Objects.requireNonNull(duplicate);
    }

    @Override
    public void visit(String name, @Nullable Object value) {
        duplicate.put(name, value);
    }

    @Override
    public void visit(String name, Map<String, Object> bean) {
        Map<String, Object> temp = this.duplicate;
        this.duplicate = prepareBean(name, bean.size());
        BeanMapUtils.walkTree(bean, this);
        // Restoring the parent keeps later sibling properties out of the child copy.
        this.duplicate = temp;
    }

    private Map<String, Object> prepareBean(String name, int size) {
        Map<String, Object> bean = new LinkedHashMap<>(size);
        duplicate.put(name, bean);
        return bean;
    }

    @Override
    public void visit(String name, Collection<Map<String, Object>> beans) {
        Map<String, Object> temp = this.duplicate;
        int i = 0;
        List<Map<String, Object>> duplicates = prepareBeans(name, beans.size());
        for (Map<String, Object> bean : beans) {
            visit(name, i++, bean);
            // The indexed visit leaves its copy, or null for a null element, in duplicate.
            duplicates.add(this.duplicate);
        }
        this.duplicate = temp;
    }

    private List<Map<String, Object>> prepareBeans(String name, int size) {
        List<Map<String, Object>> beans = new ArrayList<>(size);
        duplicate.put(name, beans);
        return beans;
    }

    @Override
    public void visit(String name, int index, @Nullable Map<String, Object> bean) {
        if (bean == null) this.duplicate = null;
        else {
            this.duplicate = new LinkedHashMap<>(bean.size());
            BeanMapUtils.walkTree(bean, this);
        }
    }

    @Override
    public Map<String, Object> get() {
        return duplicate;
    }
}
