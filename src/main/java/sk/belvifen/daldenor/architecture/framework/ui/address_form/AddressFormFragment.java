/*
 * Shows an address form bound to a fragment-scoped `AddressNoteViewModel`, while an
 * activity-scoped `ReceiptViewModel` receives the result. When `onImeDone` runs, the form is
 * validated. Valid data is handed to the shared model and the fragment navigates up; otherwise the
 * form stays open.
 */
package sk.belvifen.daldenor.architecture.framework.ui.address_form;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.address.AddressNoteViewModel;
import app.forms.binding.PaymentFormBinding;
import app.ui.dialogs.BaseImeFragment;
import daldenor.core.ServiceLocator;
import app.receipt.CustomerData;
import app.viewmodel3.ReceiptViewModel;

public class AddressFormFragment extends BaseImeFragment {

	private ReceiptViewModel addressFormViewModel;
	private AddressNoteViewModel addressViewModel;

	@SuppressLint("FragmentLiveDataObserve")
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState
	) {
		PaymentFormBinding binding = PaymentFormBinding.inflate(inflater, container, false);
		binding.setLifecycleOwner(this);
		setupImeAction(binding.nameInput);

		Context context = requireContext();
		ViewModelProvider.Factory factory = ServiceLocator.provideReportLoader(context);
		// Scoped to the activity, so this model survives the `navigateUp` below and other
		// fragments of the activity can reach the same instance.
		addressFormViewModel = new ViewModelProvider(requireActivity(), factory)
				.get(ReceiptViewModel.class);

		ViewModelProvider.Factory factory1 = ServiceLocator.provideReceiptBuilder(null);
		// Scoped to this fragment, so the form's field state is discarded when the fragment is.
		addressViewModel = new ViewModelProvider(this, factory1)
				.get(AddressNoteViewModel.class);

		binding.setViewModel(addressViewModel);

		focusAndShowKeyboard(binding.cityInput);
		return binding.getRoot();
	}

	@Override
	protected void onImeDone() {
		CustomerData addressData = addressViewModel.validateAll();
		// A null result stops here: nothing is passed on and the form stays open for correction.
		if (addressData == null) return;

		// The data must reach the shared model before navigating up, since this fragment and its
		// own view model go away afterwards.
		addressFormViewModel.getReceipt(addressData);

		NavController navController = NavHostFragment.findNavController(this);
		navController.navigateUp();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
