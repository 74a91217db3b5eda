/*
 * Read-only view of a spec's symbol table: the spec's source file, where generated projects and
 * local libraries live, and the declared components, interfaces and refinements, kept apart from
 * the built-in reserved ones. Callers either test a name with the declares and isReserved queries
 * or resolve it with a lookup, whose SpecSymbolTable form builds an undeclared-element
 * SemanticException for a missing name. In SpecSymbolTable each Id or type-ref lookup reduces to
 * the line-and-name form, whose line only places the error.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.dalbelix.nlayerblox.dsl.syntax.Component;
import com.dalbelix.nlayerblox.dsl.syntax.Declaration;
import com.dalbelix.nlayerblox.dsl.syntax.Id;
import com.dalbelix.nlayerblox.dsl.syntax.Interface;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;

import java.io.File;

public interface ISpecSymbolTable {

    /**
     * Source file of the spec; lookup errors carry it, and SpecSymbolTable leaves it null when
     * built without one.
     */
    public File getFile();
    /**
     * @return The location of code generation.
     * Used to place generated DalbeLix projects
     */
    public String getCodeGenLocation();
    /**
     * @return The location of local NLayerBlox libraries
     */
    public String getLibraryLocation();

    public ImmutableList<Component> getComponents();
    /**
     * Interfaces like @dummy_interface will not be returned.
     * @see #getReservedInterfaces()
     */
    public ImmutableSet<Interface> getInterfaces();
    public ImmutableSet<Interface> getReservedInterfaces();
    /**
     * Refinements like @dummy_refinement will not be returned.
     * @see #getReservedRefinements()
     */
    public ImmutableSet<Refinement> getRefinements();
    public ImmutableSet<Refinement> getReservedRefinements();
    public ImmutableSet<Declaration> getDeclarations();
    public ImmutableSet<Declaration> getReservedDeclarations();

    /**
     * In SpecSymbolTable, declaresComponent looks only at user components, declaresRefinement and
     * declaresInterface also accept reserved names, and the isReserved queries look only at
     * reserved ones.
     */
    public boolean declaresComponent(String name);
    public boolean declaresRefinement(String name);
    public boolean isReservedRefinement(String name);
    public boolean declaresInterface(String name);
    public boolean isReservedInterface(String name);

    public Component lookupComponent(Id id);
    public Component lookupComponent(int lineNum, String name);
    public Interface lookupInterface(Id id);
    public Interface lookupInterface(IInterfaceTypeRef ref);
    public Interface lookupInterface(int lineNum, String name);
    public Refinement lookupRefinement(Id id);
    public Refinement lookupRefinement(int lineNum, String name);

    /**
     * Names of built-in symbols. SpecSymbolTable preloads DUMMY_INTERFACE as a reserved interface
     * and DUMMY_REFINEMENT, NULL_REFINEMENT and DUMMY_COMPONENT as reserved refinements, each
     * bound to a dummy project.
     */
    public static class ReservedNames {
        public static final String DUMMY_INTERFACE = "@dummy_interface";
        public static final String DUMMY_REFINEMENT = "@dummy_refinement";
        public static final String DUMMY_PROJECT = "@dummy_project";
        public static final String NULL_REFINEMENT = "@null_refinement";
        public static final String DUMMY_MODULE = "@dummy_module";
        public static final String DUMMY_COMPONENT = "@dummy_component";
    }

}
