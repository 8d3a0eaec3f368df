/*
 * Runs an invoice form whose arguments are read in `onCreate`, before any view exists.
 * `onCreateView` loads the stored item for `args.getDokladId`. Once it arrives, the
 * fragment-scoped `FormViewModel` is filled from it or from the amount and variable symbol in the
 * arguments. When `onImeDone` runs, a choice dialog marks a number, month or year field, and the
 * validated invoice is sent to the activity-scoped `CustomerViewModel`. Its results drive the
 * flow: success without data reports navigation results and closes, success with data offers a
 * printed copy, and failures open error dialogs whose buttons retry or reload.
 */
package sk.belvifen.daldenor.architecture.framework.ui.invoice_form;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import usecase.LoadingEvent;
import auth.AuthViewModel;
import choice.ChoiceDialogFragment;
import app.forms.binding.TextFormBinding;
import app.ui.dialogs.BaseImeFragment;
import app.ui.dialogs.BillErrorDialogs;
import app.viewmodel2.FormViewModel;
import app.viewmodel2.FormViewModelFactory;
import app.viewmodel2.ItemViewModel;
import app.viewmodel2.ItemViewModelFactory;
import invoiceform.InvoiceFormFragmentArgs;
import daldenor.core.ServiceLocator;
import app.receipt.InvoiceFormFields;
import app.receipt.PaidReceipt;
import pos.payment.result.PaymentResult;
import app.viewmodel3.CounterViewModel;
import app.viewmodel3.CustomerViewModel;

public class InvoiceFormFragment extends BaseImeFragment {

	private CustomerViewModel invoiceViewModel;
	private FormViewModel printViewModel;
	private BillErrorDialogs dialogHelper;

	/**
	 * Set in `onCreate`, which throws `AssertionError` when the fragment has no arguments, so
	 * later methods may use it directly.
	 */
	private InvoiceFormFragmentArgs args;

	/** Invoice last sent for update; its values are reported in the navigation results. */
	@Nullable
	private InvoiceFormFields selectedInvoice;

	/**
	 * A null validated card aborts without touching `selectedInvoice`, so the previously sent
	 * invoice stays recorded.
	 */
	private void applyInvoice() {
		InvoiceFormFields invoice = printViewModel.getValidatedCard();
		if (invoice == null) return;

		selectedInvoice = invoice;

		invoiceViewModel.updateCustomer(invoice);
	}

	/**
	 * Every non-null result is logged under the DALDENOR tag. Only failures open the error dialog,
	 * whose callbacks route back to this fragment's retry, navigate and reload handlers.
	 */
	private <T> void logAndHandleResult(@NonNull String stageName, @Nullable PaymentResult<T> result) {
		if (result == null) {
			return;
		}

		Log.i("DALDENOR", stageName + " -> " + result);
		if (result.isFailure()) {
			dialogHelper.showErrorDialog(
					requireContext(),
					getChildFragmentManager(),
					null,
					result,
					this::onPostPrintDialogClick,
					this::onRetryClicked,
					this::onNavigateNext,
					this::onCloseAction,
					this::onRetryAction,
					null
			);
		}
	}

	private void setNavigationResults() {
		// Does nothing unless a caller asked for results. `selectedInvoice` must already hold the
		// invoice set by `applyInvoice`. Its payment string is parsed as a double, so "12.50" is
		// reported as 12.5, and a non-numeric string throws `NumberFormatException`.
		if (!navigationResults.isRequested()) return;

		navigationResults.put("NAVIGATION_RESULT_KEY_ITEM_ID", args.getDoklad());
		navigationResults.put("NAVIGATION_RESULT_KEY_CODE", 967);
		navigationResults.put("NAVIGATION_RESULT_KEY_PRICE", Double.parseDouble(selectedInvoice.getPayment()));
		navigationResults.put("NAVIGATION_RESULT_KEY_PAYMENT_METHOD", selectedInvoice.getPaymentMethod());

		// Cleared so that each reported result belongs to exactly one update.
		selectedInvoice = null;
	}

	private void showPrintDialog() {
		// Cancelling leaves the form as it is. Each selection marks its field as checked and then
		// applies the invoice.
		final ChoiceDialogFragment.Listener listener = new ChoiceDialogFragment.Listener() {
			@Override
			public void onCancel() {

			}

			@Override
			public void onNumberSelected() {
				getPrintViewModel().checkNumberField(true);
				applyInvoice();
			}

			@Override
			public void onMonthSelected() {
				getPrintViewModel().checkMonthField(true);
				applyInvoice();
			}

			@Override
			public void onYearSelected() {
				getPrintViewModel().checkYearField(true);
				applyInvoice();
			}
		};

		ChoiceDialogFragment choiceDialog = ChoiceDialogFragment
				.newInstance(null, null, listener);
		choiceDialog.show(getChildFragmentManager(), ChoiceDialogFragment.class.getSimpleName());
	}

	private void observeInvoiceState() {
		// Each call replaces the view's observer, kept for the view's lifetime, before the refresh
		// is requested.
		invoiceViewModel.getCustomerData().removeObservers(getViewLifecycleOwner());
		invoiceViewModel.getCustomerData().observe(getViewLifecycleOwner(), this::handleErrorResult);
		invoiceViewModel.refreshCustomer();
	}

	private FormViewModel getPrintViewModel() {
		return printViewModel;
	}

	private void setupItemViewModel(@NonNull TextFormBinding binding, @Nullable PaidReceipt receipt) {
		FormViewModelFactory factory = ServiceLocator.provideNavigator();
		printViewModel = new ViewModelProvider(this, factory).get(FormViewModel.class);
		// The item LiveData may emit more than once; each emission gets the same fragment-scoped
		// instance back from the store and refills it.
		if (receipt != null)
			printViewModel.setCardData(receipt);
		else {
			// With no stored receipt, the form is seeded from the navigation arguments instead.
			printViewModel.setCardholderName(
					args.getPaymentAmount(),
					args.getVariableSymbol());
		}
		binding.setViewModel(printViewModel);

		focusAndShowKeyboard(binding.firstEditText);
	}

	private void onPrintCopyClicked(@NonNull PaymentResult<String> result, DialogInterface dialog, int which) {
		// The success value is passed unchanged as the search key to `searchCustomer`.
		String codeKey = result.getValue();
		invoiceViewModel.searchCustomer(codeKey);
	}

	private void onDismissed(DialogInterface dialog) {
		navigateUp();
	}

	private void handleSaveResult(@Nullable PaymentResult<String> result) {
		logAndHandleResult("INVOICE", result);
		// Failures were already handled by `logAndHandleResult`, so only successes continue past
		// the checks below.
		if (result == null) return;

		if (result.isSuccess()) {
			if (!result.hasData()) {
				setNavigationResults();
				navigateUp();
			} else {
				AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
						.setTitle("Doklad vytlačený")
						.setNegativeButton("Zavrieť", null)
						.setPositiveButton("Vytlačiť kópiu", (d, w) -> onPrintCopyClicked(result, d, w))
						.create();
				// Any dismissal navigates up, whether by button or by cancelling. The copy button
				// first starts the search, then the dialog closes.
				alertDialog.setOnDismissListener(this::onDismissed);
				alertDialog.show();
			}
		}
	}

	private void onPostPrintDialogClick(DialogInterface dialog, int which) {
		handleDialogChoice(which);
	}

	private void onRetryClicked(DialogInterface dialog, int which) {
		onImeDone();
	}

	/**
	 * Each of the three `Void` callbacks returns null only because its signature returns `Void`.
	 */
	private Void onNavigateNext(Void ignore) {
		observeInvoiceState();
		return null;
	}

	private Void onCloseAction(Void ignore) {
		invoiceViewModel.loadCustomerDetails();
		return null;
	}

	private Void onRetryAction(Void ignore) {
		invoiceViewModel.loadCustomers();
		return null;
	}

	private void handleErrorResult(@Nullable PaymentResult<app.receipt.ReceiptMetadata> result) {
		if (result == null) {
			return;
		}

		if (result.isFailure()) {
			logAndHandleResult("Error Resolution", result);
		}
		// Details reload after every non-null result, whether it failed or not.
		invoiceViewModel.loadCustomerDetails();
	}

	private void handleDialogChoice(int which) {
		ViewModelProvider.Factory factory = ServiceLocator.provideReportLoader(requireContext());
		// Fetched from the activity's store at click time, so it is the instance shared across the
		// activity.
		CounterViewModel counterViewModel = new ViewModelProvider(requireActivity(), factory)
				.get(CounterViewModel.class);

		// Positive loads item 0 and negative clears the counter; any other button value does
		// nothing.
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				counterViewModel.loadItem(0L);
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				counterViewModel.clearCounter();
				break;
		}
	}

	@SuppressLint("FragmentLiveDataObserve")
	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState
	) {
		TextFormBinding binding = TextFormBinding.inflate(inflater, container, false);
		binding.setLifecycleOwner(this);
		dialogHelper = ServiceLocator.provideResourceHelper(getResources());

		setupImeAction(binding.secondEditText);

		ViewModelProvider.Factory factory = ServiceLocator.provideReportLoader(requireContext());
		ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(), factory);
		invoiceViewModel = viewModelProvider.get(CustomerViewModel.class);

		AuthViewModel authViewModel = viewModelProvider.get(AuthViewModel.class);
		MutableLiveData<LoadingEvent> authObserver = authViewModel.getAuthState();
		// The customer model's loading events feed the shared auth state, observed with the
		// activity as owner.
		invoiceViewModel.getLiveData().observe(requireActivity(), authObserver::setValue);

		ItemViewModelFactory factory1 = ServiceLocator.provideSettingsStore(requireContext());
		ItemViewModel itemViewModel = new ViewModelProvider(requireActivity(), factory1)
				.get(ItemViewModel.class);
		// `printViewModel` stays unset until this item first emits, since `setupItemViewModel`
		// runs only from this observer.
		itemViewModel
				.getItem(args.getDokladId())
				.observe(getViewLifecycleOwner(), d -> setupItemViewModel(binding, d));

		// Save results are observed on the view lifecycle, so delivery stops when the view is
		// destroyed.
		invoiceViewModel.getCustomers().observe(getViewLifecycleOwner(), this::handleSaveResult);

		return binding.getRoot();
	}

	@Override
	protected void onImeDone() {
		showPrintDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments are required. A missing bundle fails here at once rather than later, when
		// `onCreateView` reads `args`.
		if (getArguments() == null) {
			throw new AssertionError("No arguments passed to fragment");
		}

		args = InvoiceFormFragmentArgs.fromBundle(getArguments());
	}
}
