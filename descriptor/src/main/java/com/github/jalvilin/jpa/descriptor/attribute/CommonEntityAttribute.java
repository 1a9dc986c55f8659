package com.github.jalvilin.jpa.descriptor.attribute;

import com.github.jalvilin.jpa.descriptor.JpaPropertyInfo;

/**
 * An implementation of {@link EntityAttribute} for regular (non-id, non-relationship) entity attributes.
 *
 */
public class CommonEntityAttribute extends EntityAttribute {

    /**
     * Constructor.
     * @param info an instance describing the properties of the entity attribute, not null
     */
    public CommonEntityAttribute( JpaPropertyInfo info ) {
        // Adds no state of its own. All attribute data comes from the given property info.
        super( info );
    }

}
