/*
 * Checks that DuplicatePropertyVisitor, driven by walkTree, rebuilds an equal bean with fresh
 * nested maps, and that it fills and returns a given target.
 */
package com.github.taldalix.beanmap;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

public class DuplicatePropertyVisitorTest {

    @Test
    public void copiesDeep() {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("s", "a");
        bean.put("n", null);
        bean.put("m", new HashMap<>(Collections.singletonMap("x", 1)));
        // A map beside a null still passes the all-maps check, so the copy must keep the null
        // element.
        bean.put("l", Arrays.asList(new HashMap<>(Collections.singletonMap("y", 2)), null));
        // Integers fail the all-maps check and go through the plain-value overload.
        bean.put("p", Arrays.asList(1, 2));
        DuplicatePropertyVisitor visitor = new DuplicatePropertyVisitor(1);
        BeanMapUtils.walkTree(bean, visitor);
        Map<String, Object> copy = visitor.get();
        assertEquals(bean, copy);
        // Equality alone would also pass for a shallow copy, so identity checks prove nested maps
        // were duplicated.
        assertNotSame(bean.get("m"), copy.get("m"));
        assertNotSame(((List<?>) bean.get("l")).get(0), ((List<?>) copy.get("l")).get(0));
    }

    @Test
    public void copiesIntoGivenMap() {
        Map<String, Object> target = new HashMap<>();
        DuplicatePropertyVisitor visitor = new DuplicatePropertyVisitor(target);
        BeanMapUtils.walkTree(Collections.singletonMap("k", "v"), visitor);
        assertSame(target, visitor.get());
        assertEquals("v", target.get("k"));
        assertThrows(NullPointerException.class, () -> new DuplicatePropertyVisitor(null));
    }
}
