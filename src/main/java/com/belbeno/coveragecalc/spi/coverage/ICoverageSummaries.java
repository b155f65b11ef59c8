/*
 * Looks up coverage summaries by name, with a shared empty instance for when there is no coverage
 * data.
 */
package com.belbeno.coveragecalc.spi.coverage;

public interface ICoverageSummaries
{
    /**
     * The empty instance lists no names and returns null for every lookup, so callers must
     * null-check getSummary.
     */
    ICoverageSummaries EMPTY_SUMMARY = new ICoverageSummaries()
    {
        private final String[] coverageNames = new String[0];

        @Override
        public String[] getCoverageNames()
        {
            return coverageNames;
        }

        @Override
        public ICoverageSummary getSummary(String name)
        {
            return null;
        }
    };

    /**
     * @return String array of coverage data titles.
     */
    String[] getCoverageNames();
    ICoverageSummary getSummary(String name);
}
