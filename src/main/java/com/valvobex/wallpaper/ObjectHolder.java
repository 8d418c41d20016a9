package com.valvobex.wallpaper;

/**
 * Pairs a fixed value with a flag that callers can set once the value has been handled.
 */
public final class ObjectHolder {
    public final Object value;
    /**
     * Starts false and is never set by this class; only code outside it changes the flag.
     */
    public boolean consumed;
    public ObjectHolder(final Object value) {
        this.value = value;
    }
}
