package com.belbeno.coveragecalc.spi.model;

/**
 * Because a group is also a member, groups can nest inside other groups.
 */
public interface ICoverageGroup extends ICoverageGroupMember
{
    enum TYPE
    {
        DEPENDENT,
        EXCLUSIVE,
        UNRELATED
    }

    /**
     * @return the TYPE of this group's members.
     */
    TYPE getGroupType();

    /**
     * @return the group's member list as an array
     */
    ICoverageGroupMember[] getMembers();

    double getMemberTotalMemberWeight();
}
