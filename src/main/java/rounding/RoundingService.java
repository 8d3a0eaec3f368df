/*
 * Keeps the RoundingCalculator passed to its constructor in a final field.
 */
package rounding;

import fiscal.receipt.RoundingCalculator;

/**
 * The cash rounding of payments; no view model of the module asks it anything yet.
 */
public class RoundingService {

    private final RoundingCalculator calculator;

    public RoundingService(RoundingCalculator calculator) {
        this.calculator = calculator;
    }
}
