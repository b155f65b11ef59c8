package com.belbeno.coveragecalc.impl;

import com.belbeno.coveragecalc.spi.model.ICoverageGroup;
import com.belbeno.coveragecalc.spi.model.IModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Class DefaultModel.
 */
public class DefaultModel implements IModel
{
  /**
   * @return the builder 
   */
  public static DefaultModelBuilder newBuilder() 
  {
    // Groups keep the order in which they are added to the builder.
    return new DefaultModelBuilder();
  }
  
  

  /**
   * Instantiates a new model.
   *
   * @param builder the builder
   */
  private DefaultModel (DefaultModelBuilder builder)
  {
    // Groups are copied into an array at build time, so groups added to the builder afterwards are
    // not in this model.
    this.coverageGroups = builder.coverageGroups.toArray(new ICoverageGroup[builder.coverageGroups.size()]);
    
    for (ICoverageGroup group : coverageGroups)
    {
      // With duplicate group names, both groups stay in the array, but lookup by name returns the
      // later one.
      nameToGroupMap.put(group.getName(), group);
    }
  }
  
  /**
   * The Class DefaultModelBuilder.
   */
  public static class DefaultModelBuilder {
    /**
     * Instantiates a new default model builder.
     */
    private DefaultModelBuilder() {
    }
    
    /**
     * Adds the coverage group.
     *
     * @param group the group
     */
    public void addCoverageGroup(ICoverageGroup group) {
      // Returns nothing, so calls cannot be chained. There is no null or duplicate check.
      coverageGroups.add(group);
    }
    
    /**
     * Builds the model.
     *
     * @return the default model
     */
    public DefaultModel build() {
      return new DefaultModel(this);
    }
    
    /** The coverage groups. */
    private ArrayList<ICoverageGroup> coverageGroups = new ArrayList<>();
    
    /** The scale. */
    private int scale;
  }

  /**
   * Gets the coverage groups.
   *
   * @return the coverage groups
   */
  @Override
  public ICoverageGroup[] getCoverageGroups()
  {
    // Returns the model's own array, not a copy.
    return this.coverageGroups;
  }

  /**
   * Gets the coverage group.
   *
   * @param groupName the group name
   * @return the coverage group
   */
  @Override
  public ICoverageGroup getCoverageGroup(String groupName)
  {
    // Returns null for an unknown name.
    return this.nameToGroupMap.get(groupName);
  }
  
  /** The coverage groups. */
  private final ICoverageGroup[] coverageGroups;
  
  /** The name to group map. */
  private final HashMap<String, ICoverageGroup> nameToGroupMap = new HashMap<>();
}
