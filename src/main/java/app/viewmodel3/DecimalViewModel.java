/*
 * A plain ViewModel that passes a BigDecimal to the injected DecimalConverter and returns its
 * result on the calling thread, with no LiveData or base use case.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModel;

import numbers.DecimalConverter;

import java.math.BigDecimal;

public class DecimalViewModel extends ViewModel {

    private final DecimalConverter converter;

    public DecimalViewModel(DecimalConverter converter) { this.converter = converter; }

    public BigDecimal convertDecimal(BigDecimal input) { return converter.convert(input); }

}
