/*
 * Refinement application that refers to a refinement by name and, optionally, passes it actual
 * arguments. It is built by newInstance and filled through setters that return this for chaining.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

/**
 * @see IRefinementApp
 *
 */
public final class RefinementApp extends AbstractRefinementApp {

    private static final long serialVersionUID = 4387322525172177298L;

    private RefinementApp() {}

    public static RefinementApp newInstance() {
        return new RefinementApp();
    }

    /**
     * Fills the inherited args field.
     */
    public RefinementApp setActualArgs(ActualArgs args) {
        this.args = args;
        return this;
    }

    public RefinementApp setStartLine(int startLine) {
        this.startLine = startLine;
        return this;
    }

    public RefinementApp setEndLine(int endLine) {
        this.endLine = endLine;
        return this;
    }

    /**
     * The name is stored as given, with no check that such a refinement exists.
     */
    public RefinementApp setRefinementName(String refinementName) {
        this.refinementName = refinementName;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Matches only RefinementApp instances, so it is never equal to a NullRefinementApp.
        return super.equals(o) && o instanceof RefinementApp;
    }
}
