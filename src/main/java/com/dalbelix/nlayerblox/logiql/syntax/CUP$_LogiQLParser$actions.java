/*
 * Turns each reduction of the LogiQL grammar into an AST node, or a list of nodes, and wraps it in
 * a new parser Symbol. The LR runtime calls the dispatch method with a production's action number
 * and its symbol stack. Each case reads the right-hand-side values at fixed offsets below the top
 * and builds nodes through the fluent newInstance/set... builders. It takes start and end lines
 * either from the symbols' left positions or from child nodes already built, then returns a Symbol
 * made by the owning parser's symbol factory. Small helpers split backticked, colon-qualified
 * identifier text into a base name and qualifiers, and supply fallback lines when a list may be
 * empty. The only state is the owning parser, which is read for its symbol factory and, for an
 * unknown stage suffix, its input.
 */
package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SyntaxException;
import com.dalbelix.nlayerblox.util.ListUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

class CUP$_LogiQLParser$actions
{

  /**
   * The parser this action object belongs to. Its symbol factory creates the Symbol each case
   * returns, and its input field goes into the error message when a stage suffix is not
   * recognised.
   */
  private final _LogiQLParser parser; 

  /**
   * Returns the start line of the first node, or defaultValue when the list is empty. Case 47
   * relies on this to give an empty case-variable or result-variable list a position borrowed from
   * a neighbouring keyword, instead of failing on a missing first element.
   */
  private int getStartLine(List<? extends ILogiQLAstNode> nodes, int defaultValue)
  {
    if (nodes.isEmpty())
      return defaultValue;
    return ListUtils.first(nodes).getStartLine();
  }

  private int getEndLine(List<? extends ILogiQLAstNode> nodes, int defaultValue)
  {
    if (nodes.isEmpty())
      return defaultValue;
    return ListUtils.last(nodes).getEndLine();
  }

  /**
   * True only when the very first character is a backtick; a backtick later in the text does not
   * count. So "`p" gives true and "p`" gives false. newId and newIdExp test the raw token text
   * with it, before any backtick is removed.
   */
  private boolean isBackticked(String id)
  {
    return id.startsWith("`");
  }

  /**
   * Removes the first backtick wherever it occurs. replaceFirst takes a regex, but the backtick
   * has no special meaning there, so it matches literally. Any later backticks stay: "`p:q"
   * becomes "p:q", and a second backtick in the text would survive.
   */
  private String untick(String id)
  {
    return id.replaceFirst("`", "");
  }

  /**
   * Takes the last colon-separated segment of the unticked text: "a:b:c" gives "c" and "p" gives
   * "p". String.split drops trailing empty strings, so text made only of colons splits into a
   * zero-length array, and that case returns null instead of a name.
   */
  private String baseName(String id)
  {
    String[] parts = untick(id).split(":");
    if (parts.length == 0)
      return null;
    else
      return parts[parts.length - 1];
  }

  /**
   * Returns every segment before the last: "a:b:c" gives [a, b], and an unqualified "p" gives an
   * empty immutable list. The multi-segment result is a fixed-size Arrays.asList view over a
   * copied array. For text made only of colons the array is empty, and copyOfRange(parts, 0, -1)
   * throws IllegalArgumentException.
   */
  private List<String> qualifiers(String id)
  {
    String[] parts = untick(id).split(":");
    if (parts.length == 1)
      return ImmutableList.of();
    else
      return Arrays.asList(Arrays.copyOfRange(parts, 0, parts.length - 1));
  }

  private Id newId(int startLine, int endLine, String tokenText)
  {
    return Id.newInstance().setBaseName(baseName(untick(tokenText)))
        .setBackticked(isBackticked(tokenText)).setQualifiers(qualifiers(tokenText))
        .setStartLine(startLine).setEndLine(endLine);
  }

  /**
   * Same derivation as newId, but the result is an IdExp, an expression node. Cases 80 and 81 use
   * it to turn a bare key or value token's text straight into an expression, without first
   * reducing it to an Id.
   */
  private IdExp newIdExp(int startLine, int endLine, String tokenText)
  {
    return IdExp.newInstance().setBaseName(baseName(untick(tokenText)))
        .setBackticked(isBackticked(tokenText)).setQualifiers(qualifiers(tokenText))
        .setStartLine(startLine).setEndLine(endLine);
  }

  /**
   * Keeps a reference to the owning parser; there is no other setup and no other state.
   */
  CUP$_LogiQLParser$actions(_LogiQLParser parser)
  {
    this.parser = parser;
  }

  /**
   * Called by the lr_parser runtime on each reduction, with act_num selecting the production. The
   * stack holds Symbol objects: the rightmost right-hand-side symbol sits at index top, which is
   * also stack.peek(), and the k-th symbol from the right sits at top-k. Cases read these without
   * popping; the runtime then replaces the right-hand side with the returned Symbol. The second
   * parameter is used only by case 1, to end the parse.
   */
  public final Symbol CUP$_LogiQLParser$do_action(
    int CUP$_LogiQLParser$act_num,
    lr_parser CUP$_LogiQLParser$parser,
    Stack CUP$_LogiQLParser$stack,
    int CUP$_LogiQLParser$top)
    throws Exception
  { 
    // Scratch position variables shared by all cases. Each case assigns the ones it uses before
    // reading them, so nothing carries over from one reduction to the next. Many of the right
    // values are loaded and never read.
    int left; int left1; int left2; int right; int right1; int right2;
    
    switch (CUP$_LogiQLParser$act_num)
    {

      // Block: a three-symbol right-hand side whose first symbol carries the HierarchicalFormula.
      // The formula passes through unchanged, and the new symbol spans from that first symbol to
      // the third.
      case 0: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      HierarchicalFormula f = (HierarchicalFormula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("Block", 5,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            f)
        ;
        return (Symbol) RESULT;
      }

      // Start production: the formula at top-1 becomes the value of $START, and the new symbol
      // spans the two right-hand-side symbols.
      case 1: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      HierarchicalFormula f = (HierarchicalFormula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        RESULT =
        parser.getSymbolFactory().newSymbol("$START", 0,
            (Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1),
            (Symbol) CUP$_LogiQLParser$stack.peek(),
            f)
        ;
      // done_parsing stops the runtime's parse loop after this reduction, so the Symbol returned
      // next becomes the result of the whole parse. No other case calls it.
      CUP$_LogiQLParser$parser.done_parsing();
      return (Symbol) RESULT;
      }

      case 2: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      Atom hd = (Atom)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Conjunction bd = (Conjunction)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        HierarchicalFormula f = HierarchicalFormula.newInstance().
                     setHead(hd).setBody(bd).
                     setStartLine(left).setEndLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left);

        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalFormula", 28,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            f)
        ;
        return (Symbol) RESULT;
      }

      // Builds the same node as case 2, but from a five-symbol right-hand side with a general
      // Formula head at top-4 and the body at top-1. The end line again comes from the top
      // symbol's left position.
      case 3: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).right;
      Formula hd = (Formula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Conjunction bd = (Conjunction)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        HierarchicalFormula f = HierarchicalFormula.newInstance().
                     setHead(hd).setBody(bd).
                     setStartLine(left).setEndLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left);

        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalFormula", 28,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-5)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            f)
        ;
        return (Symbol) RESULT;
      }

      // Starts a hierarchical conjunction list from a single formula by pairing it with a True
      // placeholder that copies the formula's lines. That makes the value a Conjunction even for
      // one element, which case 5 requires of its left operand.
      case 4: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula hd = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Conjunction c = Conjunction.newInstance().
          setLhs(hd).setRhs(True.newInstance().
                            setStartLine(hd.getStartLine()).
                            setEndLine(hd.getEndLine())).
          setStartLine(left).setEndLine(left);

        RESULT = 
          parser.getSymbolFactory().newSymbol("HierarchicalConjunctionFormula",
                                                30,
                                                ((Symbol)CUP$_LogiQLParser$stack.peek()),
                                                ((Symbol)CUP$_LogiQLParser$stack.peek()),
                                                c);
      return (Symbol) RESULT;
      }

      // Left-recursive append. The existing Conjunction sits at top-2, a separator at top-1, and
      // the next formula on top. Reducing a, b, c in turn builds Conj(Conj(Conj(a, True), b), c).
      // The span runs from the first conjunct's start to the newest formula's end.
      case 5: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Conjunction lhs = (Conjunction)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula rhs = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Conjunction c = Conjunction.newInstance().
          setLhs(lhs).setRhs(rhs).
          setStartLine(lhs.getStartLine()).
          setEndLine(rhs.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("HierarchicalConjunctionFormula",
                                                30,
                                                ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
                                                ((Symbol)CUP$_LogiQLParser$stack.peek()),
                                                c);
      return (Symbol) RESULT;
      }

      // Passes an Atom through unchanged as a hierarchical unary formula; the symbol spans just
      // that one right-hand-side symbol.
      case 6: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Atom p = (Atom)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalUnaryFormula", 29,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            p)
        ;
        return (Symbol) RESULT;
      }

      // Passes an Eq through unchanged as a hierarchical unary formula, so an equation can stand
      // wherever an atom can in the hierarchical body.
      case 7: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Eq e = (Eq)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalUnaryFormula", 29,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            e)
        ;
        return (Symbol) RESULT;
      }

      // Atom from a predicate id at top-3, an opening symbol, the argument list at top-1 and a
      // closing symbol. The start line comes from the id node's own start line; the end line is
      // the closing symbol's left position.
      case 8: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      PredicateId id = (PredicateId)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      ArgList args = (ArgList)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        Atom a = Atom.newInstance().setPredicateId(id).setArgs(args).
                 setStartLine(id.getStartLine()).setEndLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left);

        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalAtom", 27,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      case 9: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).right;
      Delta d = (Delta)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      PredicateId id = (PredicateId)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      ArgList args = (ArgList)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        Atom a = Atom.newInstance().setDelta(d).setPredicateId(id).setArgs(args).
                 setStartLine(left).setEndLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left);

        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalAtom", 27,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Equation from e1, an operator symbol and e2. Both ends come from the child nodes rather
      // than from the symbols: e1's start line and e2's end line.
      case 10: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp e1 = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp e2 = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Eq e = Eq.newInstance().setLhs(e1).setRhs(e2).
               setStartLine(e1.getStartLine()).setEndLine(e2.getEndLine());

        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalEqFormula", 25,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            e)
        ;
        return (Symbol) RESULT;
      }

      // A present optional argument list passes through unchanged.
      case 11: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      ArgList a = (ArgList)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalArgumentListOpt", 24,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Empty alternative. The right-hand side has no symbols, so stack.peek() is whatever symbol
      // already lies below it and serves only to bound the new symbol. The ArgList is created
      // empty, with no keys, values or lines set.
      case 12: { 
        Object RESULT =null;
          ArgList a = ArgList.newInstance();

        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalArgumentListOpt", 24,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Keys-only argument list. The KeyList spans from the first key's start to the last key's
      // end, and the ArgList copies that span. ListUtils.first and last need at least one key; the
      // expression-list actions shown (cases 17 and 18) only ever produce lists of one or more.
      case 13: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      List<Exp> keys = (List<Exp>)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        KeyList kl = KeyList.newInstance().addKeys(keys).
                     setStartLine(ListUtils.first(keys).getStartLine()).
                     setEndLine(ListUtils.last(keys).getEndLine());

        ArgList a = ArgList.newInstance().setKeys(kl).
                    setStartLine(kl.getStartLine()).setEndLine(kl.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("HierarchicalArgumentList", 23,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Keys followed by one trailing token. The KeyList still ends at the last key, but the
      // ArgList ends at the trailing token's left position, so a token on a later line stretches
      // the argument list to that line.
      case 14: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      List<Exp> keys = (List<Exp>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Object token = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        KeyList kl = KeyList.newInstance().addKeys(keys).
                     setStartLine(ListUtils.first(keys).getStartLine()).
                     setEndLine(ListUtils.last(keys).getEndLine());

        ArgList a = ArgList.newInstance().setKeys(kl).
                    setStartLine(kl.getStartLine()).setEndLine(left1);

        RESULT = 
          parser.getSymbolFactory().newSymbol("HierarchicalArgumentList", 23,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Value-only argument list introduced by a leading symbol at top-1. The ValueList spans its
      // own first to last value, while the ArgList starts at the leading symbol's line, not at the
      // first value.
      case 15: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Object pounds = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      List<Exp> values = (List<Exp>)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        ValueList vl = ValueList.newInstance().addValues(values).
                       setStartLine(ListUtils.first(values).getStartLine()).
                       setEndLine(ListUtils.last(values).getEndLine());

        ArgList a = ArgList.newInstance().setValues(vl).
                    setStartLine(left).setEndLine(vl.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("HierarchicalArgumentList", 23,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Keys, a separator, then values. Each list takes its span from its own first and last
      // elements, and the ArgList runs from the key list's start to the value list's end. Both
      // lists come from the expression-list actions, so neither is empty.
      case 16: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      List<Exp> keys = (List<Exp>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      List<Exp> values = (List<Exp>)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        KeyList kl = KeyList.newInstance().addKeys(keys).
                     setStartLine(ListUtils.first(keys).getStartLine()).
                     setEndLine(ListUtils.last(keys).getEndLine());

        ValueList vl = ValueList.newInstance().addValues(values).
                       setStartLine(ListUtils.first(values).getStartLine()).
                       setEndLine(ListUtils.last(values).getEndLine());

        ArgList a = ArgList.newInstance().setKeys(kl).setValues(vl).
                    setStartLine(kl.getStartLine()).setEndLine(vl.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("HierarchicalArgumentList", 23,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Appends one expression to the list at top-2, skipping the separator at top-1. The list
      // value threads through successive reductions, so elements keep source order.
      case 17: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      List<Exp> a = (List<Exp>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp e = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        List<Exp> l = ListUtils.add(a,e);

        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalExpList", 26,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Starts an expression list with a single element. This is the only shown way a hierarchical
      // expression list begins, which is why later first/last calls on these lists find an
      // element.
      case 18: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp e = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        List<Exp> l = ListUtils.newList(e);

        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalExpList", 26,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Three symbols: an opening symbol, the body conjunction at top-1 and a closing symbol. The
      // NullAtom takes the opening symbol's line for both start and end, and the expression runs
      // from there to the closing symbol's left.
      case 19: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Object bsymbol = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Conjunction bd = (Conjunction)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        // No explicit head atom: a NullAtom stands in for it
        int rbrLeft = ((Symbol) CUP$_LogiQLParser$stack.peek()).left;

        HierarchicalExp f = HierarchicalExp.newInstance().
                            setHead(NullAtom.newInstance().setStartLine(left).setEndLine(left)).
                            setBody(bd).setStartLine(left).setEndLine(rbrLeft);

        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalExp", 22,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            f)
        ;
        return (Symbol) RESULT;
      }

      // Hierarchical expression with an explicit head atom at top-3 and body at top-1. The start
      // line is the head symbol's left and the end line is the top symbol's left, as in case 2.
      case 20: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      Atom hd = (Atom)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Conjunction bd = (Conjunction)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        HierarchicalExp f = HierarchicalExp.newInstance().
                     setHead(hd).setBody(bd).
                     setStartLine(left).setEndLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left);

        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalExp", 22,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            f)
        ;
        return (Symbol) RESULT;
      }

      // A plain expression passes through as a hierarchical expression without being wrapped.
      case 21: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp e = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("HierarchicalExp", 22,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            e)
        ;
        return (Symbol) RESULT;
      }

      // One clause at top-1 followed by a terminating symbol becomes a one-element clause list.
      // The terminator's value is not read, but it bounds the new symbol's span.
      case 22: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Clause clause = (Clause)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        List<Clause> l = ListUtils.newList(clause);

        RESULT =
          parser.getSymbolFactory().newSymbol("ClauseList", 13,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Appends a clause to the list at top-2; the terminating symbol on top is not read. Clauses
      // keep source order because the list is always extended at its end.
      case 23: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      List<Clause> clauses = (List<Clause>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Clause clause = (Clause)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        List<Clause> l = ListUtils.add(clauses, clause);

        RESULT =
          parser.getSymbolFactory().newSymbol("ClauseList", 13,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // First of three Clause alternatives; the value is already a Clause and passes through.
      case 24: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Clause c = (Clause)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("Clause", 12,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            c)
        ;
        return (Symbol) RESULT;
      }

      // Second Clause alternative; the value passes through unchanged.
      case 25: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Clause c = (Clause)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("Clause", 12,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            c)
        ;
        return (Symbol) RESULT;
      }

      // Third Clause alternative; the value passes through unchanged.
      case 26: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Clause c = (Clause)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("Clause", 12,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            c)
        ;
        return (Symbol) RESULT;
      }

      // A formula at top-1 followed by a terminator becomes a Constraint whose right side is True,
      // placed on the terminator's line. The constraint runs from the formula's start to that same
      // line.
      case 27: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Formula a = (Formula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        Constraint c = Constraint.newInstance().
            setLhs(a).setRhs(True.newInstance().setStartLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left).
                                        setEndLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left)).
            setStartLine(a.getStartLine()).setEndLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left);

        RESULT =
          parser.getSymbolFactory().newSymbol("Constraint", 16,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            c)
        ;
        return (Symbol) RESULT;
      }

      // Constraint from a left formula, a separator and a right formula; the span runs from the
      // left formula's start to the right formula's end.
      case 28: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Formula a = (Formula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula b = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Constraint c = Constraint.newInstance().
            setLhs(a).setRhs(b).
            setStartLine(a.getStartLine()).setEndLine(b.getEndLine());

        RESULT =
          parser.getSymbolFactory().newSymbol("Constraint", 16,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            c)
        ;
        return (Symbol) RESULT;
      }

      case 29: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Object bsymbol = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula a = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Constraint c = Constraint.newInstance().
            setLhs(True.newInstance().setStartLine(left).setEndLine(left)).
            setRhs(a).
            setStartLine(left).setEndLine(a.getEndLine());

        RESULT =
          parser.getSymbolFactory().newSymbol("Constraint", 16,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            c)
        ;
        return (Symbol) RESULT;
      }

      // Four symbols: a leading symbol, the left formula at top-2, a separator, and the right
      // formula on top. The constraint starts at the leading symbol rather than at the left
      // formula.
      case 30: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      Object bsymbol = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Formula lhs = (Formula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula rhs = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Constraint c = Constraint.newInstance().
            setLhs(lhs).setRhs(rhs).
            setStartLine(left).setEndLine(rhs.getEndLine());

        RESULT =
          parser.getSymbolFactory().newSymbol("Constraint", 16,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            c)
        ;
        return (Symbol) RESULT;
      }

      // Rule from a head formula, a separator and a body formula; the span comes from the head's
      // start and the body's end.
      case 31: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Formula hd = (Formula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula bd = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Rule r = Rule.newInstance().
            setHead(hd).setBody(bd).
            setStartLine(hd.getStartLine()).setEndLine(bd.getEndLine());

        RESULT =
          parser.getSymbolFactory().newSymbol("Rule", 40,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            r)
        ;
        return (Symbol) RESULT;
      }

      // A head formula at top-1 followed by a terminator becomes a rule whose body is True on the
      // terminator's line. The rule ends on that line, not at the formula's end.
      case 32: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Formula a = (Formula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        Rule r = Rule.newInstance().
                 setHead(a).
                 setBody(True.newInstance().setStartLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left).
                                                        setEndLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left)).
                 setStartLine(a.getStartLine()).setEndLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left);

        RESULT =
          parser.getSymbolFactory().newSymbol("Rule", 40,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            r)
        ;
        return (Symbol) RESULT;
      }

      // Five symbols: the head formula at top-4, a library string at top-2, an operator token at
      // top-1 and the body formula on top; the symbol at top-3 is not read.
      case 33: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).right;
      Formula a = (Formula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      String s = (String)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      String token = (String)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      int rbrLeft = ((Symbol) CUP$_LogiQLParser$stack.peek()).left;
      int rbrRight = ((Symbol) CUP$_LogiQLParser$stack.peek()).right;
      Formula bd = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        // drop the two delimiter characters on each side of the operator token
        String op = token.substring(2, token.length() - 2);

        // With a token of length 9, the substring above keeps indices 2 through 6, five
        // characters. A length-4 token gives an empty operator, and a shorter one throws
        // StringIndexOutOfBoundsException before this node is built.
        ExternalAggregate r = ExternalAggregate.newInstance().
               setHead(a).setBody(bd).
               setLibrary(s).
               setOperator(op).
               setStartLine(a.getStartLine()).setEndLine(bd.getEndLine());

        // The ExternalAggregate is returned under the Rule nonterminal, so callers reading Rule
        // values may get this node type as well as Rule and InfixAggregate.
        RESULT =
          parser.getSymbolFactory().newSymbol("Rule", 40,
                                            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)),
                                            ((Symbol)CUP$_LogiQLParser$stack.peek()),
                                            r)
        ;
        return (Symbol) RESULT;
      }

      // An infix aggregate passes through under the Rule nonterminal without being wrapped.
      case 34: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      InfixAggregate ia = (InfixAggregate)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("Rule", 40,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ia)
        ;
        return (Symbol) RESULT;
      }

      // Sum aggregate from e1, an operator symbol and e2; the span runs from e1's start to e2's
      // end.
      case 35: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp e1 = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp e2 = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Sum l = Sum.newInstance().setLhs(e1).setRhs(e2).
                setStartLine(e1.getStartLine()).setEndLine(e2.getEndLine());

        RESULT =
          parser.getSymbolFactory().newSymbol("InfixAggregate", 32,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Min aggregate, built the same way as Sum, from the two expressions around an operator
      // symbol.
      case 36: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp e1 = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp e2 = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Min l = Min.newInstance().setLhs(e1).setRhs(e2).
                setStartLine(e1.getStartLine()).setEndLine(e2.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("InfixAggregate", 32,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Max aggregate; same shape and line handling as Sum and Min.
      case 37: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp e1 = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp e2 = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Max l = Max.newInstance().setLhs(e1).setRhs(e2).
                setStartLine(e1.getStartLine()).setEndLine(e2.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("InfixAggregate", 32,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // All aggregate; same shape and line handling as the other infix aggregates.
      case 38: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp e1 = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp e2 = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        All l = All.newInstance().setLhs(e1).setRhs(e2).
                setStartLine(e1.getStartLine()).setEndLine(e2.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("InfixAggregate", 32,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Any aggregate; same shape and line handling as the other infix aggregates.
      case 39: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp e1 = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp e2 = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Any l = Any.newInstance().setLhs(e1).setRhs(e2).
                setStartLine(e1.getStartLine()).setEndLine(e2.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("InfixAggregate", 32,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // A standalone formula becomes a clause. The clause, and its True placeholder, reuse the
      // formula's own start and end lines.
      case 40: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula a = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Clause r;

        // A top-level negation becomes a constraint whose left side is True. Any other formula
        // becomes a rule with the formula as head and a True body.
        if (a instanceof Negation) {
          r = Constraint.newInstance().
              setLhs(True.newInstance().setStartLine(a.getStartLine()).setEndLine(a.getEndLine())).
              setRhs(a).
              setStartLine(a.getStartLine()).setEndLine(a.getEndLine());
        } else {
          r = Rule.newInstance().
              setHead(a).
              setBody(True.newInstance().setStartLine(a.getStartLine()).setEndLine(a.getEndLine())).
              setStartLine(a.getStartLine()).setEndLine(a.getEndLine());
        }

        RESULT =
          parser.getSymbolFactory().newSymbol("Fact", 20,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            r)
        ;
        return (Symbol) RESULT;
      }

      // A formula passes through under the Formula nonterminal.
      case 41: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula a = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("Formula", 21,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Disjunction of the left formula at top-2 and the right formula on top. Repeated reductions
      // nest to the left, the same way as conjunctions in case 44.
      case 42: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Formula lhs = (Formula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula rhs = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Formula f = Disjunction.newInstance().
                       setLhs(lhs).
                       setRhs(rhs).
                       setStartLine(lhs.getStartLine()).
                       setEndLine(rhs.getEndLine());

        RESULT =
          parser.getSymbolFactory().newSymbol("Formula", 21,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            f)
        ;
        return (Symbol) RESULT;
      }

      // A single formula passes through unwrapped, so a Conjunction-nonterminal value is a
      // Conjunction node only after case 44 has combined two parts.
      case 43: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula a = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("Conjunction", 15,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Binary conjunction. Reducing a, b, c in turn gives Conj(Conj(a, b), c), spanning from a's
      // start to c's end.
      case 44: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Formula lhs = (Formula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula rhs = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Formula f = Conjunction.newInstance().
                    setLhs(lhs).
                    setRhs(rhs).
                    setStartLine(lhs.getStartLine()).
                    setEndLine(rhs.getEndLine());

        RESULT =
          parser.getSymbolFactory().newSymbol("Conjunction", 15,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            f)
        ;
        return (Symbol) RESULT;
      }

      // A formula passes through under the UnaryFormula nonterminal.
      case 45: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula a = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("UnaryFormula", 41,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Parenthesised formula from an opening symbol, the inner formula and a closing symbol. The
      // end line is the closing symbol's right position, not its left as in most other
      // closing-symbol cases.
      case 46: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Object bsymbol = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Formula a = (Formula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Object esymbol = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Formula f = ParenthesizedFormula.newInstance().
                    setFormula(a).
                    setStartLine(left).
                    setEndLine(right2);

        RESULT =
          parser.getSymbolFactory().newSymbol("UnaryFormula", 41,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            f)
        ;
        return (Symbol) RESULT;
      }

      // Nine symbols, from top-8 up to the top. In order they are: an opening symbol, a keyword,
      // the case-variable list, an opening and a closing symbol around the result-variable list,
      // another opening symbol, the branch list, and a final closing symbol. The whole Cases node
      // runs from the first symbol's line to the final closing symbol's left.
      case 47: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-8)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-8)).right;
      Object bsymbol = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-8)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-7)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-7)).right;
      Object casesKW = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-7)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-6)).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-6)).right;
      List<Id> v1 = (List<Id>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-6)).value;
      int lStart5 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-5)).left;
      int lEnd5 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-5)).right;
      Object rboKW = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-5)).value;
      int lStart4 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).left;
      int lEnd4 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).right;
      List<Id> v2 = (List<Id>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).value;
      int lStart3 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      int lEnd3 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      Object rbcKW = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      int lStart2 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      int lEnd2 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Object lboKW = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      int lStart1 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      int lEnd1 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      List<Branch> branches = (List<Branch>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      int rbrLeft = ((Symbol) CUP$_LogiQLParser$stack.peek()).left;
      int rbrRight = ((Symbol) CUP$_LogiQLParser$stack.peek()).right;
      Object rbcUNKW = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;

      Cases c = Cases.newInstance().
                      setCaseVars(CaseVars.newInstance().addVars(v1).
                                                         setStartLine(getStartLine(v1, left1)).
                                                         setEndLine(getEndLine(v1, lStart5))).
                      setResultVars(ResultVars.newInstance().addVars(v2).
                                                           setStartLine(getStartLine(v2, lStart5)).
                                                           setEndLine(getEndLine(v2, lStart3))).
                      setBranches(Branches.newInstance().addBranches(branches).
                                                          setStartLine(ListUtils.first(branches).getStartLine()).
                                                          setEndLine(ListUtils.last(branches).getEndLine())).
                      setStartLine(left).setEndLine(rbrLeft);

        RESULT =
          parser.getSymbolFactory().newSymbol("UnaryFormula", 41,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-8)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            c)
        ;
        return (Symbol) RESULT;
      }

      // Four symbols: a negation symbol, an opening symbol, the formula and a closing symbol. The
      // inner ParenthesizedFormula runs from the opening symbol to the closing symbol's left, and
      // the Negation starts one step earlier, at the negation symbol.
      case 48: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      Object notsymbol = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Object bsymbol = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Formula a = (Formula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      int rbrLeft = ((Symbol) CUP$_LogiQLParser$stack.peek()).left;
      int rbrRight = ((Symbol) CUP$_LogiQLParser$stack.peek()).right;
      Object esymbol = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Formula f = Negation.newInstance().
                    setFormula(ParenthesizedFormula.newInstance().setFormula(a).setStartLine(left1).setEndLine(rbrLeft)).
                    setStartLine(left).setEndLine(rbrLeft);

        RESULT =
          parser.getSymbolFactory().newSymbol("UnaryFormula", 41,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            f)
        ;
        return (Symbol) RESULT;
      }

      // Negation without parentheses: it runs from the negation symbol's line to the negated
      // formula's end line.
      case 49: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Object notsymbol = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula a = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Formula f = Negation.newInstance().
                    setFormula(a).
                    setStartLine(left).
                    setEndLine(a.getEndLine());

        RESULT =
          parser.getSymbolFactory().newSymbol("UnaryFormula", 41,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            f)
        ;
        return (Symbol) RESULT;
      }

      // An atom passes through under the Unit nonterminal.
      case 50: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Atom a = (Atom)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
          RESULT =
          parser.getSymbolFactory().newSymbol("Unit", 42,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // A hierarchical formula passes through under the Unit nonterminal.
      case 51: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      HierarchicalFormula f = (HierarchicalFormula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
          RESULT =
          parser.getSymbolFactory().newSymbol("Unit", 42,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            f)
        ;
        return (Symbol) RESULT;
      }

      // A comparison passes through under the Unit nonterminal.
      case 52: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Comparison c = (Comparison)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
          RESULT =
          parser.getSymbolFactory().newSymbol("Unit", 42,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            c)
        ;
        return (Symbol) RESULT;
      }

      // A branch list passes through under CasesBranchesEnter.
      case 53: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      List<Branch> l = (List<Branch>)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("CasesBranchesEnter", 9,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Appends a branch built from a bare formula. Its guard is True and copies the formula's
      // lines, so the formula becomes a branch with no condition. The separator at top-1 is not
      // read.
      case 54: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      List<Branch> bs = (List<Branch>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula e = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        List<Branch> l = ListUtils.add(bs, Branch.newInstance().setGuard(True.newInstance().setStartLine(e.getStartLine()).setEndLine(e.getEndLine())).setConsequent(e)); 

        RESULT =
          parser.getSymbolFactory().newSymbol("CasesBranchesEnter", 9,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Appends a guarded branch to the list at top-2; the separator at top-1 is not read.
      case 55: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      List<Branch> bs = (List<Branch>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Branch b = (Branch)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        List<Branch> l = ListUtils.add(bs, b); 

        RESULT =
          parser.getSymbolFactory().newSymbol("CaseBranches", 8,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Starts a branch list: an empty typed list is created, then the single branch is added to
      // it.
      case 56: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Branch b = (Branch)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        List<Branch> l = ListUtils.add(ListUtils.newList(Branch.class), b); 

        RESULT =
          parser.getSymbolFactory().newSymbol("CaseBranches", 8,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Guarded branch from a guard formula, a separator and a consequent formula; it spans from
      // the guard's start to the consequent's end.
      case 57: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Formula lhs = (Formula)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Formula rhs = (Formula)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Branch b = Branch.newInstance().
                   setGuard(lhs).setConsequent(rhs).
                   setStartLine(lhs.getStartLine()).setEndLine(rhs.getEndLine());

        RESULT =
          parser.getSymbolFactory().newSymbol("BranchGc", 7,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            b)
        ;
        return (Symbol) RESULT;
      }

      // A present case-variable list passes through unchanged.
      case 58: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      List<Id> l = (List<Id>)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("CasesVarsListOpt", 10,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Empty alternative. It yields an empty Id list, and case 47 gives that list its lines from
      // the surrounding symbols.
      case 59: { 
        Object RESULT =null;
          List<Id> l = ListUtils.newList(Id.class);

        RESULT =
          parser.getSymbolFactory().newSymbol("CasesVarsListOpt", 10,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Appends an Id to the variable list at top-2; the separator at top-1 is not read.
      case 60: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      List<Id> l = (List<Id>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Id i = (Id)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        List<Id> l2 = ListUtils.add(l, i);

        RESULT =
          parser.getSymbolFactory().newSymbol("CasesVarsList", 11,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l2)
        ;
        return (Symbol) RESULT;
      }

      // Starts a variable list with one Id, so lists from these two cases always hold at least one
      // element.
      case 61: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Id i = (Id)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        List<Id> l = ListUtils.newList(i);

        RESULT =
          parser.getSymbolFactory().newSymbol("CasesVarsList", 11,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Atom from a predicate id at top-3, an opening symbol, the arguments at top-1 and a closing
      // symbol. The span starts at the id node's start line and ends at the closing symbol's left
      // position.
      case 62: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      PredicateId id = (PredicateId)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      ArgList args = (ArgList)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        Atom a = Atom.newInstance().setPredicateId(id).setArgs(args).
                 setStartLine(id.getStartLine()).setEndLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left);

        RESULT =
          parser.getSymbolFactory().newSymbol("Atom", 4,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Atom with a leading delta; it starts at the delta symbol's line rather than the id's, as
      // in case 9.
      case 63: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).right;
      Delta d = (Delta)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      PredicateId id = (PredicateId)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      ArgList args = (ArgList)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      
        Atom a = Atom.newInstance().setPredicateId(id).setArgs(args).setDelta(d).
                 setStartLine(left).setEndLine(((Symbol)CUP$_LogiQLParser$stack.peek()).left);

        RESULT =
          parser.getSymbolFactory().newSymbol("Atom", 4,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Predicate id from a name at top-1 and a stage suffix on top. Only the last colon segment
      // becomes the base name, and no qualifiers are added. Start and end lines are the name's and
      // the suffix's left positions.
      case 64: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      String name = (String)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      StageSuffix ss = (StageSuffix)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        PredicateId id = PredicateId.newInstance().setBaseName(baseName(name)).setStageSuffix(ss).
                         setStartLine(left).setEndLine(left1);

        RESULT =
          parser.getSymbolFactory().newSymbol("PredicateId", 36,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            id)
        ;
        return (Symbol) RESULT;
      }

      // Like case 64, but also adds the qualifiers: a name "a:b:c" gives base name "c" and
      // qualifiers [a, b].
      case 65: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      String name = (String)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      StageSuffix ss = (StageSuffix)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        PredicateId id = PredicateId.newInstance().setBaseName(baseName(name)).addQualifiers(qualifiers(name)).setStageSuffix(ss).
                         setStartLine(left).setEndLine(left1);

        RESULT =
          parser.getSymbolFactory().newSymbol("PredicateId", 36,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            id)
        ;
        return (Symbol) RESULT;
      }

      // Joins a qualifier string and an identifier with a colon. Left recursion builds longer
      // names step by step: "a" then "b" gives "a:b", and adding "c" gives "a:b:c". baseName and
      // qualifiers later split the result back apart.
      case 66: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      String q = (String)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String id = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        String q1 = q + ":" + id;

        RESULT = 
          parser.getSymbolFactory().newSymbol("QualifiedId", 37,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            q1)
        ;
        return (Symbol) RESULT;
      }

      // Same colon join as case 66, for a second form of the identifier on top.
      case 67: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      String q = (String)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String id = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        String q1 = q + ":" + id;

        RESULT = 
          parser.getSymbolFactory().newSymbol("QualifiedId", 37,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            q1)
        ;
        return (Symbol) RESULT;
      }

      // A present stage suffix passes through unchanged.
      case 68: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      StageSuffix ss = (StageSuffix)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("StageSuffixOpt", 39,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ss)
        ;
        return (Symbol) RESULT;
      }

      // Empty alternative: a NullStageSuffix fills the place of an absent suffix, so a PredicateId
      // still receives a suffix object; no lines are set on it.
      case 69: { 
        Object RESULT =null;
          NullStageSuffix ss = NullStageSuffix.newInstance();

        RESULT =
          parser.getSymbolFactory().newSymbol("StageSuffixOpt", 39,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ss)
        ;
        return (Symbol) RESULT;
      }

      // Delta marker; the token's value is not read, only which production matched. This one
      // yields an AddDelta.
      case 70: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Object token = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
          AddDelta d = AddDelta.newInstance();

        RESULT =
          parser.getSymbolFactory().newSymbol("Delta", 17,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            d)
        ;
        return (Symbol) RESULT;
      }

      // Delta marker yielding a RemoveDelta; the token's value is not read.
      case 71: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Object token = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
          RemoveDelta d = RemoveDelta.newInstance();

        RESULT =
          parser.getSymbolFactory().newSymbol("Delta", 17,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            d)
        ;
        return (Symbol) RESULT;
      }

      // Delta marker yielding an UpsertDelta; the token's value is not read.
      case 72: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Object token = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
          UpsertDelta d = UpsertDelta.newInstance();

        RESULT =
          parser.getSymbolFactory().newSymbol("Delta", 17,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            d)
        ;
        return (Symbol) RESULT;
      }

      // Maps the suffix text on top to a stage node. The new symbol's span starts at the symbol at
      // top-1.
      case 73: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String ss = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
          StageSuffix s;
          // Matching is exact and case sensitive. "initial" and "init" both give Initial,
          // "previous" and "prev" both give Previous, and only "final" gives Final.
          switch (ss) {
            case "initial":
            case "init":
              s = Initial.newInstance(); break;
            case "previous":
            case "prev":
              s = Previous.newInstance(); break;
            case "final":
              s = Final.newInstance(); break;
            // Any other text aborts the parse with a SyntaxException. Its message names the text
            // and is located at the suffix's left position in the parser's input.
            default:
              throw new SyntaxException(new Message.Error(left, this.parser.input, "unknown stage suffix " + ss));
          }
        RESULT =
          parser.getSymbolFactory().newSymbol("StageSuffix", 38,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            s)
        ;
        return (Symbol) RESULT;
      }

      // A present argument list passes through unchanged.
      case 74: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      ArgList a = (ArgList)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("ArgumentListOpt", 3,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Empty alternative, the same as case 12: an empty ArgList with no lines, bounded by the
      // symbol already below on the stack.
      case 75: { 
        Object RESULT =null;
          ArgList a = ArgList.newInstance();

        RESULT =
          parser.getSymbolFactory().newSymbol("ArgumentListOpt", 3,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Keys-only argument list, built the same way as case 13; the span comes from the first and
      // last keys.
      case 76: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      List<Exp> keys = (List<Exp>)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        KeyList kl = KeyList.newInstance().addKeys(keys).
                     setStartLine(ListUtils.first(keys).getStartLine()).
                     setEndLine(ListUtils.last(keys).getEndLine());

        ArgList a = ArgList.newInstance().setKeys(kl).
                    setStartLine(kl.getStartLine()).setEndLine(kl.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("ArgumentList", 2,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Keys plus one trailing token. The ArgList ends at the token's left position, while the
      // KeyList ends at the last key.
      case 77: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      List<Exp> keys = (List<Exp>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Object token = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        KeyList kl = KeyList.newInstance().addKeys(keys).
                     setStartLine(ListUtils.first(keys).getStartLine()).
                     setEndLine(ListUtils.last(keys).getEndLine());

        ArgList a = ArgList.newInstance().setKeys(kl).
                    setStartLine(kl.getStartLine()).setEndLine(left1);

        RESULT = 
          parser.getSymbolFactory().newSymbol("ArgumentList", 2,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Value-only argument list; the ArgList starts at the leading symbol at top-1 rather than at
      // the first value.
      case 78: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Object pounds = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      List<Exp> values = (List<Exp>)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        ValueList vl = ValueList.newInstance().addValues(values).
                       setStartLine(ListUtils.first(values).getStartLine()).
                       setEndLine(ListUtils.last(values).getEndLine());

        ArgList a = ArgList.newInstance().setValues(vl).
                    setStartLine(left).setEndLine(vl.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("ArgumentList", 2,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Keys, separator and values. Each list's span comes from its own elements, and the ArgList
      // spans from the first key to the last value.
      case 79: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      List<Exp> keys = (List<Exp>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      List<Exp> values = (List<Exp>)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        KeyList kl = KeyList.newInstance().addKeys(keys).
                     setStartLine(ListUtils.first(keys).getStartLine()).
                     setEndLine(ListUtils.last(keys).getEndLine());

        ValueList vl = ValueList.newInstance().addValues(values).
                       setStartLine(ListUtils.first(values).getStartLine()).
                       setEndLine(ListUtils.last(values).getEndLine());

        ArgList a = ArgList.newInstance().setKeys(kl).setValues(vl).
                    setStartLine(kl.getStartLine()).setEndLine(vl.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("ArgumentList", 2,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      case 80: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      String k = (String)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String v = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        KeyList kl = KeyList.newInstance().addKey(newIdExp(left, left, k)).
                     setStartLine(left).setEndLine(left);

        ValueList vl = ValueList.newInstance().addValue(newIdExp(left1, left1, v)).
                       setStartLine(left1).setEndLine(left1);

        ArgList a = ArgList.newInstance().setKeys(kl).setValues(vl).setBijection(true).
                    setStartLine(kl.getStartLine()).setEndLine(vl.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("ArgumentList", 2,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Like case 80, but the value is a Literal node used directly. The value list gets the value
      // symbol's line rather than the literal's own lines.
      case 81: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      String k = (String)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Literal v = (Literal)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        KeyList kl = KeyList.newInstance().addKey(newIdExp(left, left, k)).
                     setStartLine(left).setEndLine(left);

        ValueList vl = ValueList.newInstance().addValue(v).
                       setStartLine(left1).setEndLine(left1);

        ArgList a = ArgList.newInstance().setKeys(kl).setValues(vl).setBijection(true).
                    setStartLine(kl.getStartLine()).setEndLine(vl.getEndLine());

        RESULT = 
          parser.getSymbolFactory().newSymbol("ArgumentList", 2,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            a)
        ;
        return (Symbol) RESULT;
      }

      // Appends an expression to the list at top-2; the separator at top-1 is not read. Elements
      // keep source order.
      case 82: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      List<Exp> a = (List<Exp>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp e = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        List<Exp> l = ListUtils.add(a,e);

        RESULT =
          parser.getSymbolFactory().newSymbol("ExpList", 19,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Starts an expression list with one element. These two cases never produce an empty list,
      // so the first and last calls in the argument-list cases find an element.
      case 83: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp e = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        List<Exp> l = ListUtils.newList(e);

        RESULT =
          parser.getSymbolFactory().newSymbol("ExpList", 19,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Chained comparison: the left operand is already a Comparison. For a < b < c, case 90 first
      // builds Lt(a, b), and this case then builds Lt(Lt(a, b), c). The end line is the right
      // operand's start line.
      case 84: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Comparison lhs = (Comparison)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Object s1 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp) ((Symbol)CUP$_LogiQLParser$stack.peek()).value;
      
        Lt lt = Lt.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("CmpFormula", 14,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            lt)
        ;
        return (Symbol) RESULT;
      }

      // Chained greater-than; nests the earlier comparison as the left operand, the same way as
      // case 84.
      case 85: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Comparison lhs = (Comparison)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Object s1 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp) ((Symbol)CUP$_LogiQLParser$stack.peek()).value;
      
        Gt gt = Gt.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("CmpFormula", 14,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            gt)
        ;
        return (Symbol) RESULT;
      }

      // Chained less-or-equal; nests the earlier comparison as the left operand, the same way as
      // case 84.
      case 86: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Comparison lhs = (Comparison)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Object s1 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp) ((Symbol)CUP$_LogiQLParser$stack.peek()).value;
      
        Le le = Le.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("CmpFormula", 14,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            le)
        ;
        return (Symbol) RESULT;
      }

      // Chained greater-or-equal; nests the earlier comparison as the left operand, the same way
      // as case 84.
      case 87: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Comparison lhs = (Comparison)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Object s1 = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp) ((Symbol)CUP$_LogiQLParser$stack.peek()).value;
      
        Ge ge = Ge.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("CmpFormula", 14,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ge)
        ;
        return (Symbol) RESULT;
      }

      // Equality between two expressions. It starts at the left operand's start line and takes its
      // end line from the right operand's start line.
      case 88: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp lhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Eq eq = Eq.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("CmpFormula", 14,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            eq)
        ;
        return (Symbol) RESULT;
      }

      // Inequality between two expressions, with the same line handling as case 88.
      case 89: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp lhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Ne ne = Ne.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("CmpFormula", 14,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ne)
        ;
        return (Symbol) RESULT;
      }

      // Less-than between two plain expressions. This is where a comparison chain begins before
      // cases 84 to 87 extend it.
      case 90: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp lhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp) ((Symbol)CUP$_LogiQLParser$stack.peek()).value;
      
        Lt l = Lt.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("CmpFormula", 14,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // Greater-than between two expressions; this can also begin a chain that case 85 extends.
      case 91: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp lhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Gt g = Gt.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("CmpFormula", 14,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            g)
        ;
        return (Symbol) RESULT;
      }

      // Greater-or-equal between two expressions; this can also begin a chain that case 87
      // extends.
      case 92: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp lhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Ge g = Ge.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("CmpFormula", 14,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            g)
        ;
        return (Symbol) RESULT;
      }

      // Less-or-equal between two expressions; this can also begin a chain that case 86 extends.
      case 93: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp lhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Le l = Le.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("CmpFormula", 14,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // OrElse expression from the two operands around an operator symbol. It ends at the right
      // operand's start line.
      case 94: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp lhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        OrElse oe = OrElse.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("Exp", 18,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            oe)
        ;
        return (Symbol) RESULT;
      }

      // Addition of the two operands at top-2 and on top; the operator symbol at top-1 is not
      // read.
      case 95: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp lhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Plus plus = Plus.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("Exp", 18,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            plus)
        ;
        return (Symbol) RESULT;
      }

      // Subtraction, with the same operand positions and line handling as addition.
      case 96: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp lhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Minus minus = Minus.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("Exp", 18,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            minus)
        ;
        return (Symbol) RESULT;
      }

      // Multiplication, with the same operand positions and line handling as addition.
      case 97: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp lhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Multiply multiply = Multiply.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("Exp", 18,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            multiply)
        ;
        return (Symbol) RESULT;
      }

      // Division, with the same operand positions and line handling as addition.
      case 98: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Exp lhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp rhs = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Divide divide = Divide.newInstance().setStartLine(lhs.getStartLine()).setEndLine(rhs.getStartLine()).setLhs(lhs).setRhs(rhs);

        RESULT =
          parser.getSymbolFactory().newSymbol("Exp", 18,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            divide)
        ;
        return (Symbol) RESULT;
      }

      // A literal passes through as an expression.
      case 99: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Literal l = (Literal)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("Exp", 18,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            l)
        ;
        return (Symbol) RESULT;
      }

      // An Id is converted to an IdExp through IdExp.fromId, so identifiers appear in expressions
      // as expression nodes and not as bare Ids.
      case 100: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Id i = (Id)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        IdExp e = IdExp.fromId(i);

        RESULT =
          parser.getSymbolFactory().newSymbol("Exp", 18,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            e)
        ;
        return (Symbol) RESULT;
      }

      // An expression already built passes through unchanged.
      case 101: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Exp e = (Exp)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("Exp", 18,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            e)
        ;
        return (Symbol) RESULT;
      }

      // Parenthesised expression from an opening symbol, the inner expression at top-1 and a
      // closing symbol. It ends at the closing symbol's right position.
      case 102: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      Object bsymbol = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      Exp e = (Exp)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Object esymbol = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        ParenthesizedExp p = ParenthesizedExp.newInstance().
                       setExpression(e).
                       setStartLine(left).setEndLine(right2);

        RESULT = 
          parser.getSymbolFactory().newSymbol("Exp", 18,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            p)
        ;
        return (Symbol) RESULT;
      }

      // A clause list enclosed by an opening and a closing symbol becomes a CodeExp; the symbol at
      // top-2 is not read. The span runs from the opening symbol's line to the closing symbol's
      // left.
      case 103: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      Object bbsymbol = ((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      List<Clause> cs = (List<Clause>)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      int bbrLeft = ((Symbol) CUP$_LogiQLParser$stack.peek()).left;
      int bbrRight = ((Symbol) CUP$_LogiQLParser$stack.peek()).right;
      Object ebsymbol = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;

        CodeExp c = CodeExp.newInstance().addClauses(cs).
                    setStartLine(left).setEndLine(bbrLeft);
        RESULT =
          parser.getSymbolFactory().newSymbol("Exp", 18,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            c)
        ;
        return (Symbol) RESULT;
      }

      // String literal from the token's text, placed on a single line, the token's left position.
      case 104: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String v = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        StringLiteral s = StringLiteral.newInstance().setValue(v).
                          setStartLine(left).setEndLine(left);

        RESULT =
          parser.getSymbolFactory().newSymbol("Literal", 33,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            s)
        ;
        return (Symbol) RESULT;
      }

      // Date-time literal from the token's text, placed on a single line, the token's left
      // position.
      case 105: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String v = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        DateTimeLiteral d = DateTimeLiteral.newInstance().setValue(v).
                          setStartLine(left).setEndLine(left);

        RESULT =
          parser.getSymbolFactory().newSymbol("Literal", 33,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            d)
        ;
        return (Symbol) RESULT;
      }

      // A boolean literal passes through under the Literal nonterminal.
      case 106: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Literal b = (Literal)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("Literal", 33,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            b)
        ;
        return (Symbol) RESULT;
      }

      // A number literal passes through under the Literal nonterminal.
      case 107: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Literal n = (Literal)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RESULT =
          parser.getSymbolFactory().newSymbol("Literal", 33,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            n)
        ;
        return (Symbol) RESULT;
      }

      // Real literal; the token's text is stored as is, on the token's line.
      case 108: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String dv = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RealLiteral d = RealLiteral.newInstance().setValue(dv).
                        setStartLine(left).setEndLine(left);

        RESULT =
          parser.getSymbolFactory().newSymbol("NumberLiteral", 34,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            d)
        ;
        return (Symbol) RESULT;
      }

      // Negative real: the sign and the number are two symbols. "-" is prefixed to the text, so
      // "2.5" becomes "-2.5". The node's lines come from the number token, while the Symbol's span
      // starts at the sign at top-1.
      case 109: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String dv = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        RealLiteral d = RealLiteral.newInstance().setValue("-" + dv).
                        setStartLine(left).setEndLine(left);

        RESULT =
          parser.getSymbolFactory().newSymbol("NumberLiteral", 34,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            d)
        ;
        return (Symbol) RESULT;
      }

      // Decimal literal; the token's text is stored as is, on the token's line.
      case 110: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String dv = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        DecimalLiteral d = DecimalLiteral.newInstance().setValue(dv).
                        setStartLine(left).setEndLine(left);

        RESULT =
          parser.getSymbolFactory().newSymbol("NumberLiteral", 34,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            d)
        ;
        return (Symbol) RESULT;
      }

      // Negative decimal: the text gets a "-" prefix, the node takes the number token's line, and
      // the Symbol spans from the sign.
      case 111: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String dv = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        DecimalLiteral d = DecimalLiteral.newInstance().setValue("-" + dv).
                        setStartLine(left).setEndLine(left);

        RESULT =
          parser.getSymbolFactory().newSymbol("NumberLiteral", 34,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            d)
        ;
        return (Symbol) RESULT;
      }

      // Integer literal; the token's text is stored unparsed, so values too large for an int still
      // reach the AST as text.
      case 112: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String iv = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        IntegerLiteral i = IntegerLiteral.newInstance().setValue(iv).
                        setStartLine(left).setEndLine(left);

        RESULT =
          parser.getSymbolFactory().newSymbol("NumberLiteral", 34,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            i)
        ;
        return (Symbol) RESULT;
      }

      // Negative integer: "7" becomes "-7". The node takes the number token's line, and the Symbol
      // spans from the sign.
      case 113: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String iv = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        IntegerLiteral i = IntegerLiteral.newInstance().setValue("-" + iv).
                        setStartLine(left).setEndLine(left);

        RESULT =
          parser.getSymbolFactory().newSymbol("NumberLiteral", 34,
            ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            i)
        ;
        return (Symbol) RESULT;
      }

      // True literal on the token's line; the token's value is not read.
      case 114: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Object tv = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        True t = True.newInstance().
                 setStartLine(left).setEndLine(left);

        RESULT =
          parser.getSymbolFactory().newSymbol("BooleanLiteral", 6,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            t)
        ;
        return (Symbol) RESULT;
      }

      // False literal on the token's line; the token's value is not read.
      case 115: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Object fv = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        False f = False.newInstance().
                     setStartLine(left).setEndLine(left);

        RESULT =
          parser.getSymbolFactory().newSymbol("BooleanLiteral", 6,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            f)
        ;
        return (Symbol) RESULT;
      }

      // Application with no arguments: predicate id at top-2 and a symbol on top. The App runs
      // from the id's start line to the top symbol's left position.
      case 116: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      PredicateId id = (PredicateId)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Object lpSymbol = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        App a = App.newInstance().
                setPredicateId(id).
                setStartLine(id.getStartLine()).setEndLine(left1);

        RESULT = parser.getSymbolFactory().newSymbol("AppExp", 1,
                 ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)), ((Symbol)CUP$_LogiQLParser$stack.peek()), a)
        ;
        return (Symbol) RESULT;
      }

      // Application with a delta and no arguments. Unlike the atom cases, it starts at the id's
      // line, not the delta's.
      case 117: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      Delta d = (Delta)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).right;
      PredicateId id = (PredicateId)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-2)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Object lpSymbol = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        App a = App.newInstance().
            setDelta(d).setPredicateId(id).
            setStartLine(id.getStartLine()).setEndLine(left2);

        RESULT = parser.getSymbolFactory().newSymbol("AppExp", 1,
                 ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)), ((Symbol)CUP$_LogiQLParser$stack.peek()), a)
        ;
        return (Symbol) RESULT;
      }

      // Application with arguments: id at top-3, arguments at top-1, and the closing symbol's left
      // as the end line.
      case 118: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      PredicateId id = (PredicateId)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      ArgList args = (ArgList)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      Object rpSymbol = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        App a = App.newInstance().
                setPredicateId(id).setArgs(args).
                setStartLine(id.getStartLine()).setEndLine(left2);

        RESULT = parser.getSymbolFactory().newSymbol("AppExp", 1,
                 ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)), ((Symbol)CUP$_LogiQLParser$stack.peek()), a)
        ;
        return (Symbol) RESULT;
      }

      // Application with a delta and arguments, five symbols in all. It also starts at the id's
      // line and ends at the closing symbol's left.
      case 119: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).right;
      Delta d = (Delta)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)).value;
      left1 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).left;
      right1= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).right;
      PredicateId id = (PredicateId)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-3)).value;
      left2 = ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).left;
      right2= ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).right;
      ArgList args = (ArgList)((Symbol) CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-1)).value;
      int rpLeft  = ((Symbol) CUP$_LogiQLParser$stack.peek()).left;
      int rpRight = ((Symbol) CUP$_LogiQLParser$stack.peek()).right;
      Object rpSymbol = ((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        App a = App.newInstance().
                setDelta(d).setPredicateId(id).setArgs(args).
                setStartLine(id.getStartLine()).setEndLine(rpLeft);

        RESULT = parser.getSymbolFactory().newSymbol("AppExp", 1,
                 ((Symbol)CUP$_LogiQLParser$stack.elementAt(CUP$_LogiQLParser$top-4)), ((Symbol)CUP$_LogiQLParser$stack.peek()), a)
        ;
        return (Symbol) RESULT;
      }

      // Or carries a null value. Only the symbol itself matters to the parse, and nothing builds a
      // node from it.
      case 120: { 
        Object RESULT =null;
            RESULT =
          parser.getSymbolFactory().newSymbol("Or", 35,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            null)
        ;
        return (Symbol) RESULT;
      }

      // Second form of Or, also with a null value.
      case 121: { 
        Object RESULT =null;
            RESULT =
          parser.getSymbolFactory().newSymbol("Or", 35,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            null)
        ;
        return (Symbol) RESULT;
      }

      // And with a null value. This is the only case that uses nonterminal number 0 outside the
      // start production.
      case 122: { 
        Object RESULT =null;
            RESULT =
          parser.getSymbolFactory().newSymbol("And", 0,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            null)
        ;
        return (Symbol) RESULT;
      }

      // Identifier token on top: newId splits its text into base name, qualifiers and backtick
      // flag, and gives the node the token's line for both start and end.
      case 123: { 
        Object RESULT =null;
      left = ((Symbol)CUP$_LogiQLParser$stack.peek()).left;
      right= ((Symbol)CUP$_LogiQLParser$stack.peek()).right;
      String tokenText = (String)((Symbol) CUP$_LogiQLParser$stack.peek()).value;
      
        Id i = newId(left, left, tokenText);

        RESULT =
          parser.getSymbolFactory().newSymbol("Id", 31,
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            ((Symbol)CUP$_LogiQLParser$stack.peek()),
            i)
        ;
        return (Symbol) RESULT;
      }

    // Reached only when the runtime passes an action number outside 0 to 123. The plain Exception
    // it throws goes back up through the runtime to the parse caller.
    default:
      throw new Exception("Invalid action number found in internal parse table");
    }
  }
}
