/*
 * Each create call builds a new PaymentViewModel over a new PaymentTotalsReader made from the
 * stored session and summary. The requested class is not checked, so the result is always a
 * PaymentViewModel cast to T.
 */
package app.ui.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cashbook.CashbookCalculator;
import app.receipt.BalanceFormFields;
import pos.payment.daily.PaymentTotalsReader;

public class PaymentViewModelFactory extends ViewModelProvider.NewInstanceFactory {
  private final CashbookCalculator session;
  private final BalanceFormFields paymentSummary;

  public PaymentViewModelFactory(
      CashbookCalculator session, BalanceFormFields paymentSummary) {
    this.session = session;
    this.paymentSummary = paymentSummary;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    return (T) new PaymentViewModel(new PaymentTotalsReader(session, paymentSummary));
  }
}
