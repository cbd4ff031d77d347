/*
 * A small query helper over lists of model objects. from copies the collection into a Query. where
 * keeps the items whose named public field satisfies a Matcher. orderBy sorts the items by a
 * field. all or first then returns the result. Fields are read by reflection, so the names must
 * match public fields exactly.
 */
package com.calmenex.powerlink.patrosoft.utils.mapping;

import com.calmenex.powerlink.patrosoft.utils.mapping.query.order.Order;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Queries over a collection of models by public field name:
 * {@code Coollection.from(list).where("User_Id", Coollection.eq(id)).orderBy("Tower_Id", Order.ASC).all()}.
 */
public class Coollection {

    /**
     * Decides whether a field value is kept; where calls it once per item.
     */
    public interface Matcher {
        boolean match(Object value);
    }

    public static <T> Query<T> from(Collection<T> collection) {
        return new Query<T>(collection);
    }

    public static Matcher eq(final Object expected) {
        return new Matcher() {
            @Override
            public boolean match(Object value) {
                // equals also compares boxed types, so eq(7) (an Integer) does not match a Long
                // field holding 7L, while eq(7L) does.
                return expected == null ? value == null : expected.equals(value);
            }
        };
    }

    public static Matcher not(final Matcher matcher) {
        return new Matcher() {
            @Override
            public boolean match(Object value) {
                // This inverts any matcher; for example, not(eq(null)) keeps the items whose field
                // is not null.
                return !matcher.match(value);
            }
        };
    }

    public static class Query<T> {
        private List<T> items;

        Query(Collection<T> collection) {
            // The query works on its own copy, so where and orderBy never change the caller's
            // collection.
            items = new ArrayList<T>(collection);
        }

        /**
         * Narrows the query's items and returns the same Query, so calls can be chained and each
         * where filters what earlier calls left.
         */
        public Query<T> where(String fieldName, Matcher matcher) {
            List<T> matching = new ArrayList<T>();
            for (T item : items) {
                if (matcher.match(valueOf(item, fieldName))) {
                    matching.add(item);
                }
            }
            items = matching;
            return this;
        }

        /**
         * The sort is stable. For DESC the sorted list is reversed, so items that compare equal
         * come out in the opposite of their previous order.
         */
        public Query<T> orderBy(final String fieldName, Order order) {
            Collections.sort(items, new Comparator<T>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(T first, T second) {
                    Comparable<Object> a = (Comparable<Object>) valueOf(first, fieldName);
                    Object b = valueOf(second, fieldName);
                    // A null on either side compares as equal, so items with a null field stay
                    // where they are relative to their neighbours.
                    return a == null || b == null ? 0 : a.compareTo(b);
                }
            });
            if (order == Order.DESC) {
                Collections.reverse(items);
            }
            return this;
        }

        /**
         * Returns the query's own list rather than a copy, so later where or orderBy calls on the
         * same Query change it.
         */
        public List<T> all() {
            return items;
        }

        /**
         * first gives null when no item matched.
         */
        public T first() {
            return items.isEmpty() ? null : items.get(0);
        }

        /**
         * Only public fields are found, including inherited ones; getField cannot see private or
         * package fields. A missing name throws a RuntimeException naming the field and the class.
         */
        private static Object valueOf(Object item, String fieldName) {
            try {
                Field field = item.getClass().getField(fieldName);
                return field.get(item);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new RuntimeException("No public field " + fieldName + " in " + item.getClass(), e);
            }
        }
    }
}
