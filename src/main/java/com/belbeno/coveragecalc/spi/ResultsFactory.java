/*
 * Static factory that hides the concrete results class: callers pass a model and coverage
 * summaries and get back an IResults built from them.
 */
package com.belbeno.coveragecalc.spi;

import com.belbeno.coveragecalc.impl.CoverageCalculatorResultsImpl;
import com.belbeno.coveragecalc.spi.coverage.ICoverageSummaries;
import com.belbeno.coveragecalc.spi.model.IModel;
import com.belbeno.coveragecalc.spi.results.IResults;

public class ResultsFactory
{
    public static IResults getResults(IModel model, ICoverageSummaries summaries)
    {
        return new CoverageCalculatorResultsImpl(model, summaries);
    }

    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * method.
     */
    private ResultsFactory()
    {
    }
}
