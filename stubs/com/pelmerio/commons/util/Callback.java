// Stand-in for the maker's commons library (com.pelmerio.commons), not served by any registry.
package com.pelmerio.commons.util;

public interface Callback<T> {
    Object success(T value);
}
