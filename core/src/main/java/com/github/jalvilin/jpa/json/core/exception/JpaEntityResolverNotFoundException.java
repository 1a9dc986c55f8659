package com.github.jalvilin.jpa.json.core.exception;

/**
 * Exception used when there is no resolver that could find an EntityClass for a given JSONObject.
 *
 */
public class JpaEntityResolverNotFoundException extends RuntimeException {

    /**
     * Carries only a message and no cause. It is unchecked, so callers need not declare it.
     */
    private static final long serialVersionUID = 4136866582917847442L;

    public JpaEntityResolverNotFoundException(String msg) {
        super(msg);
    }
}
