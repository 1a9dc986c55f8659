package com.github.jalvilin.jpa.descriptor.load;

import com.github.jalvilin.jpa.descriptor.exception.JpaLoadStateException;

import javax.persistence.Persistence;

/**
 * A {@link LoadCheckStrategy} implementation that uses the
 * {@link javax.persistence.PersistenceUtil#isLoaded(Object, String)} method to check
 * if an entity attribute has been loaded.
 *
 */
public class DefaultJpaLoadCheckStrategy implements LoadCheckStrategy {

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isPresent() {
        // Always available, since it uses only the standard javax.persistence API.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canCheck(Class<?> entityClass) {
        // Accepts any non-null class, so it never turns an entity away on provider grounds.
        return entityClass != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLoaded(Object entity, String attrName) throws JpaLoadStateException {
        try {
            // Any exception from the provider is wrapped, so callers handle a single checked type.
            return Persistence.getPersistenceUtil().isLoaded(entity, attrName);
        }
        catch(Exception ex) {
            throw new JpaLoadStateException(ex);
        }
    }
}
