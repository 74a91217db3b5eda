/*
 * Adds LogiQL property clauses to a block according to the DSL decoration on it. decorate picks
 * the Pulse, Extensional or Derived handler, or returns the block as it is for Prime. Any other
 * decoration class throws. Each handler passes addReservedClause a group of generated rules. Each
 * rule sets a qualified predicate, optionally keyed by a predicate name, equal to a string
 * literal, with a true body.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.dsl.syntax.Decoration;
import com.dalbelix.nlayerblox.dsl.syntax.Derived;
import com.dalbelix.nlayerblox.dsl.syntax.Extensional;
import com.dalbelix.nlayerblox.dsl.syntax.Prime;
import com.dalbelix.nlayerblox.dsl.syntax.Pulse;
import com.dalbelix.nlayerblox.logiql.project.RawSignature;
import com.dalbelix.nlayerblox.logiql.project.RawSignatureExtractor;
import com.dalbelix.nlayerblox.logiql.syntax.App;
import com.dalbelix.nlayerblox.logiql.syntax.ArgList;
import com.dalbelix.nlayerblox.logiql.syntax.Block;
import com.dalbelix.nlayerblox.logiql.syntax.Clause;
import com.dalbelix.nlayerblox.logiql.syntax.Clauses;
import com.dalbelix.nlayerblox.logiql.syntax.Eq;
import com.dalbelix.nlayerblox.logiql.syntax.IdExp;
import com.dalbelix.nlayerblox.logiql.syntax.KeyList;
import com.dalbelix.nlayerblox.logiql.syntax.PredicateId;
import com.dalbelix.nlayerblox.logiql.syntax.Rule;
import com.dalbelix.nlayerblox.logiql.syntax.StringLiteral;
import com.dalbelix.nlayerblox.logiql.syntax.True;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class BlockDecoration {

    public static Block
    decorate(Decoration decoration, Block block) {

        if (decoration instanceof Pulse) {
            return decorateWithPulse(block);
        }

        if (decoration instanceof Extensional) {
            return decorateWithExtensional(block);
        }

        if (decoration instanceof Derived) {
            return decorateWithDerived(block);
        }

        // A prime only names the type (TPrime); it sets no predicate property.
        if (decoration instanceof Prime) {
            return block;
        }

        // Covers decoration subclasses not tested above, so adding a new decoration type needs a
        // new branch here.
        throw new RuntimeException("unknown decoration class: " +
                                   decoration.getClass().getName());

    }

    /**
     * Builds one rule: the head equates an application of the predicate made from the qualifiers
     * and base name with a string literal of argumentValue. The body is true. With an empty or
     * null argumentName the application takes no keys. Otherwise it takes one backticked
     * identifier key holding argumentName.
     */
    private static Clause
    decorateClause(List<String> predicateQualifiers,
                   String predicateName,
                   String argumentName,
                   String argumentValue)
    {
        return Rule.newInstance().setHead(
                       Eq.newInstance().setLhs(
                                   App.newInstance()
                                      .setPredicateId(
                                         PredicateId.newInstance()
                                                    .addQualifiers(predicateQualifiers)
                                                    .setBaseName(predicateName)
                                      ).setArgs(
                                            Strings.isNullOrEmpty(argumentName) ?
                                            ArgList.newInstance() :
                                            ArgList.newInstance().setKeys(
                                               KeyList.newInstance().addKey(
                                                  IdExp.newInstance()
                                                       .setBackticked(true)
                                                       .setBaseName(argumentName)
                                               )))
                       ).setRhs(
                           StringLiteral.newInstance()
                                        .setValue(argumentValue)
                       )
                   ).setBody(True.newInstance());
    }

    /**
     * For a pulse block, adds one clause with qualifiers lang and block, predicate
     * predicateLifetime, no key and the value "TransactionLifetime".
     */
    public static Block
    decorateWithPulse(Block block) {
        return block.addReservedClause(
                        Clauses.newInstance().addClause(
                                   decorateClause(
                                        ImmutableList.of("lang", "block"),
                                        "predicateLifetime",
                                        "",
                                        "TransactionLifetime"
                        )));
    }

    /**
     * Adds one lang derivationType clause with the value "Extensional" for each predicate name
     * declared in an export constraint. It then adds the same for each sealed constraint, so
     * export-side clauses come first.
     */
    public static Block
    decorateWithExtensional(Block block) {
        return block.addReservedClause(
                        Clauses.newInstance()
                        .addClauses(
                           decorateClauses(block.getExportConstraints(),
                                                     ImmutableList.of("lang"),
                                                     "derivationType",
                                                     "Extensional")
                        )
                        .addClauses(
                           decorateClauses(block.getSealedConstraints(),
                                                     ImmutableList.of("lang"),
                                                     "derivationType",
                                                     "Extensional")));
    }

    /**
     * Same as the extensional case, but with the value "Derived"; a block with no export or sealed
     * constraints gets an empty clause group.
     */
    public static Block
    decorateWithDerived(Block block) {
        return block.addReservedClause(
                        Clauses.newInstance()
                        .addClauses(
                           decorateClauses(block.getExportConstraints(),
                                           ImmutableList.of("lang"),
                                           "derivationType",
                                           "Derived")
                        )
                        .addClauses(
                           decorateClauses(block.getSealedConstraints(),
                                           ImmutableList.of("lang"),
                                           "derivationType",
                                           "Derived")));

    }

    /**
     * Walks the clauses in list order and emits one decorated clause per distinct predicate name
     * in each clause. For example, two clauses that both declare p give two clauses for p, because
     * names are deduplicated within one clause but not across clauses.
     */
    private static List<Clause>
    decorateClauses(ImmutableList<? extends Clause> clauses,
                    ImmutableList<String>   predicateQualifiers,
                    String                  predicateName,
                    String                  argument)
    {
        List<Clause> decoratedClauses = new LinkedList<Clause>();

        for (Clause clause : clauses) {
            Set<String> arguments = declaredPredicateNames(clause);
            for (String argumentName : arguments) {
                decoratedClauses.add(decorateClause(predicateQualifiers,
                                                    predicateName,
                                                    argumentName,
                                                    argument));
            }
        }

        return decoratedClauses;
    }

    /**
     * Collects the predicate names from the clause's raw signatures into a HashSet. Repeated names
     * within the clause collapse, and the iteration order is the set's, not the source order.
     */
    private static Set<String>
    declaredPredicateNames(Clause clause) {
        Set<String> names = new HashSet<String>();
        Set<? extends RawSignature> signatures = RawSignatureExtractor.get(clause);

        for (RawSignature signature : signatures) {
            names.add(signature.getPredicateName());
        }

        return names;
    }
}
