package com.belbeno.coveragecalc.impl;

import com.belbeno.coveragecalc.spi.model.ICoverageGroup;
import com.belbeno.coveragecalc.spi.model.ICoverageGroupMember;

import java.util.ArrayList;

/**
 * The Class DefaultCoverageGroup.
 */
public class DefaultCoverageGroup implements ICoverageGroup {
  /**
   * @param name The name to use.
   * @param type the type
   * @return the builder 
   */
  public static DefaultCoverageGroupBuilder newBuilder(String name, TYPE type) {
    // The weight stays 0 until setWeight is called. A group left at 0 gets no share of the scale
    // while other groups with assets carry weight.
    return new DefaultCoverageGroupBuilder(name, type);
  }
  
  /**
   * Instantiates a new coverage group.
   *
   * @param builder the builder
   */
  private DefaultCoverageGroup (DefaultCoverageGroupBuilder builder) {
    // The builder's members are copied into a new array, so members added to the builder after
    // build() do not reach this group. memberWeightTotal is likewise the sum at build time.
    this.name = builder.name;
    this.type = builder.type;
    this.weight = builder.weight;
    this.memberWeightTotal = builder.memberWeightTotal;
    this.members = builder.members.toArray(new DefaultCoverageGroupMember[builder.members.size()]);
    for (DefaultCoverageGroupMember member : members) {
      member.setParent(this);
    }
  }
  
  /**
   * The Class DefaultCoverageGroupBuilder.
   */
  public static class DefaultCoverageGroupBuilder {
    
    /**
     * Instantiates a new default coverage group builder.
     *
     * @param name the name
     * @param type the type
     */
    private DefaultCoverageGroupBuilder(String name, TYPE type) {
      this.name = name;
      this.type = type;
    }
    
    /**
     * Sets the weight.
     *
     * @param weight the weight
     * @return the default coverage group builder
     */
    public DefaultCoverageGroupBuilder setWeight(double weight) {
      this.weight = weight;
      return this;
    }
    
    /**
     * Adds the member.
     *
     * @param newMember the new member
     * @return default coverage group builder
     */
    public DefaultCoverageGroupBuilder addMember(DefaultCoverageGroupMember newMember) {
      // There is no duplicate check. Adding the same member twice lists it twice and counts its
      // weight twice in the total.
      this.members.add(newMember);
      memberWeightTotal += newMember.getWeight();
      return this;
    }
    
    /**
     * Builds the group.
     *
     * @return the default coverage group
     */
    public DefaultCoverageGroup build() {
      // Each call builds a separate group from the builder's current state.
      return new DefaultCoverageGroup(this);
    }
    
    /** The name. */
    private final String name;
    
    /** The type. */
    private final TYPE type;
    
    /** The weight. */
    private double weight;
    
    /** The member weight total. */
    private double memberWeightTotal = 0.0d;
    
    /** The members. */
    private ArrayList<DefaultCoverageGroupMember> members = new ArrayList<>();
  }
  
  /**
   * Gets the group type.
   *
   * @return the group type
   */
  @Override
  public TYPE getGroupType() {
    return type;
  }

  /**
   * Gets the members.
   *
   * @return the members
   */
  @Override
  public ICoverageGroupMember[] getMembers() {
    // Returns the group's own array on every call, not a copy.
    return this.members;
  }

  /**
   * Gets the parent.
   *
   * @return the parent
   */
  @Override
  public ICoverageGroup getParent() {
    // A DefaultCoverageGroup is always top-level, so it has no parent.
    return null;
  }  

  @Override
  public String getName() {
    return name;
  }

  @Override
  public double getWeight() {
    return weight;
  }
  
  /**
   * Gets the member total weight of all members in this group.
   *
   * @return the member total weight 
   */
  @Override
  public double getMemberTotalMemberWeight() {
    return memberWeightTotal;
  }
  
  /** The name. */
  private final String name;
  
  /** The weight. */
  private final double weight;
  
  /** The type. */
  private final TYPE type;
  
  /** The member weight total. */
  private final double memberWeightTotal;
  
  /** The members. */
  private final DefaultCoverageGroupMember[] members;
}
