/*
 * Turns a LogiQL syntax tree back into source text written to a Writer. The public print starts at
 * indent zero and flushes once at the end. The private node print writes the current indent and
 * then takes the first matching instanceof branch. The private list print wraps child nodes in
 * braces, one per line, and calls back into the node print one level deeper. Only some branches
 * (blocks, composite clauses, code expressions, cases and hierarchical nodes) recurse through the
 * printer to add newlines and indents; the rest build their text by concatenating children, which
 * relies on those children's toString.
 */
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

  /**
   * Spaces added per nesting level; the list print subtracts the same amount for its closing
   * brace, so a brace lines up with the line that opened it.
   */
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
    print(writer, node, 0);
    // Flushing happens only here, once after the whole tree is written, never in the recursive
    // calls.
    writer.flush();
  }

  /**
   * Writes indentLevel spaces and then the node's text. Tests run in order and the first match
   * wins, so a subtype must come before any supertype it would also match.
   */
  private static void print(final Writer writer, final ILogiQLAstNode node,
      final int indentLevel) throws IOException {
    writer.write(indent(indentLevel));
    if (node instanceof App) {
      final App app = App.class.cast(node);
      writer.write("" + app.getDelta() + app.getPredicateId() + "["
          + app.getArgs() + "]");
    } else if (node instanceof ArgList) {
      final ArgList argList = ArgList.class.cast(node);
      // With keys [a, b] and values [c] this writes "a, b ; c", and a bijection writes "a, b : c"
      // even when there are no values; with no keys only the values are written, with no
      // separator.
      if (!argList.getKeys().list().isEmpty()) {
        writer.write(Joiner.on(", ").join(argList.getKeys().list()));
        if (argList.isBijection()) {
          writer.write(" : ");
        } else if (!argList.getValues().list().isEmpty()) {
          writer.write(" ; ");
        }
      }
      writer.write(Joiner.on(", ").join(argList.getValues().list()));
    } else if (node instanceof Atom) {
      final Atom atom = Atom.class.cast(node);
      writer.write("" + atom.getDelta() + atom.getPredicateId() + "("
          + atom.getArgs() + ")");
    } else if (node instanceof BinaryOp) {
      final BinaryOp<?> binaryOp = BinaryOp.class.cast(node);
      writer.write(binaryOp.getLhs() + " " + binaryOp.getOperator() + " "
          + binaryOp.getRhs());
    } else if (node instanceof Block) {
      final Block block = Block.class.cast(node);
      // The clauses are printed one level deeper and separated by commas, and the closing brace
      // returns to this node's indent before " <-- ." is appended.
      writer.write("block(`" + block.getName() + ") ");
      print(writer, block.getReservedClauses(), ",", indentLevel + INC_LEVEL);
      writer.write(" <-- .");
    } else if (node instanceof CompositeBlockClause) {
      final CompositeBlockClause compositeBlockClause = CompositeBlockClause.class.cast(node);
      writer.write(compositeBlockClause.getName() + "(`");
      print(writer, compositeBlockClause.getClauses(), "", indentLevel + INC_LEVEL);
      writer.write(")");
    } else if (node instanceof Active) {
      writer.write("active()");
    } else if (node instanceof Inactive) {
      writer.write("inactive()");
    } else if (node instanceof Alias) {
      final Alias alias = Alias.class.cast(node);
      writer.write("alias(`" + alias.getTargetId() + ", `"
          + alias.getAliasId() + ")");
    } else if (node instanceof AliasAll) {
      final AliasAll aliasAll = AliasAll.class.cast(node);
      writer.write("alias_all(`" + aliasAll.getTargetId() + ")");
    } else if (node instanceof Branch) {
      final Branch branch = Branch.class.cast(node);
      writer.write("(" + branch.getGuard() + " => " + branch.getConsequent()
          + ")");
    } else if (node instanceof Branches) {
      final Branches branches = Branches.class.cast(node);
      // The first branch has no prefix, and each later one starts a new line two spaces deeper
      // than this node with "else ", e.g. at level 2: "(g1 => c1)\n    else (g2 => c2)". An empty
      // list writes nothing after the indent.
      if (!branches.list().isEmpty()) {
        final Iterator<Branch> iter = branches.list().iterator();
        writer.write(iter.next().toString());
        while (iter.hasNext()) {
          final Branch branch = iter.next();
          writer.write("\n" + indent(indentLevel + INC_LEVEL) + "else " + branch);
        }
      }
    } else if (node instanceof Cases) {
      final Cases cases = Cases.class.cast(node);
      writer.write("cases (" + cases.getCaseVars() + " => "
          + cases.getResultVars() + ") (");
      writer.write("\n");
      // The branches go one level deeper, so after the newline above, the first branch line begins
      // with that deeper indent.
      print(writer, cases.getBranches(), indentLevel + INC_LEVEL);
      // The Branches node is printed with its own indent, so the closing parenthesis goes on a
      // new line with the outer indent written separately.
      writer.write("\n" + indent(indentLevel) + ")");
    } else if (node instanceof CaseVars) {
      final CaseVars caseVars = CaseVars.class.cast(node);
      writer.write(Joiner.on(", ").join(caseVars.list()));
    } else if (node instanceof CodeExp) {
      final CodeExp codeExp = CodeExp.class.cast(node);
      writer.write("`");
      // An empty delimiter means clauses are separated only by newlines, and the expression ends
      // at the list's closing brace with nothing after it.
      print(writer, codeExp.getClauses(), "", indentLevel + INC_LEVEL);
    } else if (node instanceof Constraint) {
      final Constraint constraint = Constraint.class.cast(node);
      writer.write(constraint.getLhs() + " -> " + constraint.getRhs() + ".");
    } else if (node instanceof ExternalAggregate) {
      final ExternalAggregate externalAggregate = ExternalAggregate.class.cast(node);
      writer.write(externalAggregate.getHead() + " <- "
          + externalAggregate.getLibrary() + "<<" + externalAggregate.getOperator() + ">> "
          + externalAggregate.getBody() + ".");
    } else if (node instanceof InfixAggregate) {
      final InfixAggregate infixAggregate = InfixAggregate.class.cast(node);
      writer.write(infixAggregate.getLhs() + " " + infixAggregate.getAggOperator() + " "
          + infixAggregate.getRhs() + ".");
    } else if (node instanceof Id) {
      final Id id = Id.class.cast(node);
      writer.write(id.getFullName());
    } else if (node instanceof IdExp) {
      final IdExp idExp = IdExp.class.cast(node);
      writer.write(idExp.getFullName());
    } else if (node instanceof PredicateId) {
      final PredicateId predicateId = PredicateId.class.cast(node);
      writer.write(predicateId.getFullName());
      // PredicateId returns a NullStageSuffix instead of null when no suffix is set, so this test
      // is what keeps "@" off plain predicate ids.
      if (!(predicateId.getStageSuffix() instanceof NullStageSuffix)) {
        writer.write("@" + predicateId.getStageSuffix());
      }
    } else if (node instanceof HierarchicalExp) {
      final HierarchicalExp hierarchicalExp = HierarchicalExp.class.cast(node);
      // The body goes on its own line one level deeper, and the closing brace comes back to this
      // node's indent.
      writer.write(hierarchicalExp.getHead() + "{" + "\n");
      print(writer, hierarchicalExp.getBody(), indentLevel + INC_LEVEL);
      writer.write("\n" + indent(indentLevel) + "}");
    } else if (node instanceof HierarchicalFormula) {
      final HierarchicalFormula hierarchicalFormula = HierarchicalFormula.class.cast(node);
      writer.write(hierarchicalFormula.getHead() + "{" + "\n");
      print(writer, hierarchicalFormula.getBody(), indentLevel + INC_LEVEL);
      writer.write("\n" + indent(indentLevel) + "}");
    } else if (node instanceof KeyList) {
      final KeyList keyList = KeyList.class.cast(node);
      writer.write(Joiner.on(", ").join(keyList.list()));
    } else if (node instanceof StringLiteral) {
      final Literal literal = Literal.class.cast(node);
      writer.write("\"" + literal.getValue() + "\"");
    } else if (node instanceof Literal) {
      final Literal literal = Literal.class.cast(node);
      writer.write(literal.getValue());
    } else if (node instanceof Negation) {
      final Negation negation = Negation.class.cast(node);
      writer.write("! " + negation.getFormula());
    } else if (node instanceof ResultVars) {
      final ResultVars resultVars = ResultVars.class.cast(node);
      writer.write(Joiner.on(", ").join(resultVars.list()));
    } else if (node instanceof Rule) {
      final Rule rule = Rule.class.cast(node);
      // A rule whose body is True is written as a fact, "head.", with no arrow.
      if (rule.getBody() instanceof True) {
        writer.write(rule.getHead() + ".");
      } else {
        writer.write(rule.getHead() + " <- " + rule.getBody() + ".");
      }
    } else if (node instanceof ValueList) {
      final ValueList valueList = ValueList.class.cast(node);
      writer.write(Joiner.on(", ").join(valueList.list()));
    } else if (node instanceof ParenthesizedFormula) {
      final ParenthesizedFormula parenthesizedFormula = ParenthesizedFormula.class
          .cast(node);
      writer.write("(" + parenthesizedFormula.getFormula() + ")");
    } else if (node instanceof ParenthesizedExp) {
      final ParenthesizedExp parenthesizedExp = ParenthesizedExp.class
          .cast(node);
      writer.write("(" + parenthesizedExp.getExp() + ")");
    } else {
      // Any node type without a branch here fails the whole print when reached directly, with the
      // class name in the message.
      throw new RuntimeException("unknown ast node type: "
          + node.getClass().getName());
    }
  }

  /**
   * Writes the nodes between braces, separated by delimiter plus a newline. The closing brace is
   * indented by indentLevel - 2, so callers pass their own level plus INC_LEVEL. An empty list
   * gives "{\n\n}".
   */
  private static void print(final Writer writer,
      final List<? extends ILogiQLAstNode> nodes, final String delimiter,
      final int indentLevel) throws IOException {
    writer.write("{\n");
    if (!nodes.isEmpty()) {
      final Iterator<? extends ILogiQLAstNode> iter = nodes.iterator();
      // The first element gets no delimiter, and each delimiter ends the previous line. For nodes
      // a and b with "," at level 2 the output is "{\n  a,\n  b\n}".
      print(writer, iter.next(), indentLevel);
      while (iter.hasNext()) {
        final ILogiQLAstNode node = iter.next();
        writer.write(delimiter + "\n");
        print(writer, node, indentLevel);
      }
    }
    writer.write("\n" + indent(indentLevel - INC_LEVEL) + "}");
  }

  /**
   * Level 4 gives four spaces, and zero or negative levels give an empty string.
   */
  private static String indent(final int indentLevel) {
    if (indentLevel <= 0) {
      return "";
    }
    return Strings.padStart("", indentLevel, ' ');
  }
}
