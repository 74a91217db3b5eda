/*
 * Value pairing one LogiQL file with a set of clauses, compared and hashed on both fields.
 */
package com.dalbelix.nlayerblox.dsl.semantics;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableSet;
import com.dalbelix.nlayerblox.logiql.syntax.Clause;

import java.util.Set;

public class ClauseInfo {

	private LogiQLFile file;
	private Set<Clause> clauses;
	
	public ClauseInfo(LogiQLFile file, Set<Clause> clauses) {
		this.file = file;
		this.clauses = clauses;
	}

	/**
	 * Returns a new immutable copy on each call, so callers cannot change the stored set through
	 * it; the set passed to the constructor is held as given.
	 */
	public ImmutableSet<Clause> getClauses() {
		return ImmutableSet.copyOf(this.clauses);
	}

	public LogiQLFile getFile() {
		return file;
	}
	
	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (!(object instanceof ClauseInfo))
			return false;
		ClauseInfo other = (ClauseInfo) object;
		// Compares immutable copies, which have set equality, so two instances with equal files
		// and the same clauses are equal whatever kind of Set each one holds.
		return Objects.equal(other.getClauses(), this.getClauses()) &&
				Objects.equal(other.getFile(), this.getFile());
	}
	
	@Override
	public int hashCode() {
		return Objects.hashCode(file, clauses);
	}
	
	@Override
	public String toString() {
		// Needs a non-null file, since it reads the file's absolute path.
		return file.getFile().getAbsolutePath() + " -> " + clauses;
	}
}
