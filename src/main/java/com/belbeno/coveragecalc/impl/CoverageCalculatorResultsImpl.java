package com.belbeno.coveragecalc.impl;

import com.belbeno.coveragecalc.spi.coverage.ICoverageSummaries;
import com.belbeno.coveragecalc.spi.coverage.ICoverageSummary;
import com.belbeno.coveragecalc.spi.model.ICoverageGroup;
import com.belbeno.coveragecalc.spi.model.ICoverageGroupMember;
import com.belbeno.coveragecalc.spi.model.IModel;
import com.belbeno.coveragecalc.spi.results.IGroupScore;
import com.belbeno.coveragecalc.spi.results.IMemberScore;
import com.belbeno.coveragecalc.spi.results.IResults;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class CoverageCalculatorResultsImpl.
 * 
 * scale: this is the scale.  E.g. should the results be scored on a 0-10 scale, a 0-100 scale, etc.  The default is 10.
 */
public class CoverageCalculatorResultsImpl implements IResults
{
  /**
   * Instantiates a new security coverage results.
   *
   * @param scale The scale to use.  e.g. score out of 10, score out of 100, etc
   * @param coverageModel the coverage model
   * @param coverageData the coverage data
   */
  public CoverageCalculatorResultsImpl(final int scale, final IModel coverageModel, final ICoverageSummaries coverageData)
  {
    m_coverageModel = coverageModel;
    m_coverageData = coverageData;
    m_scale = scale;

    // The order is fixed. normalize reads the per-group counts that summarizeCoverageCount fills
    // in, and calculate reads both the counts and the normalized weights.
    summarizeCoverageCount();
    normalize();
    calculate();
  }
  

  /**
   * Instantiates a new security coverage results.
   *
   * @param coverageModel the coverage model
   * @param coverageData the coverage data
   */
  public CoverageCalculatorResultsImpl(final IModel coverageModel, final ICoverageSummaries coverageData)
  {
    this(DEFAULT_SCALE, coverageModel, coverageData);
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
   * Gets the group score.
   *
   * @param grpName the group name
   * @return the group score
   */
  @Override
  public IGroupScore getGroupScore(final String grpName)
  {
    return groupScores.get(grpName);
  }

  /**
   * Gets the member score.
   *
   * @param memberName memberName
   * @return the member score
   */
  @Override
  public IMemberScore getMemberScore(final String memberName)
  {
    return memberScores.get(memberName);
  }

  /**
   * Summarize coverage count.
   */
  private void summarizeCoverageCount() {
    // Every group gets an entry, even one with no members or no summaries, so the later
    // get(...).intValue() calls never unbox null. Groups that share a name share one entry, and
    // the last one written wins.
    for (ICoverageGroup grp : m_coverageModel.getCoverageGroups()) {
      int total = 0;
      
      for (ICoverageGroupMember member:grp.getMembers()) {
        // A member with no summary adds nothing, the same as a total of 0.
        ICoverageSummary coverage = m_coverageData.getSummary(member.getName());
        
        if (coverage != null) {
          total += coverage.getTotal();//Yes, may be 0.
        }
      }
      m_memberCoverageCount.put(grp.getName(), total);
    }
  }

  /**
   * normalize normalizes the weights of the <b>GROUPS</b> per the scale.
   */
  private void normalize() {
    // Only groups with a nonzero asset count share the scale. Example: weights 2 and 3 on a scale
    // of 10 give 4 and 6. If the second group has no assets, the first gets all 10.
    double total = 0.0d;

    for (ICoverageGroup grp : m_coverageModel.getCoverageGroups()) {
      if (m_memberCoverageCount.get(grp.getName()).intValue() != 0) {
        total += grp.getWeight();
      }
    }

    for (ICoverageGroup grp : m_coverageModel.getCoverageGroups()) {
      if (m_memberCoverageCount.get(grp.getName()).intValue() != 0) {
        // Groups with a zero count get no entry here. If every group has a zero count, total stays
        // 0 and nothing is divided by it.
        m_normalizedWeights.put(grp.getName(), grp.getWeight() / total * m_scale);
      }
    }
  }

  /**
   * Calculate.
   */
  private void calculate()
  {
    for (ICoverageGroup group : m_coverageModel.getCoverageGroups())
    {
      // Every group type falls to the default branch, so all groups are scored by asset count.
      switch (group.getGroupType())
      {
        default:
          IGroupScore groupScore = getAssetCountBasedScore(group);
          m_score += groupScore.getScore();
          m_max += groupScore.getMax();
          // These maps are keyed by name, so a later group or member with the same name replaces
          // the earlier one here. Its score is still added to the totals.
          groupScores.put(groupScore.getName(), groupScore);
          
          for (IMemberScore memScore : groupScore.getMemberScores())
          {
            memberScores.put(memScore.getName(), memScore);
          }
          
          break;
      }
    }
    
    // Only the total score is rounded. m_max keeps its raw sum.
    m_score = round(m_score);
  }
  
  /**
   * Gets the asset based score.
   *
   * @param group the group
   * @return the asset based score
   */
  private IGroupScore getAssetCountBasedScore(ICoverageGroup group) {
    /*
     * Final score = score * weight
     * where:
     * score = coveredAssetCount / assetCount
     */
    GroupScoreImpl groupScore = new GroupScoreImpl(group.getName());
    
    // Each asset in the group is worth the same share of the group's normalized weight. Example: a
    // normalized weight of 4 over 8 assets gives 0.5 per asset, so a member with 3 of 5 covered
    // scores 1.5 out of 2.5.
    double memberWeight = 0.0d;
    
    int totalCoverage = m_memberCoverageCount.get(group.getName()).intValue();
    
    // The guard also keeps the lookup away from groups that normalize skipped, where it would
    // unbox null.
    if (totalCoverage > 0) {
      memberWeight = m_normalizedWeights.get(group.getName()) / totalCoverage;
    }
    
    int missingSummaries = 0;
    
    for (ICoverageGroupMember member : group.getMembers())
    {
      ICoverageSummary coverage = m_coverageData.getSummary(member.getName());
      
      // A missing summary is scored as 0 of 0, so it adds nothing to the score or the max.
      if (coverage == null) {
        ++missingSummaries;
        coverage = new DefaultCoverageSummary(member.getName(), 0, 0, 0);
      }
      
      MemberScoreImpl memberScore = new 
        MemberScoreImpl(
            member.getName(), 
            (coverage.getTotal()==0)?0:(memberWeight * coverage.getCovered()),  //score 
            memberWeight * coverage.getTotal(),  //max 
            coverage.getCovered(),
            coverage.getUncovered(),
            coverage.getTotal());
      
      groupScore.addMemberScore(memberScore);
    }
    
    if ((missingSummaries > 0) && (ms_logger.isDebugEnabled()))
    {
      ms_logger.debug("{} configurations in group: {} had no coverage data.  Assuming 0 of 0.", missingSummaries, group.getName());
    }
    
    return groupScore;
  }

  /**
   * Gets the classic score.
   *
   * @param group the group
   * @return the classic score
   */
  private IGroupScore getClassicScore(ICoverageGroup group)
  {
    GroupScoreImpl groupScore = new GroupScoreImpl(group.getName());
    
    //let's normalize the weights for the group.
    double memberWeightModifier = m_normalizedWeights.get(group.getName()) / (group.getMemberTotalMemberWeight()==0.0d?1.0d:group.getMemberTotalMemberWeight());

    int missingSummaries = 0;
    
    for (ICoverageGroupMember member : group.getMembers())
    {
      double memberWeight = memberWeightModifier * member.getWeight();
      
      ICoverageSummary coverage = m_coverageData.getSummary(member.getName());
      
      if (coverage == null)
      {
        ++missingSummaries;
        coverage = new DefaultCoverageSummary(member.getName(), 0, 0, 0);
      }
      
      MemberScoreImpl memberScore = new 
        MemberScoreImpl(
            member.getName(), 
            (coverage.getTotal()==0)?memberWeight:(memberWeight * coverage.getCovered()/coverage.getTotal()),  //score 
            memberWeight,  //max 
            coverage.getCovered(),
            coverage.getUncovered(),
            coverage.getTotal());
      
      groupScore.addMemberScore(memberScore);
    }
    
    if ((missingSummaries > 0) && (ms_logger.isDebugEnabled()))
    {
      ms_logger.debug("{} configurations in group: {} had no coverage data.  Assuming 0 of 0.", missingSummaries, group.getName());
    }
    
    return groupScore;
  }
  
  /**
   * Round.
   *
   * @param d the d
   * @return the to eight places double
   */
  private double round(double d) {
    // new BigDecimal(double) takes the exact binary value, so the half-up rounding at 8 decimals
    // works on that value, not on its printed form.
    return new BigDecimal(d).setScale(8, RoundingMode.HALF_UP).doubleValue();
  }

  /**
   * Groups come out in HashMap order, not model order. The weight shown is the model's raw group
   * weight, not the normalized one.
   */
  @Override
  public String toString()
  {
    StringBuilder bldr = new StringBuilder(nl);
    bldr.append(nl).append("===================================================================").append(nl);

    bldr.append(String.format("IResults:  Score: %-5.3f  Max: %-5.3f", getScore(), getMax())).append(nl);

    for (IGroupScore groupScore : groupScores.values())
    {
      double groupWeight = m_coverageModel.getCoverageGroup(groupScore.getName()).getWeight();

      bldr.append(nl).append(
          String.format("%-30.30s   %-5.2f    %-5.2f    %-5.2f", groupScore.getName(), groupWeight, groupScore.getMax(), groupScore.getScore()));

      for (IMemberScore memScore : groupScore.getMemberScores())
      {
        bldr.append(nl).append(String.format("    %-26.26s            %-5.2f    %-5.2f  (%d/%d)", memScore.getName(), memScore.getMax(), memScore.getScore(),
            memScore.getCoveredAssetCount(), memScore.getTotalAssets()));
      }
    }

    bldr.append(nl).append("===================================================================");
    return bldr.toString();
  }

  private HashMap<String,Double> m_normalizedWeights = new HashMap<String,Double>();
  private HashMap<String, IMemberScore> memberScores = new HashMap<String, IMemberScore>();
  private HashMap<String, IGroupScore> groupScores = new HashMap<String, IGroupScore>();
  private HashMap<String, Integer> m_memberCoverageCount = new HashMap<String,Integer>();
  private final int m_scale;
  private double m_score = 0.0d;
  private double m_max = 0.0d;

  private static final String nl = System.getProperty("line.separator");
  
  private static Logger ms_logger = LoggerFactory.getLogger(CoverageCalculatorResultsImpl.class); 
  private final IModel m_coverageModel;
  private final ICoverageSummaries m_coverageData;
}
