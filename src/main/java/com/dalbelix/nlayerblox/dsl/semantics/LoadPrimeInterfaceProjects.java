/*
 * Semantic pass that gives each primed interface type reference its own LogiQL project, cloned
 * from the project of the unprimed interface it names. The base interface must already carry a
 * project, since both the cloner and the directory check read it, so this pass has to run after
 * projects are loaded, as LoadInterfaceAndRefinementProjects does. The clone is stored on the
 * interface the table resolves for the primed name, and the cloner's messages plus any
 * clashing-directory warning go to SemanticException together.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SemanticException;
import com.dalbelix.nlayerblox.dsl.syntax.Interface;
import com.dalbelix.nlayerblox.dsl.syntax.InterfaceTypeRef;
import com.dalbelix.nlayerblox.logiql.project.AbstractLogiQLProject;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class LoadPrimeInterfaceProjects extends DslSemanticAction {

    private ILogiQLProjectLoaderFactory interfaceProjectLoaderFactory;

    public LoadPrimeInterfaceProjects() {
        super();
        this.interfaceProjectLoaderFactory
            = new DefaultLogiQLProjectLoaderFactory();
    }

    public ILogiQLProjectLoaderFactory getInterfaceProjectLoaderFactory() {
        return this.interfaceProjectLoaderFactory;
    }

    public void setInterfaceProjectLoaderFactory(ILogiQLProjectLoaderFactory factory) {
        this.interfaceProjectLoaderFactory = factory;
    }

    @Override
    protected void onInterfaceTypeRefVisit(IMutableSpecSymbolTable symbolTable,
                                           InterfaceTypeRef interfaceTypeRef)
    {
        // Only primed references are cloned; unprimed ones keep whatever project their interface
        // already has.
        if (! interfaceTypeRef.isPrime()) { return; }

        Interface baseInterface = symbolTable.lookupInterface(interfaceTypeRef.getStartLine(),
                                                              interfaceTypeRef.getUnprimedName());

        PrimeProjectCloner cloner = new PrimeProjectCloner(symbolTable.getCodeGenLocation(),
                                                           baseInterface,
                                                           interfaceTypeRef);

        ILogiQLProject clonedProject = cloner.run();
        // The primed name must itself be declared in the table; otherwise this lookup takes
        // SpecSymbolTable's undeclared-interface path.
        symbolTable.lookupInterface(interfaceTypeRef).setLogiQLProject(clonedProject);
        List<Message> messages = new LinkedList<>();
        messages.addAll(cloner.getMessages());
        // A directory named after the primed reference beside the base project signals an on-disk
        // copy; it only produces a warning, and the in-memory clone stays in use.
        if (primeProjectExistsInFileSystem(baseInterface.getLogiQLProject().getBaseDir(),
                                           interfaceTypeRef))
        {
            messages.add(new Message.Warning(interfaceTypeRef.getName()
                                     + " exists as a clone of "
                                     + baseInterface.getName()
                                     + ". Ignoring it"));
        }
        SemanticException.throwExceptionIfContainsMessages(messages);
    }

    private boolean primeProjectExistsInFileSystem(File baseDir,
                                                   InterfaceTypeRef ref)
    {
        File primeProjectDir =
            AbstractLogiQLProject.projectLocation(baseDir,
                                                  ref.getName());
        return (primeProjectDir.exists() && primeProjectDir.isDirectory());

    }

}
