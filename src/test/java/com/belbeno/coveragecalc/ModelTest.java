/*
 * Checks the plain model types on their own: the group and model builders, member summaries and
 * the summaries lookup, with no scoring involved. Each test builds its own objects, so the tests
 * share no state and can run in any order.
 */
package com.belbeno.coveragecalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.belbeno.coveragecalc.impl.DefaultCoverageGroup;
import com.belbeno.coveragecalc.impl.DefaultCoverageGroupMember;
import com.belbeno.coveragecalc.impl.DefaultCoverageSummaries;
import com.belbeno.coveragecalc.impl.DefaultCoverageSummary;
import com.belbeno.coveragecalc.impl.DefaultModel;
import com.belbeno.coveragecalc.spi.coverage.ICoverageSummaries;
import com.belbeno.coveragecalc.spi.coverage.ICoverageSummary;
import com.belbeno.coveragecalc.spi.model.ICoverageGroup;
import com.belbeno.coveragecalc.spi.model.ICoverageGroup.TYPE;
import com.belbeno.coveragecalc.spi.model.ICoverageGroupMember;
import com.belbeno.coveragecalc.spi.model.IModel;

import java.util.Collections;

import org.junit.Test;

public class ModelTest
{
  @Test
  public void modelListsGroupsInOrderAndLooksThemUpByName()
  {
    // The fractional weights show that the group total adds member weights rather than counting
    // members: 1.5 + 2.5 = 4.0.
    DefaultCoverageGroupMember a1 = new DefaultCoverageGroupMember("a1", 1.5);
    DefaultCoverageGroupMember a2 = new DefaultCoverageGroupMember("a2", 2.5);
    ICoverageGroup a = DefaultCoverageGroup.newBuilder("A", TYPE.UNRELATED).setWeight(2).addMember(a1).addMember(a2).build();
    ICoverageGroup b = DefaultCoverageGroup.newBuilder("B", TYPE.DEPENDENT).setWeight(3).build();
    DefaultModel.DefaultModelBuilder builder = DefaultModel.newBuilder();
    builder.addCoverageGroup(a);
    builder.addCoverageGroup(b);
    IModel model = builder.build();

    // Groups come back in the order they were added. Lookup by name returns the added instance,
    // and an unknown name yields null rather than throwing.
    assertArrayEquals(new ICoverageGroup[] {a, b}, model.getCoverageGroups());
    assertSame(b, model.getCoverageGroup("B"));
    assertNull(model.getCoverageGroup("C"));
    assertArrayEquals(new ICoverageGroupMember[] {a1, a2}, a.getMembers());
    assertEquals(4.0, a.getMemberTotalMemberWeight(), 0.0);
  }

  @Test
  public void summariesAreLookedUpByName()
  {
    ICoverageSummary summary = new DefaultCoverageSummary("a1", 3, 1, 2);
    ICoverageSummaries summaries = new DefaultCoverageSummaries(Collections.singletonMap("a1", summary));

    assertSame(summary, summaries.getSummary("a1"));
    assertNull(summaries.getSummary("a2"));
    assertArrayEquals(new String[] {"a1"}, summaries.getCoverageNames());
    // A null map is accepted and behaves like an empty one, matching the shared EMPTY_SUMMARY
    // below.
    assertEquals(0, new DefaultCoverageSummaries(null).getCoverageNames().length);
    assertEquals(0, ICoverageSummaries.EMPTY_SUMMARY.getCoverageNames().length);
    assertNull(ICoverageSummaries.EMPTY_SUMMARY.getSummary("a1"));
  }

  @Test
  public void summaryTotalLeavesOtherOutAndZeroTotalIsZeroPercent()
  {
    ICoverageSummary summary = new DefaultCoverageSummary("a1", 3, 1, 2);
    // The total is covered plus uncovered, 3 + 1 = 4, with the 2 "other" assets left out. So 3 of
    // 4 covered is 75 percent.
    assertEquals(4, summary.getTotal());
    assertEquals(75.0, summary.getPercentageCovered(), 0.0);

    ICoverageSummary onlyOther = new DefaultCoverageSummary("a2", 0, 0, 5);
    // When a member has only "other" assets, the total is 0 and the percentage is 0.0 rather than
    // the result of dividing by zero.
    assertEquals(0, onlyOther.getTotal());
    assertEquals(0.0, onlyOther.getPercentageCovered(), 0.0);
  }

  @Test
  public void membersNameTheirGroupAndTheGroupHasNoParent()
  {
    DefaultCoverageGroupMember a1 = new DefaultCoverageGroupMember("a1", 1);
    DefaultCoverageGroupMember a2 = new DefaultCoverageGroupMember("a2", 1);
    // Building the group sets each added member's parent to the object build() returns.
    ICoverageGroup group = DefaultCoverageGroup.newBuilder("A", TYPE.UNRELATED).addMember(a1).addMember(a2).build();

    assertSame(group, a1.getParent());
    assertSame(group, a2.getParent());
    // A group built on its own has no parent.
    assertNull(group.getParent());
  }
}
