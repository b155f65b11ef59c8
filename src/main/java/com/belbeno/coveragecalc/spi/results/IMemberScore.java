/*
 * Read-only score of one group member, with its maximum, delta and asset counts.
 */
package com.belbeno.coveragecalc.spi.results;

public interface IMemberScore
{
    String getName();
    double getScore();
    double getMax();
    double getDelta();

    int getCoveredAssetCount();
    int getUncoveredAssetCount();
    int getTotalAssets();
}
