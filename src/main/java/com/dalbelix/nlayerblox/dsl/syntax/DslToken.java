/*
 * Integer codes for the DSL's terminal symbols: the keywords, the decoration words, brackets and
 * other punctuation, identifiers, paths, end of input and the error token.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

public class DslToken {
    /**
     * All values are distinct but are listed out of numeric order, so refer to them by name.
     */
    public final static int EQUALS=18;
    public final static int EOF=0;
    public final static int RBRACK=16;
    public final static int ID=12;
    public final static int DOT=19;
    public final static int LIBRARY_LOCATION=10;
    public final static int LBRACK=15;
    public final static int PATH=11;
    public final static int error=1;
    public final static int EXTENSIONAL=6;
    public final static int RPAR=14;
    public final static int COMMA=20;
    public final static int COMPONENT=5;
    public final static int REFINEMENT=9;
    public final static int INTERFACE=4;
    public final static int COLON=17;
    public final static int PRIME=7;
    public final static int LPAR=13;
    public final static int CODE_GEN_LOCATION=2;
    public final static int DERIVED=3;
    public final static int PULSE=8;
}
