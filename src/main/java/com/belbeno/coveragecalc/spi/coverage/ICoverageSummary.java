package com.belbeno.coveragecalc.spi.coverage;

/**
 * The base data for a coverage.
 */
public interface ICoverageSummary
{
    String getName();
    int getCovered();
    int getUncovered();
    int getOther();
    /**
     * Total is supplied directly; this interface doesn't derive it from the other counts.
     */
    int getTotal();
    double getPercentageCovered();
}
