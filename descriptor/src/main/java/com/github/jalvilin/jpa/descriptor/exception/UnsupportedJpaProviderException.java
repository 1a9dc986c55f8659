/*
 * Unchecked exception built from a message alone, so callers need not declare or catch it.
 */
package com.github.jalvilin.jpa.descriptor.exception;

public class UnsupportedJpaProviderException extends RuntimeException {

    public UnsupportedJpaProviderException(String message) {
        super(message);
    }
}
