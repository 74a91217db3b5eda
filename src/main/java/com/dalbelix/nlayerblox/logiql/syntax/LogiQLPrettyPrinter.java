package com.dalbelix.nlayerblox.logiql.syntax;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

/**
 * Class to pretty print a LogiQL AST back into a LogiQL string.
 * 
 */
public class LogiQLPrettyPrinter {

  private static final int INC_LEVEL = 2;

  /**
   * Pretty prints an LogiQL ast node.
   * 
   * @param writer
   *          the writer to write the LogiQL to
   * @param node
   *          the LogiQL AST node
   * @throws IOException
   *           if writing fails
   */
  public static void print(final Writer writer, final ILogiQLAstNode node)
      throws IOException {
    // Indentation starts at zero, so the outermost node gets no leading spaces; the flush makes
    // sure everything buffered reaches the writer before returning.
    print(writer, node, 0);
    writer.flush();
  }

  private static void print(final Writer writer, final ILogiQLAstNode node,
      final int indentLevel) throws IOException {
    // Every node, whatever its type, is prefixed with its indent here, so the branches below must
    // not write their own leading indent.
    writer.write(ident(indentLevel));
    if (node instanceof App) {
      final App _class = App.class.cast(node);
      // The leading empty string forces string concatenation, so the delta, predicate id and args
      // are joined by their toString forms rather than printed recursively.
      writer.write("" + _class.getDelta() + _class.getPredicateId() + "["
          + _class.getArgs() + "]");
    } else if (node instanceof ArgList) {
      final ArgList _class = ArgList.class.cast(node);
      // Keys are only followed by a separator when there are keys; a bijection always gets " : ",
      // otherwise " ; " appears only if values follow. Example: keys x,y and value z print "x, y ;
      // z".
      if (!_class.getKeys().list().isEmpty()) {
        writer.write(Joiner.on(", ").join(_class.getKeys().list()));
        if (_class.isBijection()) {
          writer.write(" : ");
        } else if (!_class.getValues().list().isEmpty()) {
          writer.write(" ; ");
        }
      }
      writer.write(Joiner.on(", ").join(_class.getValues().list()));
    } else if (node instanceof Atom) {
      final Atom _class = Atom.class.cast(node);
      writer.write("" + _class.getDelta() + _class.getPredicateId() + "("
          + _class.getArgs() + ")");
    } else if (node instanceof BinaryOp) {
      final BinaryOp<?> _class = BinaryOp.class.cast(node);
      writer.write(_class.getLhs() + " " + _class.getOperator() + " "
          + _class.getRhs());
    } else if (node instanceof Block) {
      final Block _class = Block.class.cast(node);
      // Clauses are printed at indentLevel + 2 because the list printer closes its brace at
      // indentLevel, one step back from its items.
      writer.write("block(`" + _class.getName() + ") ");
      print(writer, _class.getReservedClauses(), ",", indentLevel + INC_LEVEL);
      writer.write(" <-- .");
    } else if (node instanceof CompositeBlockClause) {
      final CompositeBlockClause _class = CompositeBlockClause.class.cast(node);
      writer.write(_class.getName() + "(`");
      print(writer, _class.getClauses(), "", indentLevel + INC_LEVEL);
      writer.write(")");
    } else if (node instanceof Active) {
      writer.write("active()");
    } else if (node instanceof Inactive) {
      writer.write("inactive()");
    } else if (node instanceof Alias) {
      final Alias _class = Alias.class.cast(node);
      writer.write("alias(`" + _class.getTargetId() + ", `"
          + _class.getAliasId() + ")");
    } else if (node instanceof AliasAll) {
      final AliasAll _class = AliasAll.class.cast(node);
      writer.write("alias_all(`" + _class.getTargetId() + ")");
    } else if (node instanceof Branch) {
      final Branch _class = Branch.class.cast(node);
      writer.write("(" + _class.getGuard() + " => " + _class.getConsequent()
          + ")");
    } else if (node instanceof Branches) {
      final Branches _class = Branches.class.cast(node);
      // An empty Branches writes nothing; the first branch has no "else" and every later one goes
      // on a new line indented one step deeper.
      if (!_class.list().isEmpty()) {
        final Iterator<Branch> iter = _class.list().iterator();
        writer.write(iter.next().toString());
        while (iter.hasNext()) {
          final Branch branch = iter.next();
          writer.write("\n" + ident(indentLevel + INC_LEVEL) + "else " + branch);
        }
      }
    } else if (node instanceof Cases) {
      final Cases _class = Cases.class.cast(node);
      writer.write("cases (" + _class.getCaseVars() + " => "
          + _class.getResultVars() + ") (");
      writer.write("\n");
      print(writer, _class.getBranches(), indentLevel + INC_LEVEL);
      // The Branches node is printed with its own indent, so the closing parenthesis goes on a
      // new line with the outer indent written separately.
      writer.write("\n" + ident(indentLevel) + ")");
    } else if (node instanceof CaseVars) {
      final CaseVars _class = CaseVars.class.cast(node);
      writer.write(Joiner.on(", ").join(_class.list()));
    } else if (node instanceof CodeExp) {
      final CodeExp _class = CodeExp.class.cast(node);
      writer.write("`");
      // Only the opening backtick is written; the braces come from the list printer.
      print(writer, _class.getClauses(), "", indentLevel + INC_LEVEL);
    } else if (node instanceof Constraint) {
      final Constraint _class = Constraint.class.cast(node);
      writer.write(_class.getLhs() + " -> " + _class.getRhs() + ".");
    } else if (node instanceof ExternalAggregate) {
      final ExternalAggregate _class = ExternalAggregate.class.cast(node);
      writer.write(_class.getHead() + " <- "
          + _class.getLibrary() + "<<" + _class.getOperator() + ">> "
          + _class.getBody() + ".");
    } else if (node instanceof InfixAggregate) {
      final InfixAggregate _class = InfixAggregate.class.cast(node);
      writer.write(_class.getLhs() + " " + _class.getAggOperator() + " "
          + _class.getRhs() + ".");
    } else if (node instanceof Id) {
      final Id _class = Id.class.cast(node);
      writer.write(_class.getFullName());
    } else if (node instanceof IdExp) {
      final IdExp _class = IdExp.class.cast(node);
      writer.write(_class.getFullName());
    } else if (node instanceof PredicateId) {
      final PredicateId _class = PredicateId.class.cast(node);
      writer.write(_class.getFullName());
      // A missing stage suffix is stored as NullStageSuffix, never null, so this check keeps the
      // "@" out of plain predicate ids.
      if (!(_class.getStageSuffix() instanceof NullStageSuffix)) {
        writer.write("@" + _class.getStageSuffix());
      }
    } else if (node instanceof HierarchicalExp) {
      final HierarchicalExp _class = HierarchicalExp.class.cast(node);
      writer.write(_class.getHead() + "{" + "\n");
      print(writer, _class.getBody(), indentLevel + INC_LEVEL);
      writer.write("\n" + ident(indentLevel) + "}");
    } else if (node instanceof HierarchicalFormula) {
      final HierarchicalFormula _class = HierarchicalFormula.class.cast(node);
      writer.write(_class.getHead() + "{" + "\n");
      print(writer, _class.getBody(), indentLevel + INC_LEVEL);
      writer.write("\n" + ident(indentLevel) + "}");
    } else if (node instanceof KeyList) {
      final KeyList _class = KeyList.class.cast(node);
      writer.write(Joiner.on(", ").join(_class.list()));
    } else if (node instanceof StringLiteral) {
      // StringLiteral must be tested before Literal, or the quotes would never be added; the value
      // itself is written as is.
      final Literal _class = Literal.class.cast(node);
      writer.write("\"" + _class.getValue() + "\"");
    } else if (node instanceof Literal) {
      final Literal _class = Literal.class.cast(node);
      writer.write(_class.getValue());
    } else if (node instanceof Negation) {
      final Negation _class = Negation.class.cast(node);
      writer.write("! " + _class.getFormula());
    } else if (node instanceof ResultVars) {
      final ResultVars _class = ResultVars.class.cast(node);
      writer.write(Joiner.on(", ").join(_class.list()));
    } else if (node instanceof Rule) {
      final Rule _class = Rule.class.cast(node);
      // A rule whose body is True prints as a fact, with the head and a period only.
      if (_class.getBody() instanceof True) {
        writer.write(_class.getHead() + ".");
      } else {
        writer.write(_class.getHead() + " <- " + _class.getBody() + ".");
      }
    } else if (node instanceof ValueList) {
      final ValueList _class = ValueList.class.cast(node);
      writer.write(Joiner.on(", ").join(_class.list()));
    } else if (node instanceof ParenthesizedFormula) {
      final ParenthesizedFormula _class = ParenthesizedFormula.class
          .cast(node);
      writer.write("(" + _class.getFormula() + ")");
    } else if (node instanceof ParenthesizedExp) {
      final ParenthesizedExp _class = ParenthesizedExp.class
          .cast(node);
      writer.write("(" + _class.getExp() + ")");
    } else {
      // Any node type without a branch above fails here, so a new node class needs its own case.
      throw new RuntimeException("unknown ast node type: "
          + node.getClass().getName());
    }
  }

  /**
   * Writes the nodes between braces, separated by delin plus a newline. The closing brace is
   * indented by indentLevel - 2, so callers pass their own level plus INC_LEVEL. An empty list
   * gives "{\n\n}".
   */
  private static void print(final Writer writer,
      final List<? extends ILogiQLAstNode> nodes, final String delin,
      final int indentLevel) throws IOException {
    writer.write("{\n");
    if (!nodes.isEmpty()) {
      final Iterator<? extends ILogiQLAstNode> iter = nodes.iterator();
      print(writer, iter.next(), indentLevel);
      while (iter.hasNext()) {
        final ILogiQLAstNode node = iter.next();
        writer.write(delin + "\n");
        print(writer, node, indentLevel);
      }
    }
    writer.write("\n" + ident(indentLevel - INC_LEVEL) + "}");
  }

  private static String ident(final int indentLevel) {
    // Zero or negative levels give no indent; this covers the closing brace of a list printed at
    // level 2 or less.
    if (indentLevel <= 0) {
      return "";
    }
    return Strings.padStart("", indentLevel, ' ');
  }
}
