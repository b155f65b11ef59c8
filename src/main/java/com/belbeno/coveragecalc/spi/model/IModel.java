package com.belbeno.coveragecalc.spi.model;

public interface IModel
{
    /**
     * @return the groups in the model.
     */
    ICoverageGroup[] getCoverageGroups();
    /**
     * Looks up one group by name; getCoverageGroups returns the full set.
     */
    ICoverageGroup getCoverageGroup(String name);
}
