package com.valvobex.wallpaper;

/**
 * An [Event] that also shows its value, with a flag that callers can set once it has been handled.
 */
public final class ObjectHolder<T> extends Event<T> {
    public final T value;
    /**
     * Starts false and is never set by this class; only code outside it changes the flag.
     */
    public boolean consumed;
    public ObjectHolder(final T value) {
        super(value);
        this.value = value;
    }

    public T getIfNotConsumed() {
        return getContentIfNotHandled();
    }
}
