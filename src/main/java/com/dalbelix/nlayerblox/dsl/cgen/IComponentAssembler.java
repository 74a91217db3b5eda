/*
 * Processor whose run() produces the assembled LogiQL project for a component.
 */
package com.dalbelix.nlayerblox.dsl.cgen;

import com.dalbelix.nlayerblox.ast.IProcessor;
import com.dalbelix.nlayerblox.logiql.project.ILogiQLProject;

public interface IComponentAssembler extends IProcessor<ILogiQLProject> {
	
}
