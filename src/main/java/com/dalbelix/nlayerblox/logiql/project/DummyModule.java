/*
 * A placeholder module with an empty location path, the reserved dummy-module name and an empty
 * list as its third constructor argument.
 */
package com.dalbelix.nlayerblox.logiql.project;

import com.dalbelix.nlayerblox.IDummy;
import com.dalbelix.nlayerblox.dsl.semantics.ILogiQLModule;
import com.dalbelix.nlayerblox.dsl.semantics.ISpecSymbolTable;
import com.dalbelix.nlayerblox.dsl.semantics.LogiQLModule;

import java.io.File;
import java.util.LinkedList;

public class DummyModule extends LogiQLModule implements IDummy, ILogiQLModule {

    private static final long serialVersionUID = 1L;

    public DummyModule() {
	super(new File(""), ISpecSymbolTable.ReservedNames.DUMMY_MODULE, new LinkedList<>());
    }

}
