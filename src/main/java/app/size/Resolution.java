package app.size;

import d.StringFormat;

public final class Resolution {
    public int width;
    public int height;

    public Resolution(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equal only to another Resolution with the same width and height; the fields are mutable,
        // so changing one while the object sits in a hash set loses it there.
        return this == o || (o instanceof Resolution && this.width == ((Resolution) o).width && this.height == ((Resolution) o).height);
    }

    @Override
    public final int hashCode() {
        // Combines both sides so swapped sizes differ; for example, 2x3 gives 65 and 3x2 gives 95.
        return this.width * 31 + this.height;
    }

    @Override
    public final String toString() {
        return StringFormat.join("Resolution(width=", this.width, ", height=", this.height, ")");
    }
}
