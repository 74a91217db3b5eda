/*
 * Symbol table filled while a spec is analysed: components, interfaces and refinements are
 * registered by name in insertion order, and every registration also enters one declaration set.
 * Reserved interfaces and refinements, each backed by a DummyProject, are preloaded in the
 * constructor and kept in separate maps, so getInterfaces and getRefinements leave them out while
 * the interface and refinement lookups and declares queries still find them. Lookups hand
 * ExceptionUtils the declared entry, the reserved entry and an undeclared-element
 * SemanticException carrying the line and this table's file. The two locations are plain settings
 * read by the loading and cloning passes.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.syntax.Component;
import com.dalbelix.nlayerblox.dsl.syntax.Declaration;
import com.dalbelix.nlayerblox.dsl.syntax.Id;
import com.dalbelix.nlayerblox.dsl.syntax.Interface;
import com.dalbelix.nlayerblox.dsl.syntax.InterfaceTypeRef;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;
import com.dalbelix.nlayerblox.logiql.project.DummyProject;
import com.dalbelix.nlayerblox.util.ExceptionUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class SpecSymbolTable implements IMutableSpecSymbolTable {

    /**
     * Both stay null until set; ProjectLoader and PrimeProjectCloner receive them as given.
     */
    private String libraryLocation, codeGenLocation;
    /**
     * LinkedHashMaps keep declaration order, which the ImmutableList and ImmutableSet copies
     * returned by the getters preserve.
     */
    private Map<String, Component> components = new LinkedHashMap<>();
    private Map<String, Interface> interfaces = new LinkedHashMap<>();
    private Map<String, Interface> reservedInterfaces = new LinkedHashMap<>();
    private Map<String, Refinement> refinements = new LinkedHashMap<>();
    private Map<String, Refinement> reservedRefinements = new LinkedHashMap<>();
    /**
     * Holds user declarations of all three kinds and none of the reserved ones;
     * getReservedDeclarations builds that set separately.
     */
    private LinkedHashSet<Declaration> declarations = new LinkedHashSet<>();
    private File file;

    public SpecSymbolTable() { this(null); }

    /**
     * The file may be null; it is only copied into error messages and returned by getFile.
     */
    public SpecSymbolTable(File file) {
        this.file = file;
        addReservedSymbols();
    }

    /**
     * DUMMY_COMPONENT goes into the refinement map, typed by the dummy interface, so
     * lookupRefinement and isReservedRefinement accept it while isReservedInterface and
     * declaresComponent do not.
     */
    private void addReservedSymbols() {
        this.reservedInterfaces.put(ReservedNames.DUMMY_INTERFACE,
                                    Interface.newInstance()
                                             .setName(ReservedNames.DUMMY_INTERFACE)
                                             .setLogiQLProject(DummyProject.newInstance()));
        this.reservedRefinements.put(ReservedNames.DUMMY_REFINEMENT,
                                     Refinement.newInstance()
                                               .setName(ReservedNames.DUMMY_REFINEMENT)
                                               .setLogiQLProject(DummyProject.newInstance()));
        this.reservedRefinements.put(ReservedNames.NULL_REFINEMENT,
                                     Refinement.newInstance()
                                               .setName(ReservedNames.NULL_REFINEMENT)
                                               .setLogiQLProject(DummyProject.newInstance()));
        this.reservedRefinements.put(ReservedNames.DUMMY_COMPONENT,
                                     Refinement.newInstance()
                                               .setName(ReservedNames.DUMMY_COMPONENT)
                                               .setType(InterfaceTypeRef.newInstance()
                                                                        .setName(ReservedNames.DUMMY_INTERFACE))
                                               .setLogiQLProject(DummyProject.newInstance()));
    }

    public File getFile() { return file; }
    /**
     * Reusing a name replaces the map entry, so lookups see the latest declaration, while the
     * declaration set keeps both unless they are equal. Names are per kind: a component and an
     * interface may share one.
     */
    public SpecSymbolTable addComponent(Component c) {
        this.components.put(c.getName(), c);
        this.declarations.add(c);
        return this;
    }

    public SpecSymbolTable addInterface(Interface i) {
        this.interfaces.put(i.getName(), i);
        this.declarations.add(i);
        return this;
    }

    public SpecSymbolTable addRefinement(Refinement r) {
        this.refinements.put(r.getName(), r);
        this.declarations.add(r);
        return this;
    }

    public ImmutableList<Component> getComponents() {
        return ImmutableList.copyOf(this.components.values());
    }

    public ImmutableSet<Interface> getInterfaces() {
        return ImmutableSet.copyOf(this.interfaces.values());
    }

    public ImmutableSet<Interface> getReservedInterfaces() {
        return ImmutableSet.copyOf(this.reservedInterfaces.values());
    }

    public ImmutableSet<Refinement> getRefinements() {
        return ImmutableSet.copyOf(this.refinements.values());
    }

    public ImmutableSet<Refinement> getReservedRefinements() {
        return ImmutableSet.copyOf(this.reservedRefinements.values());
    }

    public ImmutableSet<Declaration> getDeclarations() {
        return ImmutableSet.copyOf(this.declarations);
    }

    /**
     * Reserved refinements come first, then reserved interfaces, each in preload order.
     */
    public ImmutableSet<Declaration> getReservedDeclarations() {
        return ImmutableSet.copyOf(
                   ImmutableList.<Declaration>builder()
                                .addAll(this.reservedRefinements.values())
                                .addAll(this.reservedInterfaces.values())
                                .build()
                );
    }
    
    public Component lookupComponent(Id id) {
        return lookupComponent(id.getStartLine(), id.getName());
    }

    public Component lookupComponent(int lineNum, String name) {
        return ExceptionUtils.notNullOrElseException(this.components.get(name),
                                      undeclaredElement(lineNum,
                                                        "component",
                                                        name));
    }

    public Interface lookupInterface(Id id) {
        return lookupInterface(id.getStartLine(), id.getName());
    }
    
    public Interface lookupInterface(IInterfaceTypeRef ref) {
        return lookupInterface(ref.getStartLine(), ref.getName());
    }

    public Interface lookupInterface(int lineNum, String name) {
        return ExceptionUtils.notNullOrElseException(
                   this.interfaces.get(name),
                   this.reservedInterfaces.get(name),
                   undeclaredElement(lineNum, "interface", name)
               );
    }

    public Refinement lookupRefinement(Id id) {
        return lookupRefinement(id.getStartLine(), id.getName());
    }

    public Refinement lookupRefinement(int lineNum, String name) {
        return ExceptionUtils.notNullOrElseException(
                   this.refinements.get(name),
                   this.reservedRefinements.get(name),
                   undeclaredElement(lineNum, "refinement", name)
               );
    }

    /**
     * The message starts with a space and names the element kind and the name; lineNum and the
     * table's file locate it.
     */
    protected SemanticException undeclaredElement(int lineNum,
                                                  String elem,
                                                  String name)
    {
        return new SemanticException(new Message.Error(lineNum,
                                               this.file,
                                               " use of undeclared "
                                               + elem
                                               + " "
                                               + name));
    }

    public String getCodeGenLocation() { return this.codeGenLocation; }

    public SpecSymbolTable setCodeGenLocation(String loc) {
        this.codeGenLocation = loc;
        return this;
    }

    public String getLibraryLocation() { return this.libraryLocation; }

    public SpecSymbolTable setLibraryLocation(String loc) {
        this.libraryLocation = loc;
        return this;
    }

    /**
     * Only user components count; no components are reserved.
     */
    public boolean declaresComponent(String name) {
        return Optional.fromNullable(this.components.get(name)).isPresent();
    }
    
    public boolean declaresRefinement(String name) {
        return Optional.fromNullable(this.refinements.get(name))
                       .or(Optional.fromNullable(this.reservedRefinements.get(name)))
                       .isPresent();
    }

    public boolean declaresInterface(String name) {
        return Optional.fromNullable(this.interfaces.get(name))
                       .or(Optional.fromNullable(this.reservedInterfaces.get(name)))
                       .isPresent();
    }
    
    /**
     * Unlike declaresRefinement, this ignores user refinements, even one given a reserved name.
     */
    public boolean isReservedRefinement(String name) {
        return this.reservedRefinements.containsKey(name);
    }

    public boolean isReservedInterface(String name) {
        return this.reservedInterfaces.containsKey(name);
    }

}
