/*
 * Edits a daily balance form. The activity-scoped `ReportViewModel` supplies current totals, which
 * are formatted into the fragment-scoped `PaymentViewModel` bound to the layout. When `onImeDone`
 * runs, the filled-in fields are read back and a confirmation dialog appears. Answering yes
 * submits them through `getReport`; success navigates up and failure shows an error dialog.
 * Loading events from the report model are copied into the shared `AuthViewModel` state, which the
 * hosting activity observes.
 */
package sk.belvifen.daldenor.architecture.framework.ui.balance_form;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import usecase.LoadingEvent;
import auth.AuthViewModel;
import app.forms.binding.ReviewDetailsBinding;
import app.ui.dialogs.BaseImeFragment;
import app.ui.dialogs.BillErrorDialogs;
import layoutids.StringIds;
import daldenor.core.ServiceLocator;
import app.ui.payment.PaymentViewModel;
import app.receipt.BalanceFormFields;
import app.receipt.DailyBalance;
import pos.payment.result.PaymentResult;
import app.viewmodel3.ReportViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BalanceFormFragment extends BaseImeFragment {

	private ReportViewModel balanceViewModel;
	private PaymentViewModel formViewModel;
	private BillErrorDialogs dialogHelper;

	/**
	 * Null emissions are skipped. Failures go to `dialogHelper` with every optional callback left
	 * null, while success fills the form fields.
	 */
	private void handleBalanceResult(@Nullable PaymentResult<DailyBalance> result) {
		if (result == null) {
			return;
		}

		if (result.isFailure()) {
			dialogHelper.showErrorWithoutNavigation(
					requireContext(),
					getChildFragmentManager(),
					result,
					null,
					null,
					null,
					null,
					null,
					null
			);
		} else {
			DailyBalance data = result.getValue();
			displayBalance(data);
		}
	}

	/**
	 * Handles the submit outcome: success leaves the screen, and a failure keeps the user here
	 * with an error dialog so the form can be corrected and sent again.
	 */
	private void handleResolutionResult(@Nullable PaymentResult<String> result) {
		if (result == null) {
			return;
		}

		if (result.isFailure()) {
			dialogHelper.showErrorDialog(
					requireContext(),
					getChildFragmentManager(),
					null,
					result,
					null,
					null,
					null, null,
					null,
					null);
		} else {
			navigateUp();
		}
	}

	private void onConfirmDialogClick(@NonNull BalanceFormFields balanceForm, DialogInterface dialog, int which) {
		submitRequest(balanceForm);
	}

	private void displayBalance(DailyBalance balance) {
		// The pattern forces two decimals with US symbols, so 12.5 becomes 12.50 and -3 becomes
		// -3.00 regardless of device locale.
		final DecimalFormat decimal = new DecimalFormat("#0.00;-#0.00",
				new DecimalFormatSymbols(Locale.US));

		formViewModel.setCurrentDayCard(decimal.format(balance.getSecond()));
		formViewModel.setCurrentDayCash(decimal.format(balance.getFirst()));
		formViewModel.setCurrentDayCheck(decimal.format(balance.getThird()));
		formViewModel.setTakingsCash(decimal.format(balance.getLast()));
		// Next-day card and card takings always start at 0.00 rather than coming from the balance.
		formViewModel.setNextDayCard(decimal.format(0.0));
		formViewModel.setTakingsCard(decimal.format(0.0));
	}

	private void submitRequest(@NonNull BalanceFormFields balanceForm) {
		// Each confirmed submit calls `getReport` again and adds an observer tied to the
		// fragment's lifecycle, not the view's.
		balanceViewModel
				.getReport(balanceForm)
				.observe(this, this::handleResolutionResult);
	}

	@SuppressLint("FragmentLiveDataObserve")
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
	) {
		ReviewDetailsBinding binding = ReviewDetailsBinding.inflate(inflater, container, false);
		binding.setLifecycleOwner(this);

		dialogHelper = ServiceLocator.provideResourceHelper(getResources());

		setupImeAction(binding.endInput);

		ViewModelProvider.Factory factory = ServiceLocator.provideReportLoader(requireContext());
		ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(), factory);

		AuthViewModel authViewModel = viewModelProvider.get(AuthViewModel.class);
		MutableLiveData<LoadingEvent> authObserver = authViewModel.getAuthState();

		balanceViewModel = viewModelProvider.get(ReportViewModel.class);
		// Observed with the activity as owner, so loading events keep being forwarded while the
		// activity lives, even after this fragment's view is gone.
		balanceViewModel.getLiveData().observe(requireActivity(), authObserver::setValue);

		ViewModelProvider.Factory factory1 = ServiceLocator.provideTaxCalculator(null);
		formViewModel = new ViewModelProvider(this, factory1).get(PaymentViewModel.class);

		binding.setViewModel(formViewModel);

		// Tied to the view lifecycle, so a recreated view does not stack observers on the
		// activity-scoped LiveData.
		balanceViewModel.getReportsData().observe(getViewLifecycleOwner(), this::handleBalanceResult);

		return binding.getRoot();
	}

	@Override
	protected void onImeDone() {
		BalanceFormFields balanceForm = formViewModel.getPaymentSummary();
		// A null summary means there is nothing to submit, so no confirmation is shown.
		if (balanceForm == null) return;

		// Choosing no only dismisses; yes passes the captured summary on to `submitRequest`.
		new MaterialAlertDialogBuilder(requireActivity())
				.setTitle(StringIds.confirmTitle)
				.setMessage(StringIds.confirmMessage)
				.setNegativeButton(android.R.string.no, null)
				.setPositiveButton(android.R.string.yes, (d, i) -> onConfirmDialogClick(balanceForm, d, i))
				.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
