package com.belbeno.coveragecalc.spi.model;

/**
 * Implemented by plain contributions and by groups alike. Following getParent upward ends at a
 * top-level group, whose parent is null. Weights only compare members that share the same parent.
 */
public interface ICoverageGroupMember
{
    /**
     * @return the group instance this group is a member of. Top level groups return a null.
     */
    ICoverageGroup getParent();

    /**
     * The name of the coverage contribution. This will be used to associate user provided
     * coverage statistics with the coverage contribution.
     *
     * @return the name of the contribution
     */
    String getName();

    /**
     * Gets relative weight of the member in relation to its peers. The sum of relative
     * weights from members within a group do not need add up to 1. That means if there
     * are two members within a group, it does not matter if one has a relative weight of
     * 0.25 and the other a relative weight of 0.75 vs. 0.50, or 1. All that matters is
     * the two relative weights inform us of the proportional contribution of one
     * member vs another.
     *
     * @return the relative weight of the member.
     */
    double getWeight();
}
