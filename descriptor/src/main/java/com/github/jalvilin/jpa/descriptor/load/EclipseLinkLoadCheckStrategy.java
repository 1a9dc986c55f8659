package com.github.jalvilin.jpa.descriptor.load;

import com.github.jalvilin.jpa.descriptor.JpaReflectionHelper;
import com.github.jalvilin.jpa.descriptor.exception.JpaLoadStateException;

import java.lang.reflect.Field;
import java.text.MessageFormat;

import org.eclipse.persistence.indirection.ValueHolderInterface;

/**
 * An implementation of {@link LoadCheckStrategy} using reflection to access the backing ValueHolderInterface
 * for the transparent lazy-loading associated with EclipseLink.
 *
 */
public class EclipseLinkLoadCheckStrategy implements LoadCheckStrategy {

    /**
     * an interface class that will only be available when EclipseLink is on the classpath, regardless of version
     */
    private Class<?> persistenceObjectInterface;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isPresent() {
        try {
            // Loaded by name rather than referenced as a type. canCheck relies on this field, so
            // isPresent must have returned true before canCheck is called.
            persistenceObjectInterface = Class.forName( "org.eclipse.persistence.internal.descriptors.PersistenceObject" );
            return true;
        }
        catch(ClassNotFoundException ex) {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canCheck(Class<?> entityClass) {
        // True only when the entity class implements or extends that EclipseLink interface.
        return persistenceObjectInterface.isAssignableFrom( entityClass );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLoaded(Object entity, String attrName) throws JpaLoadStateException {
        try {
            // get the ValueHolder field for the property to be processed
            final Field persistenceAttrValueHolder =
                    JpaReflectionHelper.getEclipseLinkValueHolderField( entity.getClass(), attrName );

            // Null means neither the entity's class nor any superclass declares a field named
            // "_persistence_<attrName>_vh".
            if(persistenceAttrValueHolder == null) {
                String msg = MessageFormat.format(
                        "The ValueHolder of the \"{0}\" attribute was not found in the \"{1}\" class. " +
                        "Make sure this entity has even been provided by EclipseLink!", attrName, entity.getClass().getName() );
                throw new JpaLoadStateException(msg);
            }

            // check if it's initialized
            final ValueHolderInterface propertyVh = (ValueHolderInterface)persistenceAttrValueHolder.get( entity );
            if(propertyVh == null) {
                String msg = MessageFormat.format(
                        "The ValueHolder of the class/attribute \"{0}.{1}\" is null. Make sure this entity has even been provided by EclipseLink!",
                        entity.getClass().getName(), attrName );
                throw new JpaLoadStateException(msg);
            }

            // finally return whether the value holder has been instantiated
            return propertyVh.isInstantiated();
        }
        catch(IllegalArgumentException | IllegalAccessException e) {
            // assume loaded
            return true;
        }
    }
}
