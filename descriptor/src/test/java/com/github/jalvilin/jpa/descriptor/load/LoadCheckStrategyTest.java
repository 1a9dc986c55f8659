/*
 * Exercises the two registered load-check strategies. It checks their order in
 * AVAILABLE_STRATEGIES and that the EclipseLink strategy accepts only woven classes. It also
 * checks that this strategy reads the per-attribute value-holder field to decide whether an
 * attribute is loaded, and which exceptions it throws when that field is absent or null. The last
 * test checks that the default strategy wraps a failure in JpaLoadStateException.
 */
package com.github.jalvilin.jpa.descriptor.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.eclipse.persistence.internal.indirection.CacheBasedValueHolder;
import org.junit.Test;

import com.github.jalvilin.jpa.descriptor.Fixtures.Order;
import com.github.jalvilin.jpa.descriptor.Fixtures.WovenOrder;
import com.github.jalvilin.jpa.descriptor.exception.JpaLoadStateException;

public class LoadCheckStrategyTest {

    /**
     * Picked by position, so this test relies on the EclipseLink strategy staying second in the
     * list, as asserted below.
     */
    private final LoadCheckStrategy eclipseLink = LoadCheckStrategy.AVAILABLE_STRATEGIES.get( 1 );

    @Test
    public void listsDefaultAndEclipseLinkStrategies() {
        assertEquals( 2, LoadCheckStrategy.AVAILABLE_STRATEGIES.size() );
        assertTrue( LoadCheckStrategy.AVAILABLE_STRATEGIES.get( 0 ) instanceof DefaultJpaLoadCheckStrategy );
        assertTrue( eclipseLink instanceof EclipseLinkLoadCheckStrategy );
    }

    @Test
    public void eclipseLinkChecksOnlyWovenClasses() {
        assertTrue( eclipseLink.canCheck( WovenOrder.class ) );
        // Plain Order does not implement PersistenceObject, so it is rejected even though it has a
        // value-holder field.
        assertFalse( eclipseLink.canCheck( Order.class ) );
    }

    @Test
    public void eclipseLinkReadsTheValueHolder() throws JpaLoadStateException {
        Order order = new Order();
        // A fresh holder is not instantiated, so the attribute first reads as not loaded; setValue
        // then makes it read as loaded, even with a null value.
        CacheBasedValueHolder holder = new CacheBasedValueHolder( null, null, null, null );
        order._persistence_tags_vh = holder;
        assertFalse( eclipseLink.isLoaded( order, "tags" ) );
        holder.setValue( null );
        assertTrue( eclipseLink.isLoaded( order, "tags" ) );
        WovenOrder woven = new WovenOrder();
        woven._persistence_tags_vh = holder;
        // The woven subclass inherits the holder field from Order, so the lookup still finds it.
        assertTrue( eclipseLink.isLoaded( woven, "tags" ) );
    }

    @Test
    public void eclipseLinkFailsWithoutValueHolder() {
        // "name" has no matching _persistence_name_vh field, which gives the "not found" message.
        JpaLoadStateException noField =
                assertThrows( JpaLoadStateException.class, () -> eclipseLink.isLoaded( new Order(), "name" ) );
        assertTrue( noField.getMessage().contains( "ValueHolder of the \"name\" attribute was not found" ) );
        // "tags" has its field, but it is null on a new Order, which is a separate failure with
        // its own message.
        JpaLoadStateException nullField =
                assertThrows( JpaLoadStateException.class, () -> eclipseLink.isLoaded( new Order(), "tags" ) );
        assertTrue( nullField.getMessage().contains( "ValueHolder of the class/attribute" ) );
    }

    @Test
    public void defaultAsksThePersistenceUtilAndWrapsItsFailures() throws JpaLoadStateException {
        LoadCheckStrategy strategy = LoadCheckStrategy.AVAILABLE_STRATEGIES.get( 0 );
        // The default strategy reports a plain field on an unmanaged entity as loaded.
        assertTrue( strategy.isLoaded( new Order(), "name" ) );
        JpaLoadStateException failure =
                assertThrows( JpaLoadStateException.class, () -> strategy.isLoaded( null, "name" ) );
        // A null entity makes the underlying check fail, and the strategy rethrows this as
        // JpaLoadStateException with the NullPointerException as its cause.
        assertTrue( failure.getCause() instanceof NullPointerException );
    }
}
