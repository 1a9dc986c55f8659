package com.github.jalvilin.jpa.descriptor.attribute;

import com.github.jalvilin.jpa.descriptor.JpaPropertyInfo;

import java.lang.annotation.Annotation;

import javax.persistence.CascadeType;

/**
 * The base class of entity attributes that describe a relationship.
 *
 * @param <A> the type of the relationship annotation
 */
public abstract class RelationshipEntityAttribute<A extends Annotation> extends EntityAttribute {

    private final A relation;

    /**
     * Constructor.
     * @param info an instance describing the properties of the entity attribute, not null
     * @param relation the relationship annotation of the attribute
     */
    protected RelationshipEntityAttribute( JpaPropertyInfo info, A relation ) {
        super( info );
        this.relation = relation;
    }

    /**
     * @return the relationship annotation of the attribute
     */
    public A getRelation() {
        return relation;
    }

    /**
     * @return the cascade types of the relationship
     */
    public abstract CascadeType[] getCascadeTypes();
}
