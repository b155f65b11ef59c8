package com.belbeno.coveragecalc.impl;

import com.belbeno.coveragecalc.spi.coverage.ICoverageSummaries;
import com.belbeno.coveragecalc.spi.coverage.ICoverageSummary;

import java.util.HashMap;
import java.util.Map;

/**
 * The Class DefaultCoverageSummaries.
 */
public class DefaultCoverageSummaries implements ICoverageSummaries {
  /**
   * Instantiates a new coverage summaries.
   *
   * @param summaryMap Can be null, in which case 0 coverage is assumed.
   */
  public DefaultCoverageSummaries(Map<String, ICoverageSummary> summaryMap) {
    // A null map leaves this empty, so every lookup returns null. The entries are copied in, so
    // later changes to the passed map are not seen here.
    if (summaryMap != null) {
      summaries.putAll(summaryMap);
    }
  }
  
  
  /**
   * Gets the coverage names.
   *
   * @return the coverage names
   */
  @Override
  public String[] getCoverageNames() {
    // Names come out in HashMap order, not insertion order.
    return summaries.keySet().toArray(new String[summaries.size()]);
  }

  /**
   * Gets the summary.
   *
   * @param coverageName the coverage name
   * @return the summary
   */
  @Override
  public ICoverageSummary getSummary(String coverageName) {
    // Returns null for a name with no summary. The scoring treats that as 0 of 0.
    return summaries.get(coverageName);
  }
  
  
  private Map<String, ICoverageSummary> summaries = new HashMap<>();
}
