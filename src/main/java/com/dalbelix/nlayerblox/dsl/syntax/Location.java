package com.dalbelix.nlayerblox.dsl.syntax;

import java.util.Objects;

/**
 * A location declares a significant internal table or relation that serves
 * as a communication point between components (read from or written to by
 * multiple components).
 *
 *
 */
public abstract class Location extends Statement {

    private static final long serialVersionUID = 3679031131545960630L;

    protected String path;

    Location() {}

    /**
     * Gets the path.
     *
     * @return String. The path.
     */
    public String getPath() {
        return path;
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyword(), getPath(), super.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        if (!(o instanceof Location)) {
            return false;
        }
        Location location = Location.class.cast(o);
        return Objects.equals(location.getPath(), getPath()) &&
               Objects.equals(location.keyword(), keyword());
    }

    /**
     * Gets the keyword.
     *
     * @return String. The keyword.
     */
    public abstract String keyword();

    @Override
    public String toString() {
        return keyword() + " " + getPath();
    }
}
