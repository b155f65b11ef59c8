/*
 * Builds a two-group model, pairs it with per-member asset counts and prints the scored report
 * from ResultsFactory.getResults. Each summary reaches its member through the map key, which must
 * match the member name declared in the group.
 */
package com.belbeno.coveragecalc;

import com.belbeno.coveragecalc.impl.DefaultCoverageGroup;
import com.belbeno.coveragecalc.impl.DefaultCoverageGroupMember;
import com.belbeno.coveragecalc.impl.DefaultCoverageSummaries;
import com.belbeno.coveragecalc.impl.DefaultCoverageSummary;
import com.belbeno.coveragecalc.impl.DefaultModel;
import com.belbeno.coveragecalc.spi.ResultsFactory;
import com.belbeno.coveragecalc.spi.coverage.ICoverageSummary;
import com.belbeno.coveragecalc.spi.model.ICoverageGroup.TYPE;

import java.util.HashMap;
import java.util.Map;

/**
 * Scores a small model of two weighted groups and prints the report.
 */
public class Example
{
  public static void main(String[] args)
  {
    DefaultModel.DefaultModelBuilder model = DefaultModel.newBuilder();
    // Weights 2 and 3 split the default 10-point scale into 4 points for Servers and 6 for
    // Laptops.
    model.addCoverageGroup(DefaultCoverageGroup.newBuilder("Servers", TYPE.UNRELATED).setWeight(2)
        .addMember(new DefaultCoverageGroupMember("antivirus", 1))
        .addMember(new DefaultCoverageGroupMember("firewall", 1)).build());
    model.addCoverageGroup(DefaultCoverageGroup.newBuilder("Laptops", TYPE.UNRELATED).setWeight(3)
        .addMember(new DefaultCoverageGroupMember("encryption", 1)).build());

    Map<String, ICoverageSummary> counts = new HashMap<>();
    counts.put("antivirus", new DefaultCoverageSummary("antivirus", 3, 1, 2));
    counts.put("firewall", new DefaultCoverageSummary("firewall", 1, 3, 0));
    counts.put("encryption", new DefaultCoverageSummary("encryption", 5, 5, 0));

    // Servers hold 8 countable assets at 0.5 each, so 3 + 1 covered give 2. Laptops hold 10 at 0.6
    // each, so 5 covered give 3. The report shows 5.000 of 10.000.
    System.out.println(ResultsFactory.getResults(model.build(), new DefaultCoverageSummaries(counts)));
  }
}
