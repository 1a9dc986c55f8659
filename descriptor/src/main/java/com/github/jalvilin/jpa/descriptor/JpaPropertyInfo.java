package com.github.jalvilin.jpa.descriptor;

import java.lang.reflect.Field;

/**
 * Describes the properties of an entity attribute, as found by
 * {@link JpaReflectionHelper#findAllEntityAttributes(Class)}.
 *
 */
public class JpaPropertyInfo {

    private final Field field;

    /**
     * Constructor.
     * @param field the field of the entity attribute, not null
     */
    public JpaPropertyInfo( Field field ) {
        this.field = field;
    }

    /**
     * @return the field of the entity attribute
     */
    public Field getField() {
        return field;
    }

    /**
     * @return the name of the entity attribute
     */
    public String getName() {
        return field.getName();
    }
}
