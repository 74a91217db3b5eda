/*
 * Decoration whose keyword is the fixed string "pulse", built only through the factory.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

/**
 * The {@link Pulse} class represents the @pulse monitor.
 *
 *
 */
public final class Pulse extends Decoration {

    private static final long serialVersionUID = 462422933521419862L;

    private Pulse() {}

    public static Pulse newInstance() {
        return new Pulse();
    }

    @Override
    public final String keyword() {
        return "pulse";
    }

    @Override
    public boolean equals(Object o) {
        // Also requires the other object to be a Pulse.
        return super.equals(o) && o instanceof Pulse;
    }
}
