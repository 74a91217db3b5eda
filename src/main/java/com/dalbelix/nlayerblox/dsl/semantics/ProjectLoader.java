/*
 * Processor that loads a LogiQL project from the library location through a factory-made loader
 * and collects its messages. The constructor picks the delegate: the factory's loader when a
 * location resolves, otherwise an inline loader that returns a DummyProject with no messages. run
 * turns exceptions into messages and yields a fresh DummyProject whenever the collected messages
 * hold errors, leaving callers to read problems from getMessages.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.LayerBloxDebug;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.NLayerBloxException;
import com.dalbelix.nlayerblox.ast.AbstractProcessor;
import com.dalbelix.nlayerblox.ast.IProcessor;
import com.dalbelix.nlayerblox.logiql.project.AbstractLogiQLProject;
import com.dalbelix.nlayerblox.logiql.project.DummyProject;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;
import com.dalbelix.nlayerblox.util.MessageUtils;

import java.io.File;
import java.util.List;

public class ProjectLoader extends AbstractProcessor<ILogiQLProject> {

    private IProcessor<ILogiQLProject> projectLoader;

    public ProjectLoader(String libraryLocation,
                         String typeName,
                         String instanceName,
                         ILogiQLProjectLoaderFactory factory)
    {
        super(AbstractLogiQLProject.projectLocation(libraryLocation, typeName));
        // When no location results for this library location and type name, the factory is never
        // called.
        if (Optional.fromNullable(getLocation()).isPresent()) {
            this.projectLoader = factory.newProjectLoader(new File(libraryLocation),
                                                          typeName,
                                                          instanceName);
        } else {
            this.projectLoader =
                new IProcessor<ILogiQLProject>() {
                    // One dummy per loader, so repeated runs return the same instance.
                    DummyProject dummy = DummyProject.newInstance();
                    ImmutableList<Message> msgs = ImmutableList.of();

                    public File getLocation() {
                        return dummy.getBaseDir();
                    }

                    public List<? extends Message> getMessages() {
                        return msgs;
                    }

                    public ILogiQLProject run() {
                        return dummy;
                    }
                };
        }
    }

    public ILogiQLProject run() {
        ILogiQLProject p = null;
        try {
            // Drop messages of earlier runs to avoid duplicates.
            messages.clear();
            p = this.projectLoader.run();
            messages.addAll(this.projectLoader.getMessages());
        } catch (NLayerBloxException nex) {
            messages.addAll(nex.getMessages());
        } catch (Exception ex) {
            messages.add(new Message.Error(ex.getMessage()));
            LayerBloxDebug.debug(ex);
        }
        // With errors, the delegate's result is discarded even if it returned one.
        return (MessageUtils.hasErrors(messages) ? DummyProject.newInstance() : p);
    }
    
}
