package com.belbeno.coveragecalc.impl;

import com.belbeno.coveragecalc.spi.model.ICoverageGroup;
import com.belbeno.coveragecalc.spi.model.ICoverageGroupMember;

/**
 * The Class DefaultCoverageGroupMember.
 */
public class DefaultCoverageGroupMember implements ICoverageGroupMember {
  /**
   * Instantiates a new coverage group member.
   *
   * @param name the name
   * @param weight the weight
   */
  public DefaultCoverageGroupMember(String name, double weight) {
    // The parent starts null and can only be set through the package-private setParent. The name
    // and weight are fixed once constructed.
    this.name = name;
    this.weight = weight;
  }
  
  /**
   * Gets the parent.
   *
   * @return the parent
   */
  @Override
  public ICoverageGroup getParent() {
    // Returns null until setParent has been called.
    return parent;
  }

  /**
   * Gets the name.
   *
   * @return the name
   */
  @Override
  public String getName() {
    return name;
  }

  /**
   * Gets the weight.
   *
   * @return the weight
   */
  @Override
  public double getWeight() {
    return weight;
  }

  /**
   * Sets the parent.
   *
   * @param parent the new parent
   */
  void setParent(ICoverageGroup parent) {
    this.parent = parent;
  }

  private final double weight;

  private final String name;

  private ICoverageGroup parent;
}
