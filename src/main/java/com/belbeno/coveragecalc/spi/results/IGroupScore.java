/*
 * Read-only score of one group: its value, maximum and per-member scores.
 */
package com.belbeno.coveragecalc.spi.results;

public interface IGroupScore
{
    String getName();
    double getScore();
    double getMax();
    IMemberScore[] getMemberScores();
}
