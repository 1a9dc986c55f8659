/*
 * Builds attribute descriptions from fields found by the reflection helper on Order. It checks
 * that the common and the element-collection kinds expose the field, the name and the relationship
 * annotation they were given.
 */
package com.github.jalvilin.jpa.descriptor.attribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.util.Iterator;

import javax.persistence.ElementCollection;

import org.junit.Test;

import com.github.jalvilin.jpa.descriptor.Fixtures.Order;
import com.github.jalvilin.jpa.descriptor.JpaPropertyInfo;
import com.github.jalvilin.jpa.descriptor.JpaReflectionHelper;

public class EntityAttributeTest {

    @Test
    public void describesFoundAttributes() {
        Iterator<Field> attrs = JpaReflectionHelper.findAllEntityAttributes( Order.class ).iterator();
        // Skips "id"; the next two calls rely on the listing order "id", "name", "tags".
        attrs.next();
        Field name = attrs.next();
        Field tags = attrs.next();

        // The name is read from the wrapped field, not stored separately.
        CommonEntityAttribute common = new CommonEntityAttribute( new JpaPropertyInfo( name ) );
        assertEquals( "name", common.getInfo().getName() );

        ElementCollection relation = tags.getAnnotation( ElementCollection.class );
        ElementCollectionRelationshipEntityAttribute collection =
                new ElementCollectionRelationshipEntityAttribute( new JpaPropertyInfo( tags ), relation );
        assertSame( tags, collection.getInfo().getField() );
        assertSame( relation, collection.getRelation() );
        // @ElementCollection has no cascade element, so this attribute reports an empty cascade
        // array.
        assertEquals( 0, collection.getCascadeTypes().length );
    }
}
