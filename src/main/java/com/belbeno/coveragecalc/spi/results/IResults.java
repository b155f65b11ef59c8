/*
 * Top-level outcome of a coverage calculation: an overall score and maximum, plus lookups of group
 * or member scores by name.
 */
package com.belbeno.coveragecalc.spi.results;

public interface IResults
{
    int DEFAULT_SCALE = 10;

    /**
     * Result with no data: the score and max are both 0.0 and every name lookup returns null, so
     * callers must null-check lookups.
     */
    IResults EMPTY_RESULT = new IResults()
    {
        @Override
        public double getScore()
        {
            return 0.0d;
        }

        @Override
        public double getMax()
        {
            return 0.0d;
        }

        @Override
        public IGroupScore getGroupScore(String groupName)
        {
            return null;
        }

        @Override
        public IMemberScore getMemberScore(String memberName)
        {
            return null;
        }
    };

    double getScore();
    double getMax();
    IGroupScore getGroupScore(String groupName);
    IMemberScore getMemberScore(String memberName);
}
