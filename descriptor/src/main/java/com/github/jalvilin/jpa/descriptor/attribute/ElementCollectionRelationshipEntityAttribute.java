package com.github.jalvilin.jpa.descriptor.attribute;

import com.github.jalvilin.jpa.descriptor.JpaPropertyInfo;

import javax.persistence.CascadeType;
import javax.persistence.ElementCollection;

/**
 * An implementation of {@link RelationshipEntityAttribute} for @ElementCollection entity attributes.
 *
 */
public class ElementCollectionRelationshipEntityAttribute extends RelationshipEntityAttribute<ElementCollection> {

    /**
     * A zero-length array rather than null, so callers can loop over the result without a null
     * check.
     */
    private CascadeType[] cascadeType = new CascadeType[0];

    /**
     * Constructor.
     * @param info an instance describing the properties of the entity attribute, not null
     * @param relation the @ElementCollection annotation of the attribute
     */
    public ElementCollectionRelationshipEntityAttribute( JpaPropertyInfo info, ElementCollection relation ) {
        super( info, relation );
    }

    /**
     * An element collection has no cascade types.
     * @return an empty array
     */
    @Override
    public CascadeType[] getCascadeTypes() {
        // The same zero-length array is returned on every call. It has no element that could be
        // changed.
        return cascadeType;
    }
}
