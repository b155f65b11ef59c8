package com.belbeno.coveragecalc.impl;

import com.belbeno.coveragecalc.spi.coverage.ICoverageSummary;

/**
 * The Class DefaultCoverageSummary.
 */
public class DefaultCoverageSummary implements ICoverageSummary {

  /**
   * Instantiates a new coverage summary.
   *
   * @param securityControlName the security control name
   * @param covered the covered
   * @param nonCovered the non covered
   * @param other the other
   */
  public DefaultCoverageSummary(String securityControlName, int covered, int nonCovered, int other) {
    this.securityControlName = securityControlName;
    this.covered = covered;
    this.nonCovered = nonCovered;
    this.other = other;
    // The total counts only covered and non-covered; other is kept but left out. Example: 3
    // covered, 1 non-covered and 2 other give a total of 4. The int sum can overflow on very large
    // counts.
    total = covered + nonCovered;
  }
  
  /**
   * Gets the name.
   *
   * @return the name
   */
  @Override
  public String getName() {
    return this.securityControlName;
  }

  /**
   * Gets the covered.
   *
   * @return the covered
   */
  @Override
  public int getCovered() {
    return covered;
  }

  /**
   * Gets the uncovered.
   *
   * @return the uncovered
   */
  @Override
  public int getUncovered() {
    return nonCovered;
  }

  /**
   * Gets the other.
   *
   * @return the other
   */
  @Override
  public int getOther() {
    return other;
  }

  /**
   * Gets the total.
   *
   * @return the total
   */
  @Override
  public int getTotal() {
    return total;
  }

  /**
   * Gets the percentage covered.
   *
   * @return the percentage covered
   */
  @Override
  public double getPercentageCovered() {
    // A zero total returns 0 instead of dividing by zero.
    if (total == 0) {
      return 0.0d;
    } else {
      // The cast avoids integer division: 3 of 4 gives 75.0, not 0.
      return 100 * ((double) covered / total);
    }
  }

  /** The security control name. */
  private String securityControlName;

  /** The covered. */
  private int covered;

  /** The non covered. */
  private int nonCovered;

  /** The other. */
  private int other;

  /** The total. */
  private int total;
}
