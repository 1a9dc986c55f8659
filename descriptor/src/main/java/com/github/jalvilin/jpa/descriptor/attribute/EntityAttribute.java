package com.github.jalvilin.jpa.descriptor.attribute;

import com.github.jalvilin.jpa.descriptor.JpaPropertyInfo;

/**
 * The base class of all entity attribute descriptions.
 *
 */
public abstract class EntityAttribute {

    private final JpaPropertyInfo info;

    /**
     * Constructor.
     * @param info an instance describing the properties of the entity attribute, not null
     */
    protected EntityAttribute( JpaPropertyInfo info ) {
        this.info = info;
    }

    /**
     * @return the instance describing the properties of the entity attribute
     */
    public JpaPropertyInfo getInfo() {
        return info;
    }
}
