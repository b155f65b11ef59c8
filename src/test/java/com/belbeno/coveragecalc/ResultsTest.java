/*
 * Scores a fixed model against hand-built asset counts and checks the total, the per-group and
 * per-member breakdowns, the text report and the edge cases. The scale is split among groups by
 * weight, but only among groups that hold countable assets. Each group's share is then spread
 * evenly over its assets, and a member earns its covered assets times that per-asset value.
 * model() and summaries() give every test fresh inputs, while COUNTS is shared data that no test
 * changes.
 */
package com.belbeno.coveragecalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belbeno.coveragecalc.impl.CoverageCalculatorResultsImpl;
import com.belbeno.coveragecalc.impl.DefaultCoverageGroup;
import com.belbeno.coveragecalc.impl.DefaultCoverageGroupMember;
import com.belbeno.coveragecalc.impl.DefaultCoverageSummaries;
import com.belbeno.coveragecalc.impl.DefaultCoverageSummary;
import com.belbeno.coveragecalc.impl.DefaultModel;
import com.belbeno.coveragecalc.spi.ResultsFactory;
import com.belbeno.coveragecalc.spi.coverage.ICoverageSummaries;
import com.belbeno.coveragecalc.spi.coverage.ICoverageSummary;
import com.belbeno.coveragecalc.spi.model.ICoverageGroup.TYPE;
import com.belbeno.coveragecalc.spi.model.IModel;
import com.belbeno.coveragecalc.spi.results.IGroupScore;
import com.belbeno.coveragecalc.spi.results.IMemberScore;
import com.belbeno.coveragecalc.spi.results.IResults;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Model: group A (weight 2) holds a1 and a2, group B (weight 3) holds b1.
 */
public class ResultsTest
{
  /**
   * Tolerance for sums such as 5 * 0.6 that need not come out exact in floating point.
   */
  private static final double EPS = 1e-9;

  private static IModel model()
  {
    DefaultModel.DefaultModelBuilder builder = DefaultModel.newBuilder();
    // Both members of A weigh 1, so their results differ only through their asset counts.
    builder.addCoverageGroup(DefaultCoverageGroup.newBuilder("A", TYPE.UNRELATED).setWeight(2)
        .addMember(new DefaultCoverageGroupMember("a1", 1)).addMember(new DefaultCoverageGroupMember("a2", 1)).build());
    builder.addCoverageGroup(DefaultCoverageGroup.newBuilder("B", TYPE.EXCLUSIVE).setWeight(3)
        .addMember(new DefaultCoverageGroupMember("b1", 1)).build());
    return builder.build();
  }

  /** Each summary is {covered, uncovered, other}. */
  private static ICoverageSummaries summaries(Object... nameThenCounts)
  {
    Map<String, ICoverageSummary> map = new HashMap<>();
    // Arguments come in runs of four: a name followed by its covered, uncovered and other counts.
    for (int i = 0; i < nameThenCounts.length; i += 4)
    {
      String name = (String) nameThenCounts[i];
      map.put(name, new DefaultCoverageSummary(name, (Integer) nameThenCounts[i + 1], (Integer) nameThenCounts[i + 2],
          (Integer) nameThenCounts[i + 3]));
    }
    return new DefaultCoverageSummaries(map);
  }

  // A: 8 assets share 4 points (0.5 each); B: 10 assets share 6 points (0.6 each).
  private static final ICoverageSummaries COUNTS = summaries("a1", 3, 1, 2, "a2", 1, 3, 0, "b1", 5, 5, 0);

  @Test
  public void scoresOnTheDefaultScaleByGroupWeightAndAssetCount()
  {
    IResults results = ResultsFactory.getResults(model(), COUNTS);

    // 2 of A's 4 points plus 3 of B's 6 points give 5 of 10.
    assertEquals(5.0, results.getScore(), EPS);
    assertEquals(10.0, results.getMax(), EPS);
  }

  @Test
  public void scoresOnAnotherScale()
  {
    // A scale of 100 multiplies every figure by ten: A's share becomes 2/5 of 100 = 40, and the
    // score becomes 50.
    IResults results = new CoverageCalculatorResultsImpl(100, model(), COUNTS);

    assertEquals(50.0, results.getScore(), EPS);
    assertEquals(100.0, results.getMax(), EPS);
    assertEquals(40.0, results.getGroupScore("A").getMax(), EPS);
  }

  @Test
  public void breaksTheScoreDownByGroupAndMember()
  {
    IResults results = ResultsFactory.getResults(model(), COUNTS);

    IGroupScore a = results.getGroupScore("A");
    assertEquals(2.0, a.getScore(), EPS);
    assertEquals(4.0, a.getMax(), EPS);
    assertEquals(2, a.getMemberScores().length);

    IMemberScore a1 = results.getMemberScore("a1");
    // a1 has 4 countable assets at 0.5 each, giving a max of 2.0. Its 3 covered assets give 1.5,
    // and the delta of 0.5 is the gap between max and score.
    assertEquals(1.5, a1.getScore(), EPS);
    assertEquals(2.0, a1.getMax(), EPS);
    assertEquals(0.5, a1.getDelta(), EPS);
    assertEquals(3, a1.getCoveredAssetCount());
    assertEquals(1, a1.getUncoveredAssetCount());
    assertEquals(4, a1.getTotalAssets());

    // b1's 5 covered assets at B's 0.6 per asset give 3.0.
    assertEquals(3.0, results.getMemberScore("b1").getScore(), EPS);
    assertEquals(0.0, IResults.EMPTY_RESULT.getScore(), 0.0);
    assertEquals(0.0, IResults.EMPTY_RESULT.getMax(), 0.0);
  }

  @Test
  public void reportPrintsTotalGroupsAndMembers()
  {
    String report = ResultsFactory.getResults(model(), COUNTS).toString();

    assertTrue(report, report.contains("IResults:  Score: 5.000  Max: 10.000"));
    // The group line must show the figures 2.00, 4.00, 2.00 for A, matching its weight, max and
    // score.
    assertTrue(report, report.matches("(?s).*\\nA +2\\.00 +4\\.00 +2\\.00 .*"));
    // Member lines are indented four spaces and print max before score, then covered/total in
    // parentheses.
    assertTrue(report, report.matches("(?s).*\\n    a1 +2\\.00 +1\\.50 +\\(3/4\\).*"));
    assertTrue(report, report.matches("(?s).*\\nB +3\\.00 +6\\.00 +3\\.00 .*"));
    assertTrue(report, report.matches("(?s).*\\n    b1 +6\\.00 +3\\.00 +\\(5/10\\).*"));
  }

  @Test
  public void groupsWithoutAssetsGetNoShareAndMissingSummariesScoreZeroOfZero()
  {
    // a2 has no summary and b1 only "other", so A alone holds assets and takes the whole scale.
    IResults results = ResultsFactory.getResults(model(), summaries("a1", 3, 1, 0, "b1", 0, 0, 5));

    // B holds no countable assets, so A's 4 assets share all 10 points at 2.5 each, and a1's 3
    // covered assets give 7.5.
    assertEquals(7.5, results.getScore(), EPS);
    assertEquals(10.0, results.getMax(), EPS);
    assertEquals(0.0, results.getGroupScore("B").getMax(), 0.0);
    IMemberScore a2 = results.getMemberScore("a2");
    assertEquals(0.0, a2.getScore(), 0.0);
    // A member absent from the summaries counts as zero assets, so its score and its max are both
    // 0.
    assertEquals(0.0, a2.getMax(), 0.0);
    assertEquals(0, a2.getTotalAssets());
  }

  @Test
  public void emptySummariesScoreZeroOfZero()
  {
    IResults results = ResultsFactory.getResults(model(), ICoverageSummaries.EMPTY_SUMMARY);

    assertEquals(0.0, results.getScore(), 0.0);
    // With no assets anywhere, no group gets a share, so even the max is 0 rather than the full
    // scale.
    assertEquals(0.0, results.getMax(), 0.0);
    assertEquals(0.0, results.getGroupScore("A").getScore(), 0.0);
  }

  @Test
  public void onlyTheTotalScoreIsRoundedToEightPlaces()
  {
    // A takes all 10 points over 3 assets; a1 covers 1 of them: 10/3.
    IResults results = ResultsFactory.getResults(model(), summaries("a1", 1, 2, 0));

    // The total is compared with exact equality to 3.33333333, which shows it is rounded. The
    // group and member scores keep the unrounded 10/3.
    assertEquals(3.33333333, results.getScore(), 0.0);
    assertEquals(10.0 / 3, results.getGroupScore("A").getScore(), 0.0);
    assertEquals(10.0 / 3, results.getMemberScore("a1").getScore(), 0.0);
  }
}
