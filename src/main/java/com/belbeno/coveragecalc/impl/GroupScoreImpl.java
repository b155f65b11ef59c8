package com.belbeno.coveragecalc.impl;

import com.belbeno.coveragecalc.spi.results.IGroupScore;
import com.belbeno.coveragecalc.spi.results.IMemberScore;

import java.util.ArrayList;

/**
 * The Class GroupScoreImpl.
 */
public class GroupScoreImpl implements IGroupScore
{
  /**
   * Instantiates a new group score.
   *
   * @param name the name
   */
  public GroupScoreImpl(String name)
  {
    // Score and max start at 0, so a group with no members reports 0 of 0.
    this.name = name;
  }

  /**
   * Gets the members scores.
   *
   * @return the members scores
   */
  @Override
  public IMemberScore[] getMemberScores()
  {
    // Returns a new array on each call, in the order the members were added.
    return memberScores.toArray(new IMemberScore[memberScores.size()]);
  }

  /**
   * Gets the name.
   *
   * @return the name
   */
  @Override
  public String getName()
  {
    return name;
  }

  /**
   * Gets the score.
   *
   * @return the score
   */
  @Override
  public double getScore()
  {
    return groupScore;
  }

  /**
   * Gets the max.
   *
   * @return the max
   */
  @Override
  public double getMax()
  {
    return maxScore;
  }

  /**
   * Adds the member score.
   *
   * @param memberScore the member score to add
   */
  void addMemberScore(IMemberScore memberScore)
  {
    // Score and max are running sums of the members added so far. Nothing is ever removed, and
    // adding the same member twice counts it twice.
    groupScore += memberScore.getScore();
    maxScore += memberScore.getMax();
    memberScores.add(memberScore);
  }

  /** The member scores. */
  private ArrayList<IMemberScore> memberScores = new ArrayList<>();
  
  /** The group score. */
  private double groupScore = 0.0d;
  
  /** The max score. */
  private double maxScore = 0.0d;
  
  /** The name. */
  private final String name;
}
