/*
 * Base for references to interface types, built from an unprimed name and a sequence of
 * decorations. Decorations enter through validateAndAddDecoration, which keeps the primes in one
 * unbroken run and counts them in countPrimes. getName and toString rebuild the primed name by
 * appending PRIME_ID_SUFFIX once per counted prime. Equality and hashing use that primed name
 * together with the decoration list.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.google.common.collect.ImmutableList;
import com.dalbelix.nlayerblox.dsl.semantics.IInterfaceTypeRef;
import com.dalbelix.nlayerblox.util.ListUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public abstract class AbstractInterfaceTypeRef extends DslAstNode
    implements IInterfaceTypeRef {

  private static final long serialVersionUID = -7037733812572545729L;

  protected String unprimedName;
  protected List<Decoration> decorations = new LinkedList<>();

  /**
   * Number of Prime decorations in the run; kept in step with decorations by
   * validateAndAddDecoration and read by isPrime and getPrimeName.
   */
  private int countPrimes;

  AbstractInterfaceTypeRef() { }

  @Override
  public String getName() { return getPrimeName(); }

  @Override
  public String getUnprimedName() { return unprimedName; }

  /**
   * Primes must form one contiguous run. Any decoration may be added while no prime exists or
   * while the last one is a prime, but a prime after a non-prime that follows the run throws.
   * Example: Derived, Prime, Prime, Extensional gives countPrimes 2, and a further Prime then
   * throws. Finding a prime in the list relies on Decoration equality by keyword.
   */
  protected void
  validateAndAddDecoration(Decoration decoration)
  {
    // first prime
    if(!decorations.contains(Prime.newInstance())) {
      decorations.add(decoration);
      countPrimes = (decoration instanceof Prime) ? 1 : 0;
    }
    // following primes
    else if(ListUtils.last
            (decorations).equals(Prime.newInstance())) {
      decorations.add(decoration);
      countPrimes = (decoration instanceof Prime)
        ? countPrimes + 1 : countPrimes;
    }
    // once a non-prime follows the primes, no further prime is allowed
    else if(decoration instanceof Prime) {
      throw new RuntimeException("Invalid sequence of primes");
    }
    else {
      decorations.add(decoration);
    }
  }

  @Override
  public ImmutableList<? extends Decoration> getDecorations() {
    return ImmutableList.copyOf(decorations);
  }

  @Override
  public boolean equals(Object obj) {
    if(!super.equals(obj)) {
      return false;
    }
    if(!(obj instanceof AbstractInterfaceTypeRef)) {
      return false;
    }
    AbstractInterfaceTypeRef other =
      AbstractInterfaceTypeRef.class.cast(obj);
    return Objects.equals(other.getName(), getName()) &&
      Objects.equals(other.getDecorations(), getDecorations());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getName(), getDecorations(), super.hashCode());
  }

  @Override
  public boolean isPrime() {
    return countPrimes > 0;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    int numDecorationParens = 0;
    // Each non-prime decoration wraps the name in keyword( ... ), so [Derived, Prime] on name A
    // prints derived( , then A with one PRIME_ID_SUFFIX, then ).
    for(Decoration decoration : decorations) {
      if(decoration instanceof Prime) { continue; }
      result.append(decoration.keyword());
      result.append("( ");
      numDecorationParens++;
    }
    result.append(getPrimeName());
    while(numDecorationParens > 0) {
      result.append(" )");
      numDecorationParens--;
    }
    return result.toString();
  }

  private String getPrimeName() {
    StringBuilder nameWithPrimes = new StringBuilder();
    nameWithPrimes.append(unprimedName);
    int i=0;
    while(i < countPrimes) {
      nameWithPrimes.append(PRIME_ID_SUFFIX);
      i++;
    }
    return nameWithPrimes.toString();
  }

}
