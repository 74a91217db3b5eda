package com.dalbelix.nlayerblox.logiql.project;

import java.util.Objects;

/**
 * Represents the raw signature of a predicate: its name and number of arguments.
 * 
 */
public class RawSignature{
    
    public RawSignature(String predicateName, int numberOfArguments){
	this.predicateName = predicateName;
	this.numberOfArguments = numberOfArguments;
    }
    
    /**
     * @return the name of the predicate.
     */
    public String getPredicateName() {
        return predicateName;
    }
    
    /**
     * Returns the number of arguments of the predicate.
     */
    public int getNumberOfArguments(){
	return numberOfArguments;
    }
    
    @Override
    public boolean equals(Object obj) {
	if(obj == this) return true;
	if(!(obj instanceof RawSignature)) return false;
	RawSignature other = RawSignature.class.cast(obj);
	// Both name and arity must match, so the same name with a different argument count is a
	// different signature.
	return 	Objects.equals(getNumberOfArguments(), other.getNumberOfArguments()) &&
		Objects.equals(getPredicateName(), other.getPredicateName());
    }
    
    @Override
    public int hashCode(){
	return Objects.hash(getNumberOfArguments(), getPredicateName());
    }
    
    @Override
    public String toString(){
	StringBuilder builder = new StringBuilder();
	// Renders numbered placeholders, e.g. name "p" with 3 arguments gives "p($1, $2, $3)", and 0
	// arguments gives "p()".
	builder.append(predicateName + "(");
	if(numberOfArguments > 0){
	    int i = 1;
	    builder.append("$" + i);
	    for(; i < numberOfArguments; i++){
		builder.append(", $" + (i + 1));
	    }
	}
	
	builder.append(")");
	
	return builder.toString();
    }
    
    /**
     * The name of the predicate.
     */
    private String predicateName;
    
    private int numberOfArguments;
}
