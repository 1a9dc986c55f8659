package com.github.jalvilin.jpa.json.core.resolver;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Resolves entity based on the information available
 *
 *
 * @param <E>
 *            type of the JPA Entity
 */
public interface EntityResolver<E> {

	/**
	 * As an interface field this is implicitly public, static and final, so it is a compile-time
	 * constant. Code compiled against it inlines the value 100, so a change only reaches
	 * dependants once they are recompiled.
	 */
	int DEFAULT_PRIORITY = 100;

	/**
	 * Returns if it's possible to use this resolver to identify the JPA entity
	 * to be instantiated
	 * 
	 * 
	 * @param source
	 *            Source that's giving data in order to instantiate future JPA
	 *            object
	 * @param entityClass
	 *            class of the JPA entity
	 * @param entityData
	 *            metadata of the entity
	 * 
	 * @param annotations
	 *            annotation to the field
	 * @return true if this resolver can identify the JPA object
	 */
	boolean canResolve(Object source, Class<E> entityClass, JpaEntityData<E> entityData, List<Annotation> annotations);

	/**
	 * Returns the JPA entity resolved from the source
	 * 
	 * @param source
	 *            Source that's giving data in order to instantiate future JPA
	 *            object
	 * @param entityClass
	 *            class of the JPA entity
	 * @param entityData
	 *            metadata of the entity
	 * @param annotations
	 *            annotation to the field
	 * @return the resolved JPA entity
	 */
	E resolve(Object source, Class<E> entityClass, JpaEntityData<E> entityData, List<Annotation> annotations);

}
