/*
 * Decoration whose keyword is the fixed string "prime", built only through the factory.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

/**
 * The {@link Prime} class represents the 
 * @{prime} monitor.
 *
 *
 */
public final class Prime extends Decoration {

    private static final long serialVersionUID = -5541680230513844936L;

    private Prime() {}

    public static Prime newInstance() {
        return new Prime();
    }

    @Override
    public final String keyword() {
        return "prime";
    }

    @Override
    public boolean equals(Object o) {
        // Also requires the other object to be a Prime.
        return super.equals(o) && o instanceof Prime;
    }
}
