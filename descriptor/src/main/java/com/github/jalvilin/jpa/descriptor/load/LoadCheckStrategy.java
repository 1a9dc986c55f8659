package com.github.jalvilin.jpa.descriptor.load;

import com.github.jalvilin.jpa.descriptor.exception.JpaLoadStateException;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A strategy interface for determining whether or not an entity or entity attribute has been lazy-loaded.
 *
 */
public interface LoadCheckStrategy {

    /**
     * A list of {@link LoadCheckStrategy} implementations that are currently available.
     */
    public static final List<LoadCheckStrategy> AVAILABLE_STRATEGIES = Stream.of(new DefaultJpaLoadCheckStrategy(), new EclipseLinkLoadCheckStrategy() )
                                                                         .filter( LoadCheckStrategy::isPresent )
                                                                         .collect( Collectors.toList() );

    /**
     * Returns true if the provider/library is on the classpath and the strategy is available. This method is used to
     * know which implementations can be constructed.
     * @return whether or not the strategy implementation can be used
     */
    public boolean isPresent();

    /**
     * Returns true if the strategy library can check the provided (entity) class.
     * @param entityClass the class to check
     * @return whether or not the strategy can augment the provided entity class
     */
    public boolean canCheck(Class<?> entityClass);

    /**
     * Returns true if the specified entity attribute has been loaded.  This method should implement LAZY loading only.
     * If the entity attribute is EAGER loaded this method should always return true.
     * @param entity the entity instance to get the attribute value from, not null
     * @param attrName the attribute name, not null
     * @return true if loaded
     * @throws JpaLoadStateException if unable to determine if the attribute is loaded
     */
    public boolean isLoaded(Object entity, String attrName) throws JpaLoadStateException;
}
