/*
 * Checks the static reflection helpers against the fixture classes. These are entity and
 * embeddable detection for both instances and classes, the order and filtering of listed
 * attributes, and the unwrapping of Hibernate proxy classes. The last test covers the lookup of
 * EclipseLink value-holder fields, which is expected to return the same Field object on a repeated
 * call.
 */
package com.github.jalvilin.jpa.descriptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.github.jalvilin.jpa.descriptor.Fixtures.Address;
import com.github.jalvilin.jpa.descriptor.Fixtures.Order;
import com.github.jalvilin.jpa.descriptor.Fixtures.OrderProxy;

public class JpaReflectionHelperTest {

    @Test
    public void detectsEntitiesAndEmbeddables() {
        assertTrue( JpaReflectionHelper.isEntity( new Order() ) );
        assertTrue( JpaReflectionHelper.isEntity( Order.class ) );
        assertFalse( JpaReflectionHelper.isEntity( new Address() ) );
        // The casts choose between the instance and the class overloads, and null is expected to
        // give false for both.
        assertFalse( JpaReflectionHelper.isEntity( (Object) null ) );
        assertFalse( JpaReflectionHelper.isEntity( (Class<?>) null ) );

        assertTrue( JpaReflectionHelper.isEmbeddable( new Address() ) );
        assertTrue( JpaReflectionHelper.isEmbeddable( Address.class ) );
        // An entity class is not treated as embeddable; the two annotations are checked
        // separately.
        assertFalse( JpaReflectionHelper.isEmbeddable( Order.class ) );
        assertFalse( JpaReflectionHelper.isEmbeddable( (Object) null ) );
        assertFalse( JpaReflectionHelper.isEmbeddable( (Class<?>) null ) );
    }

    @Test
    public void listsSuperclassAttributesFirstWithoutStaticFinalOrWovenFields() {
        List<String> names = new ArrayList<>();
        for(Field attr : JpaReflectionHelper.findAllEntityAttributes( Order.class )) {
            names.add( attr.getName() );
        }
        // Superclass fields come before the subclass's own fields, which keep their declaration
        // order. The static count, the final version and the _persistence_tags_vh holder are all
        // dropped, leaving exactly three names.
        assertEquals( Arrays.asList( "id", "name", "tags" ), names );
    }

    @Test
    public void unwrapsHibernateProxies() {
        assertTrue( JpaReflectionHelper.isJpaProxy( OrderProxy.class ) );
        // A proxy class resolves to its superclass, and a class that is not a proxy resolves to
        // itself.
        assertSame( Order.class, JpaReflectionHelper.getActualJpaClass( OrderProxy.class ) );
        assertFalse( JpaReflectionHelper.isJpaProxy( Order.class ) );
        assertSame( Order.class, JpaReflectionHelper.getActualJpaClass( Order.class ) );
    }

    @Test
    public void findsAndCachesEclipseLinkValueHolderField() {
        Field field = JpaReflectionHelper.getEclipseLinkValueHolderField( Order.class, "tags" );
        assertEquals( "_persistence_tags_vh", field.getName() );
        // The field is returned already accessible, so callers can read it without calling
        // setAccessible.
        assertTrue( field.isAccessible() );
        // Class.getDeclaredField returns a fresh copy on each call, so the same instance on a
        // second call shows the result is cached.
        assertSame( field, JpaReflectionHelper.getEclipseLinkValueHolderField( Order.class, "tags" ) );
        // Order has no value-holder field for "name", so the lookup yields null rather than
        // throwing.
        assertNull( JpaReflectionHelper.getEclipseLinkValueHolderField( Order.class, "name" ) );
    }
}
