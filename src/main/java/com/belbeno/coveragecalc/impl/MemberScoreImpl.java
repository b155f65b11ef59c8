package com.belbeno.coveragecalc.impl;

import com.belbeno.coveragecalc.spi.results.IMemberScore;

/**
 * The Class MemberScoreImpl.
 */
public class MemberScoreImpl implements IMemberScore
{
  
  /**
   * Instantiates a new member score.
   *
   * @param name the name
   * @param score the score
   * @param max the max
   * @param covered Number of covered assets within this group
   * @param uncovered Number of uncovered assets within the group
   * @param total Total number of assets within the group
   */
  MemberScoreImpl(String name, double score, double max, int covered, int uncovered, int total) {
    // Values are stored as given. Covered, uncovered and total are not checked against each other,
    // and score is not checked against max.
    m_name = name;
    m_score = score;
    m_max = max;
    m_covered = covered;
    m_uncovered = uncovered;
    m_total = total;
  }
  
  /**
   * Gets the name.
   *
   * @return the name
   */
  @Override
  public String getName()
  {
    return m_name;
  }

  /**
   * Gets the score.
   *
   * @return the score
   */
  @Override
  public double getScore()
  {
    return m_score;
  }

  /**
   * Gets the max.
   *
   * @return the max
   */
  @Override
  public double getMax()
  {
    return m_max;
  }

  /**
   * Gets the delta.
   *
   * @return the delta
   */
  @Override
  public double getDelta()
  {
    // These are the points still missing. Example: a max of 2.5 and a score of 1.5 give a delta of
    // 1.0. A member with a zero total scores 0 of 0 by asset count, so its delta is 0.
    return m_max - m_score;
  }

  /**
   * Gets the covered assets within the group.
   *
   * @return the covered assets within the group
   */
  @Override
  public int getCoveredAssetCount() {
    return m_covered;
  }
  
  /**
   * Gets the uncovered assets within the group.
   *
   * @return the uncovered assets within the group
   */
  @Override
  public int getUncoveredAssetCount() {
    return m_uncovered;
  }
  
  /**
   * Gets the total assets within the group;
   *
   * @return the total assets within the group
   */
  @Override
  public int getTotalAssets() {
    return m_total;
  }
  
  /** The name. */
  private final String m_name;
  
  /** The score. */
  private final double m_score;
  
  /** The max. */
  private final double m_max;
  
  /** The covered. */
  private final int m_covered;
  
  /** The uncovered. */
  private final int m_uncovered;
  
  /** The total. */
  private final int m_total;
}
