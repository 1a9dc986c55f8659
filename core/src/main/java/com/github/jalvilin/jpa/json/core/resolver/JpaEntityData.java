package com.github.jalvilin.jpa.json.core.resolver;

import java.util.List;

import com.github.jalvilin.jpa.descriptor.attribute.EntityAttribute;

/**
 * Metadata of a JPA entity: its class and its attributes
 *
 *
 * @param <E>
 *            type of the JPA Entity
 */
public class JpaEntityData<E> {

	private final Class<E> entityClass;

	private final List<EntityAttribute> attributes;

	/**
	 * @param entityClass
	 *            class of the JPA entity
	 * @param attributes
	 *            attributes of the JPA entity
	 */
	public JpaEntityData(Class<E> entityClass, List<EntityAttribute> attributes) {
		this.entityClass = entityClass;
		this.attributes = attributes;
	}

	/**
	 * @return class of the JPA entity
	 */
	public Class<E> getEntityClass() {
		return entityClass;
	}

	/**
	 * @return attributes of the JPA entity
	 */
	public List<EntityAttribute> getAttributes() {
		return attributes;
	}
}
