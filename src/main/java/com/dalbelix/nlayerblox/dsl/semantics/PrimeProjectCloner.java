/*
 * Builds the LogiQL project for a primed interface by copying the base interface's project and
 * renaming it to the primed reference's name. Its processor location is the base interface's
 * directory under the code-generation location. Failures do not escape run: they become messages,
 * and run then returns a DummyProject.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.collect.ImmutableMap;
import com.dalbelix.nlayerblox.LayerBloxDebug;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.NLayerBloxException;
import com.dalbelix.nlayerblox.ast.AbstractProcessor;
import com.dalbelix.nlayerblox.dsl.syntax.Interface;
import com.dalbelix.nlayerblox.logiql.project.AbstractLogiQLProject;
import com.dalbelix.nlayerblox.logiql.project.DefaultLogiQLProject;
import com.dalbelix.nlayerblox.logiql.project.DummyProject;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;

public class PrimeProjectCloner extends AbstractProcessor<ILogiQLProject> {

    private Interface baseInterface;
    private IInterfaceTypeRef ref;

    public PrimeProjectCloner(String codeGenLoc,
                              Interface baseInterface,
                              IInterfaceTypeRef ref)
    {
        super(AbstractLogiQLProject.projectLocation(codeGenLoc, baseInterface.getName()) );
        this.baseInterface = baseInterface;
        this.ref = ref;
    }
    
    @Override
    public ILogiQLProject run() {
        // Starting from a dummy means any failure below returns it rather than null.
        ILogiQLProject clonedProject = DummyProject.newInstance();
        try {
            DefaultLogiQLProject copy = DefaultLogiQLProject.copy(baseInterface.getLogiQLProject());
            // Every reference to the base name is renamed to the primed name in the copy, the
            // module's name included.
            copy.updateDescriptors(ImmutableMap.of(baseInterface.getName(), ref.getName()));
            // The module is rebuilt with the same parent and files but the primed name, so for
            // base A and reference B its directory becomes the parent joined with B.
            copy.setModule(new LogiQLModule(copy.getModule().getDirectory().getParentFile(),
                    ref.getName(), copy.getModule().getLogiQLFiles()));
            clonedProject = copy;
        } catch (NLayerBloxException nblox) {
            messages.addAll(nblox.getMessages());     
        } catch (Exception ex) {
            LayerBloxDebug.debug(ex);
            messages.add(new Message.Error(ex.getMessage()));
        }
        return clonedProject; 
    }

}
