/*
 * Sample classes for the descriptor tests, built so that each case the reflection helper and
 * load-check strategies must handle has one field or type. Base supplies an inherited field, Order
 * mixes attribute fields with static, final and value-holder fields, and Address is an embeddable
 * that is not an entity. OrderProxy and WovenOrder subclass Order so the tests can check proxy
 * unwrapping and woven-class detection against a known superclass.
 */
package com.github.jalvilin.jpa.descriptor;

import java.util.List;

import javax.persistence.ElementCollection;
import javax.persistence.Embeddable;
import javax.persistence.Entity;

import org.eclipse.persistence.indirection.ValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;

/**
 * Test classes shared by the descriptor tests.
 */
public class Fixtures {

    public static class Base {
        /**
         * The attribute listing test expects this inherited field to come first.
         */
        public Long id;
    }

    @Entity
    public static class Order extends Base {
        /**
         * Static, so it must be left out of the listed attributes.
         */
        public static int count;
        /**
         * Final, so it is also expected to be left out.
         */
        public final int version = 1;
        public String name;
        @ElementCollection
        public List<String> tags;
        /**
         * Matches the value-holder lookup for "tags" by name, and must not appear as an attribute
         * itself.
         */
        public ValueHolderInterface _persistence_tags_vh;
    }

    @Embeddable
    public static class Address {
    }

    /**
     * Implementing HibernateProxy is what makes this class count as a proxy whose actual class is
     * Order.
     */
    public static class OrderProxy extends Order implements HibernateProxy {
        @Override
        public Object writeReplace() {
            return this;
        }

        @Override
        public LazyInitializer getHibernateLazyInitializer() {
            return null;
        }
    }

    /**
     * Implementing PersistenceObject is what the EclipseLink strategy uses to accept this class.
     */
    public static class WovenOrder extends Order implements PersistenceObject {
        @Override
        public Object _persistence_shallow_clone() {
            return null;
        }

        @Override
        public Object _persistence_new( PersistenceObject factory ) {
            return null;
        }

        @Override
        public Object _persistence_get( String attribute ) {
            return null;
        }

        @Override
        public void _persistence_set( String attribute, Object value ) {
        }
    }
}
