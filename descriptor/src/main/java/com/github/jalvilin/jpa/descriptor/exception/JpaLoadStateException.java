package com.github.jalvilin.jpa.descriptor.exception;

/**
 * An exception that should be thrown when an error occurs determining if an entity or entity attribute is lazy-loaded.
 *
 */
public class JpaLoadStateException extends Exception {
    public JpaLoadStateException( String message ) {
        super(message);
    }

    /**
     * Keeps the provider's original failure available as the cause.
     */
    public JpaLoadStateException(Throwable cause) {
        super(cause);
    }
}
