/*
 * A placeholder project, built only through newInstance, with empty base directory and type, the
 * reserved dummy project name, and a DummyModule also recorded as its MODULE descriptor.
 */
package com.dalbelix.nlayerblox.logiql.project;

import com.google.common.collect.Sets;
import com.dalbelix.nlayerblox.IDummy;
import com.dalbelix.nlayerblox.dsl.semantics.ISpecSymbolTable;

import java.io.Serializable;

public final class DummyProject extends DefaultLogiQLProject implements IDummy, Serializable {

    private DummyProject() {
	super("", "", ISpecSymbolTable.ReservedNames.DUMMY_PROJECT);
	// The module is assigned directly, since setModule would throw while the MODULE descriptor is
	// still empty.
	module = new DummyModule();
	
	descriptors.put(TypeIndicator.PROJECT_NAME, Sets.newHashSet(ISpecSymbolTable.ReservedNames.DUMMY_PROJECT));
	descriptors.put(TypeIndicator.MODULE, Sets.newHashSet(ISpecSymbolTable.ReservedNames.DUMMY_MODULE));
    }
    
    public static final DummyProject newInstance(){
	return new DummyProject();
    }
    
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && obj instanceof DummyProject;
    }

    private static final long serialVersionUID = 2283299288863078940L;
}
