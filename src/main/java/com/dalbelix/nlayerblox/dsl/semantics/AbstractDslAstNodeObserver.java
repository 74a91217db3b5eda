/*
 * Turns the generic depth-first traversal callback into typed hooks, one for each DSL syntax type.
 * onVisitNode is final and runs an instanceof test for each listed type. It calls the hook of
 * every type the node belongs to, not only the most specific one, in the order written. Subclasses
 * override only the hooks they need; every hook, and beforeDfs and afterDfs, does nothing by
 * default. The type parameter T is the context the traversal hands to each call; the semantic
 * actions below use a mutable spec symbol table as T.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.ast.IDfsObserver;
import com.dalbelix.nlayerblox.dsl.syntax.AbstractArgs;
import com.dalbelix.nlayerblox.dsl.syntax.AbstractInterfaceTypeRef;
import com.dalbelix.nlayerblox.dsl.syntax.AbstractRefinementApp;
import com.dalbelix.nlayerblox.dsl.syntax.ActualArgs;
import com.dalbelix.nlayerblox.dsl.syntax.CodeGenLocation;
import com.dalbelix.nlayerblox.dsl.syntax.Component;
import com.dalbelix.nlayerblox.dsl.syntax.Declaration;
import com.dalbelix.nlayerblox.dsl.syntax.DslAstNode;
import com.dalbelix.nlayerblox.dsl.syntax.DummyRefinementApp;
import com.dalbelix.nlayerblox.dsl.syntax.DummyStatement;
import com.dalbelix.nlayerblox.dsl.syntax.FormalArgs;
import com.dalbelix.nlayerblox.dsl.syntax.IDslAstNode;
import com.dalbelix.nlayerblox.dsl.syntax.IRefinementApp;
import com.dalbelix.nlayerblox.dsl.syntax.Id;
import com.dalbelix.nlayerblox.dsl.syntax.Interface;
import com.dalbelix.nlayerblox.dsl.syntax.InterfaceTypeRef;
import com.dalbelix.nlayerblox.dsl.syntax.LibraryLocation;
import com.dalbelix.nlayerblox.dsl.syntax.Location;
import com.dalbelix.nlayerblox.dsl.syntax.NullInterfaceTypeRef;
import com.dalbelix.nlayerblox.dsl.syntax.NullRefinementApp;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;
import com.dalbelix.nlayerblox.dsl.syntax.RefinementApp;
import com.dalbelix.nlayerblox.dsl.syntax.Spec;
import com.dalbelix.nlayerblox.dsl.syntax.Statement;

public abstract class
AbstractDslAstNodeObserver<T> implements IDfsObserver<T,IDslAstNode> {

    /**
     * A node that matches several types gets one call per matching type, from the general checks
     * down to the specific ones. A subclass that overrides both a general hook and a specific hook
     * sees the same node twice. A null node matches no instanceof test, so no hook runs for it.
     */
    @Override
    public final void
    onVisitNode(T t, IDslAstNode astNode) {
        // Every non-null node passes this test, since the parameter is already declared as
        // IDslAstNode.
        if (astNode instanceof IDslAstNode) {
            onIDslAstNodeVisit(t, astNode);
        }
        if (astNode instanceof DslAstNode) {
            onDslAstNodeVisit(t, DslAstNode.class.cast(astNode));
        }
        if (astNode instanceof Statement) {
            onStatementVisit(t, Statement.class.cast(astNode));
        }
        if (astNode instanceof Location) {
            onLocationVisit(t, Location.class.cast(astNode));
        }
        if (astNode instanceof Declaration) {
            onDeclarationVisit(t, Declaration.class.cast(astNode));
        }
        if (astNode instanceof Component) {
            onComponentVisit(t, Component.class.cast(astNode));
        }
        if (astNode instanceof Interface) {
            onInterfaceVisit(t, Interface.class.cast(astNode));
        }
        if (astNode instanceof Refinement) {
            onRefinementVisit(t, Refinement.class.cast(astNode));
        }
        if (astNode instanceof DummyStatement) {
            onDummyStatementVisit(t, DummyStatement.class.cast(astNode));
        }
        if (astNode instanceof LibraryLocation) {
            onLibraryLocationVisit(t, LibraryLocation.class.cast(astNode));
        }
        if (astNode instanceof CodeGenLocation) {
            onCodeLocationVisit(t, CodeGenLocation.class.cast(astNode));
        }
        if (astNode instanceof Spec) {
            onSpecVisit(t, Spec.class.cast(astNode));
        }
        // The refinement-application checks go from interface to abstract class to concrete
        // classes, so more general hooks fire before specific ones.
        if (astNode instanceof IRefinementApp) {
            onIRefinementAppVisit(t, IRefinementApp.class.cast(astNode));
        }
        if (astNode instanceof AbstractRefinementApp) {
            onAbstractRefinementAppVisit(t, AbstractRefinementApp.class.cast(astNode));
        }
        if (astNode instanceof RefinementApp) {
            onRefinementApp(t, RefinementApp.class.cast(astNode));
        }
        if (astNode instanceof DummyRefinementApp) {
            onDummyRefinementAppVisit(t, DummyRefinementApp.class.cast(astNode));
        }
        if (astNode instanceof NullRefinementApp) {
            onNullRefinementAppVisit(t, NullRefinementApp.class.cast(astNode));
        }
        if (astNode instanceof AbstractArgs) {
            onAbstractArgsVisit(t, AbstractArgs.class.cast(astNode));
        }
        if (astNode instanceof ActualArgs) {
            onActualArgsVisit(t, ActualArgs.class.cast(astNode));
        }
        if (astNode instanceof FormalArgs) {
            onFormalArgsVisit(t, FormalArgs.class.cast(astNode));
        }
        // The interface-type-reference checks go in the same general-to-specific order as the
        // refinement applications above.
        if (astNode instanceof IInterfaceTypeRef) {
            onIInterfaceTypeRefVisit(t, IInterfaceTypeRef.class.cast(astNode));
        }
        if (astNode instanceof AbstractInterfaceTypeRef) {
            onAbstractInterfaceTypeRefVisit(t,
                                            AbstractInterfaceTypeRef.class.cast(astNode));
        }
        if (astNode instanceof InterfaceTypeRef) {
            onInterfaceTypeRefVisit(t, InterfaceTypeRef.class.cast(astNode));
        }
        if (astNode instanceof NullInterfaceTypeRef) {
            onNullInterfaceTypeRefVisit(t, NullInterfaceTypeRef.class.cast(astNode));
        }
        if (astNode instanceof Id) {
            onIdVisit(t, Id.class.cast(astNode));
        }
    }

    /**
     * The default hooks below are empty, so a subclass that leaves a hook alone ignores that node
     * kind.
     */
    protected void
    onIDslAstNodeVisit(T t, IDslAstNode astNode) {}

    protected void
    onIdVisit(T t, Id id) { }

    protected void
    onAstNodeVisit(T t, IDslAstNode astNode) { }

    protected void
    onDslAstNodeVisit(T t, DslAstNode astNode) { }

    protected void
    onIInterfaceTypeRefVisit(T t, IInterfaceTypeRef interfaceTypeRef) { }

    protected void
    onAbstractInterfaceTypeRefVisit(T t, AbstractInterfaceTypeRef
                                            abstractInterfaceTypeRef)
    { }

    protected void
    onNullInterfaceTypeRefVisit(T t,
                                NullInterfaceTypeRef nullInterfaceTypeRef) {}

    protected void
    onInterfaceTypeRefVisit(T t, InterfaceTypeRef interfaceTypeRef) { }

    protected void
    onAbstractArgsVisit(T t, AbstractArgs<?> args) { }

    protected void
    onFormalArgsVisit(T t, FormalArgs formalArgs) { }

    protected void
    onActualArgsVisit(T t, ActualArgs actualArgs) { }

    protected void
    onIRefinementAppVisit(T t, IRefinementApp refinementApp) { }

    protected void
    onAbstractRefinementAppVisit(T t, IRefinementApp refinementApp) { }

    protected void
    onNullRefinementAppVisit(T t, NullRefinementApp refinementApp) { }

    protected void
    onDummyRefinementAppVisit(T t, DummyRefinementApp refinementApp) { }

    protected void
    onRefinementApp(T t, RefinementApp refinementApp) { }

    protected void
    onDummyStatementVisit(T t, DummyStatement dummyStatement) { }

    protected void
    onStatementVisit(T t, Statement statement) { }

    protected void
    onLocationVisit(T t, Location location) { }

    protected void
    onDeclarationVisit(T t, Declaration declaration) { }

    protected void
    onCodeLocationVisit(T t, CodeGenLocation codeLocation) { }

    protected void
    onLibraryLocationVisit(T t, LibraryLocation libraryLocation) { }

    protected void
    onSpecVisit(T t, Spec spec) { }

    protected void
    onRefinementVisit(T t, Refinement refinement) { }

    protected void
    onInterfaceVisit(T t, Interface i) { }

    protected void
    onComponentVisit(T t, Component component) { }

    /**
     * Runs once before a traversal starts; subclasses that keep state between visits reset it
     * here.
     */
    @Override
    public void
    beforeDfs(T t) { }

    /**
     * Runs once after the traversal ends; subclasses use it for checks that need the whole spec,
     * such as whether a statement ever appeared.
     */
    @Override
    public void
    afterDfs(T t) { }
}
