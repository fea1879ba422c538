// Stand-in for the maker's commons library (com.pelmerio.commons), not served by any registry.
package com.pelmerio.commons.util;

/**
 * Base for callbacks written as anonymous classes.
 */
public abstract class CallbackImpl<T> implements Callback<T> {
}
