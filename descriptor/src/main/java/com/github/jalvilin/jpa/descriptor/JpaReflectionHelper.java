package com.github.jalvilin.jpa.descriptor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.Embeddable;
import javax.persistence.Entity;

/**
 * Provides static helper methods for performing common JPA-related reflection tasks. Some of these methods are
 * specific to a certain vendor.
 */
public class JpaReflectionHelper {

    /**
     * Fields with this prefix are skipped as attributes and also build the ValueHolder field name,
     * e.g. "_persistence_" + "items" + "_vh" gives "_persistence_items_vh".
     */
    private static final String ECLIPSELINK_WEAVING_PREFIX = "_persistence_";
    private static final String ECLIPSELINK_WEAVING_VALUE_HOLDER_SUFFIX = "_vh";
    /**
     * Matched by name, so this class needs no Hibernate types to load or run.
     */
    private static final String HIBERNATE_PROXY_CLASS_NAME = "org.hibernate.proxy.HibernateProxy";

    /**
     * Cache of relationship attributes and their respective ValueHolder fields.
     */
    private static Map<String, Field> ECLIPSELINK_VALUE_HOLDER_CACHE = new HashMap<>();

    /**
     * Checks whether or not the specified object is an entity. Returns false if the object is null.
     * @param bean the object to check
     * @return whether or not the object is an entity
     */
    public static boolean isEntity( Object bean ) {
        return bean == null ? false : isEntity( bean.getClass() );
    }

    /**
     * Checks whether or not the specified class is an entity. Returns false if the class is null.
     * @param type the class to check
     * @return whether or not the class is an entity
     */
    public static boolean isEntity( Class<?> type ) {
        return type == null ? false : type.isAnnotationPresent( Entity.class );
    }

    /**
     * Checks whether or not the specified object is marked as an Embeddable.
     * Returns false if the object is null.
     * @param bean the object to check
     * @return whether or not the object is marked as an Embeddable
     */
    public static boolean isEmbeddable( Object bean ) {
        return bean == null ? false : isEmbeddable( bean.getClass() );
    }

    /**
     * Checks whether or not the specified class is marked as an Embeddable. Returns false if the class is null.
     * @param type the class to check
     * @return whether or not the class is marked as an Embeddable
     */
    public static boolean isEmbeddable( Class<?> type ) {
        return type == null ? false : type.isAnnotationPresent( Embeddable.class );
    }

    /**
     * Finds all of the JPA entity attributes for the provided entity class.  This includes any attributes on the
     * class' parent classes, and excludes static and final fields, as well as any EclipseLink weaving
     * attributes.
     * @param clazz the entity class to get the attributes for
     * @return a set of all JPA attributes
     */
    public static Set<Field> findAllEntityAttributes( Class<?> clazz ) {
        Set<Field> allAttributes = new LinkedHashSet<>();

        // check if we need to find attributes on parent classes as well
        if(!Object.class.equals(clazz.getSuperclass())) {
            // The parent's attributes are added before this class's own, so the LinkedHashSet
            // lists superclass fields first. Recursion stops at a direct subclass of Object.
            allAttributes.addAll(JpaReflectionHelper.findAllEntityAttributes( clazz.getSuperclass() ));
        }

        // search for and add attributes on this class, but exclude static, final, and EclipseLink weaving fields
        for( Field attr : clazz.getDeclaredFields() ) {
            // The prefix check comes first, so woven fields are left out whether or not they are
            // static or final.
            if(!attr.getName().startsWith( ECLIPSELINK_WEAVING_PREFIX )) {
                int mod = attr.getModifiers();
                if(!(Modifier.isStatic( mod ) || Modifier.isFinal( mod ))) {
                    allAttributes.add( attr );
                }
            }
        }

        return allAttributes;
    }

    /**
     * Returns the Field for the EclipseLink ValueHolder that manages the transparent lazy-loading. Always uses a cache
     * for optimized performance.
     * @param entityClass the entity class to get the field for, not null
     * @param attrName the attribute name to get the field for, not null
     * @return "_persistence_&lt;attrName&gt;_vh" Field instance, will return null on an error retrieving the field
     */
    public static synchronized Field getEclipseLinkValueHolderField( Class<?> entityClass, String attrName ) {
        // The method is synchronized because the cache is a plain HashMap shared by every caller.
        // The key pairs class and attribute, e.g. "a.Order#items", so the same attribute name on
        // two classes gets separate entries.
        final String CACHE_VALUE_HOLDER_IDENTIFIER = entityClass.getName() + "#" + attrName;
        // first check if the ValueHolder field has already been cached
        Field attrValueHolderField = ECLIPSELINK_VALUE_HOLDER_CACHE.get( CACHE_VALUE_HOLDER_IDENTIFIER );
        // A field that is not found is never cached, so each later lookup for it repeats the
        // reflection and returns null again.
        if(attrValueHolderField == null) {
            try {
                // getDeclaredField searches only this exact class; a ValueHolder declared on a
                // superclass is looked up there when this fails.
                attrValueHolderField =
                        entityClass.getDeclaredField(
                                ECLIPSELINK_WEAVING_PREFIX + attrName + ECLIPSELINK_WEAVING_VALUE_HOLDER_SUFFIX );
                // ensure we can access it later on
                attrValueHolderField.setAccessible( true );
                ECLIPSELINK_VALUE_HOLDER_CACHE.put( CACHE_VALUE_HOLDER_IDENTIFIER, attrValueHolderField );
            }
            catch(NoSuchFieldException | SecurityException ex) {
                // a superclass entity may declare the woven ValueHolder, so look there; we return
                // null once no class is left, and this error will be handled in the calling logic
                Class<?> superclass = entityClass.getSuperclass();
                return superclass == null ? null : getEclipseLinkValueHolderField( superclass, attrName );
            }
        }
        return attrValueHolderField;
    }

    /**
     * Checks to see if the class represents a JPA proxy object for any of the supported JPA providers.
     * @param clazz the class to check
     * @return whether or not the class represents a JPA proxy object
     */
    public static boolean isJpaProxy( Class<?> clazz ) {
        // check for Hibernate proxy
        for(Class<?> iface : clazz.getInterfaces()) {
            // Only interfaces the class implements directly are checked. One inherited through a
            // superclass or a superinterface is not seen.
            if(iface.getName().equals( HIBERNATE_PROXY_CLASS_NAME )) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the actual class for the JPA entity. If the provided class is a JPA proxy, this will return the
     * JPA entity class. Else it just returns the provided class type.
     * @param clazz the class to check
     * @return the actual JPA entity class
     */
    public static Class<?> getActualJpaClass( Class<?> clazz ) {
        if(isJpaProxy( clazz )) {
            // A proxy class is taken to extend the entity class directly, so its immediate
            // superclass is returned.
            return clazz.getSuperclass();
        }

        return clazz;
    }
}
