/*
 * Writes a project descriptor file, with one entry for each qualified name under each
 * TypeIndicator. The constructor opens the file for writing at once, creating or truncating it.
 * write emits the entries, grouped by type in a fixed order, and close releases the writer, so
 * write must come before close. Each entry is the qualified name, a comma and a tab, then the
 * indicator's string form, followed by a blank line.
 */
package com.dalbelix.nlayerblox.dsl.cgen;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.dalbelix.nlayerblox.logiql.project.TypeIndicator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class LogiQLProjectDescriptorsWriter implements AutoCloseable {

    /**
     * Maps each type indicator to the qualified names filed under it; names within one type come
     * out in the Set's iteration order.
     */
    private  ImmutableMap<TypeIndicator,Set<String>> descriptors;
    private  FileWriter                              descriptorsWriter;

    public
    LogiQLProjectDescriptorsWriter(File                                     file,
                                   ImmutableMap<TypeIndicator,Set<String>>  descriptors)
                                                         throws IOException
    {
        this.descriptors = descriptors;
        descriptorsWriter = new FileWriter(file);
    }

    @Override
    public void
    close() throws Exception {
        // The constructor either assigns the writer or throws, so on a built object this check
        // only guards a null writer.
        if (Optional.fromNullable(descriptorsWriter).isPresent()) {
            descriptorsWriter.close();
        }
    }

    public void
    write() throws IOException {
        for (TypeIndicator typeIndicator : sort(descriptors.keySet())) {
            for (String qualifiedName : descriptors.get(typeIndicator)) {
                // For example, name n under MODULE gives "n,", a tab, MODULE's string form, then
                // two newlines.
                String descriptor = qualifiedName + ",\t" + typeIndicator + "\n\n";
                descriptorsWriter.write(descriptor);
            }
        }
    }

    /**
     * Orders the type indicators as project name first, then libraries, then modules, then every
     * other indicator. Because the input is a map's key set, each indicator appears at most once,
     * so each of the first three lists holds zero or one entry. The others keep the key set's
     * iteration order.
     */
    private List<TypeIndicator>
    sort(Set<TypeIndicator> typeIndicators) {
        List<TypeIndicator> projectNames = new LinkedList<>();
        List<TypeIndicator> modules      = new LinkedList<>();
        List<TypeIndicator> libraries    = new LinkedList<>();
        List<TypeIndicator> rest         = new LinkedList<>();

        for (TypeIndicator typeIndicator : typeIndicators) {
            switch (typeIndicator) {
            case PROJECT_NAME:
                projectNames.add(typeIndicator);
                break;
            case MODULE:
                modules.add(typeIndicator);
                break;
            case LIBRARY:
                libraries.add(typeIndicator);
                break;
            default:
                rest.add(typeIndicator);
                break;
            }
        }

        // The first list is reused as the result: libraries, modules and the rest are appended
        // after the project name.
        projectNames.addAll(libraries);
        projectNames.addAll(modules);
        projectNames.addAll(rest);
        return projectNames;
    }
}
