/*
 * Semantic pass that attaches a LogiQL project, read from the library location, to each interface
 * and refinement it visits. Both visits build a ProjectLoader, store its result on the element and
 * then hand the loader's messages to SemanticException, so the element already holds a project (a
 * DummyProject when loading produced errors) even if that call throws. Interface projects sit
 * under the interface's own name; refinement projects sit under the name of the interface type
 * they refine.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.syntax.Interface;
import com.dalbelix.nlayerblox.dsl.syntax.Refinement;

public class LoadInterfaceAndRefinementProjects extends DslSemanticAction {

    private ILogiQLProjectLoaderFactory interfaceProjectLoaderFactory;
    private ILogiQLProjectLoaderFactory refinementProjectLoaderFactory;

    /**
     * Both kinds of project start out sharing one default factory instance; the setters replace
     * either one on its own.
     */
    public LoadInterfaceAndRefinementProjects() {
        super();
        this.interfaceProjectLoaderFactory =
            new DefaultLogiQLProjectLoaderFactory();
        this.refinementProjectLoaderFactory = this.interfaceProjectLoaderFactory;
    }

    public LoadInterfaceAndRefinementProjects
        setInterfaceProjectLoaderFactory(ILogiQLProjectLoaderFactory factory)
    {
        this.interfaceProjectLoaderFactory = factory;
        return this;
    }

    public ILogiQLProjectLoaderFactory getInterfaceProjectLoaderFactory() {
        return this.interfaceProjectLoaderFactory;
    }

    public LoadInterfaceAndRefinementProjects
        setRefinementProjectLoaderFactory(ILogiQLProjectLoaderFactory factory)
    {
        this.refinementProjectLoaderFactory = factory;
        return this;
    }

    public ILogiQLProjectLoaderFactory getRefinementProjectLoaderFactory() {
        return this.refinementProjectLoaderFactory;
    }

    @Override
    protected void onInterfaceVisit(IMutableSpecSymbolTable symbolTable,
                                    Interface interfaze)
    {
        ProjectLoader loader = new ProjectLoader(symbolTable.getLibraryLocation(),
                                                 interfaze.getName(),
                                                 interfaze.getName(),
                                                 getInterfaceProjectLoaderFactory());
        interfaze.setLogiQLProject(loader.run());
        SemanticException.throwExceptionIfContainsMessages(loader.getMessages());
    }

    @Override
    protected void onRefinementVisit(IMutableSpecSymbolTable symbolTable,
                                     Refinement refinement)
    {

        // For a refinement r1 of interface type Foo, the project directory is
        // projectLocation(libraryLocation, "Foo") while "r1" goes to the factory as the instance
        // name.
        ProjectLoader loader = new ProjectLoader(symbolTable.getLibraryLocation(),
                                                 refinement.getType().getName(),
                                                 refinement.getName(),
                                                 getRefinementProjectLoaderFactory());
        refinement.setLogiQLProject(loader.run());
        SemanticException.throwExceptionIfContainsMessages(loader.getMessages());

    }

}
