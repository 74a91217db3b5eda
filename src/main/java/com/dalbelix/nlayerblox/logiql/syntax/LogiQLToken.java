/*
 * Fixed integer codes for the tokens of the LogiQL grammar. They run consecutively from 0 for end
 * of input and 1 for an error token through 47. The class holds only these int constants, so
 * tokens are compared by number, and each value must stay distinct from every other.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

/**
 * Constants specifying the literal values of the tokens used in the LogiQL
 * grammar
 * 
 */
public class LogiQLToken {
  /**
   * End of input is code zero, the lowest value in the set.
   */
  public static final int EOF = 0;
  public static final int error = 1;
  /**
   * From here on come the ordinary tokens, codes 2 through 47. Each number is written out by hand,
   * so inserting a token means renumbering the ones after it manually.
   */
  public static final int AT = 2;
  public static final int AND_EQ = 3;
  public static final int ARGSTRING = 4;
  public static final int ARROW = 5;
  public static final int BACKTICK = 6;
  public static final int BOOL_TRUE = 7;
  public static final int BOOL_FALSE = 8;
  public static final int CASES = 9;
  public static final int COLON = 10;
  public static final int COMMA = 11;
  public static final int DIVIDE = 12;
  public static final int DATETIME_LITERAL = 13;
  public static final int DECIMAL_LITERAL = 14;
  public static final int DOT = 15;
  public static final int ELSE = 16;
  public static final int EQ = 17;
  public static final int GE = 18;
  public static final int GT = 19;
  public static final int IDENTIFIER = 20;
  public static final int INTEGER_LITERAL = 21;
  public static final int LBRACK = 22;
  public static final int LBRACE = 23;
  public static final int LE = 24;
  public static final int LPAR = 25;
  public static final int LT = 26;
  public static final int MAX_EQ = 27;
  public static final int MIN_EQ = 28;
  public static final int NE = 29;
  public static final int NOT = 30;
  public static final int OR = 31;
  public static final int ORELSE = 32;
  public static final int OR_EQ = 33;
  public static final int PLUS = 34;
  public static final int MINUS = 35;
  public static final int PLUS_EQ = 36;
  public static final int RBRACE = 37;
  public static final int RBRACK = 38;
  public static final int REQUIRE = 39;
  public static final int REAL_LITERAL = 40;
  public static final int RPAR = 41;
  public static final int SEMICOLON = 42;
  public static final int STATIC_WHEN = 43;
  public static final int STRING_LITERAL = 44;
  public static final int TIMES = 45;
  public static final int UPSERT = 46;
  public static final int WHEN = 47;
}
