/*
 * Lists the locally stored bills that already have a server id, one card each, read once when the
 * view is created. Tapping a card offers cash, card or cancel. Cash and card send a payment
 * request for the bill's id and price through the view model, and the results arrive through the
 * observers set up in onCreateView. Cancel calls the view model and observes that call's own
 * result. Every result goes through showResult, which shows either an error dialog with a retry or
 * a toast.
 */
package sk.belvifen.daldenor.architecture.framework.ui.bill_payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import app.forms.binding.CardRowBinding;
import app.forms.binding.RecyclerBinding;
import app.model.Account;
import app.receipt.PaymentFormFields;
import app.receipt.PaymentMethod;
import app.receipt.PrintTemplate;
import app.receipt.PrintTemplateImpl;
import app.result.DocumentType;
import app.viewmodel3.LookupViewModel;
import daldenor.core.ServiceLocator;
import handlers.ItemActionHandler;
import pos.payment.result.PaymentResult;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.v1.dao.UctyDao;

/**
 * The bills the back office has, one card each; a tap pays the bill in cash or by card on the
 * eKasa, or cancels its payment (the bill opens again).
 */
public class BillPaymentFragment extends Fragment implements ItemActionHandler {

    private LookupViewModel lookupViewModel;
    private List<Account> bills;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_list_bill_payment, container, false);
        // The list is kept in the field so onItemSelected can find a bill by id; nothing in this
        // class reloads it after a payment or a cancel.
        bills = MKCasnikApplication.getApp(requireContext()).getDaoSession().getUctyDao().queryBuilder()
                .where(UctyDao.Properties.Server_id.isNotNull()).list();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                CardRowBinding row = DataBindingUtil.inflate(inflater, R.layout.view_list_item_bill_payment, parent, false);
                row.setHandler(BillPaymentFragment.this);
                return new RecyclerView.ViewHolder(row.getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Account bill = bills.get(position);
                CardRowBinding row = DataBindingUtil.getBinding(holder.itemView);
                // Locale.ROOT keeps a decimal point whatever the device language, so 12.5 becomes
                // "12.50 EUR". The bill id is passed both as the id and as text.
                row.setItem(new PrintTemplateImpl(bill.getId(), bill.getCode(), String.valueOf(bill.getId()),
                        String.format(Locale.ROOT, "%.2f EUR", bill.getPriceWithVat()), bill.getNote()));
                row.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return bills.size();
            }
        });
        // Both observed streams report a payment, so both show the bill_paid message; they are
        // tied to the view's lifecycle and stop with it.
        lookupViewModel = new ViewModelProvider(this, ServiceLocator.provideReportLoader(requireContext())).get(LookupViewModel.class);
        lookupViewModel.getItems().observe(getViewLifecycleOwner(), r -> showResult(r, R.string.daldenor_bill_paid));
        lookupViewModel.getDetails().observe(getViewLifecycleOwner(), r -> showResult(r, R.string.daldenor_bill_paid));
        return binding.getRoot();
    }

    @Override
    public void onItemSelected(PrintTemplate item) {
        Account bill = null;
        for (Account each : bills) {
            // Keeps the last bill whose id equals the tapped item's id. The item must be a
            // PrintTemplateImpl, as built in onBindViewHolder.
            bill = each.getId().equals(((PrintTemplateImpl) item).getId()) ? each : bill;
        }
        long id = bill.getId();
        double amount = bill.getPriceWithVat();
        String[] choices = {getString(R.string.daldenor_cfg_cash), getString(R.string.daldenor_cfg_card), getString(R.string.daldenor_button_cancel)};
        new AlertDialog.Builder(requireContext()).setTitle(item.getHeading()).setItems(choices, (dialog, which) -> {
            // Indices follow the choices array: 0 cash, 1 card, 2 cancel.
            if (which == 2) {
                lookupViewModel.cancelById(id).observe(getViewLifecycleOwner(), r -> showResult(r, R.string.daldenor_bill_reopened));
                return;
            }
            // Cash and card differ only in the payment method. The document type is CASH either
            // way, and the text is the card's heading and logo text joined by a space.
            lookupViewModel.searchByIdAndType(ServiceLocator.instance.getRegisterId(), new PaymentFormFields(id, amount,
                    which == 0 ? PaymentMethod.CASH : PaymentMethod.CARD, DocumentType.CASH, item.getHeading() + " " + item.getLogoText()));
        }).show();
    }

    private void showResult(PaymentResult<?> result, int done) {
        // On failure, the retry action calls loadDetails and returns null; on success, the given
        // string resource is shown as a long toast.
        if (result.isFailure()) {
            ServiceLocator.provideResourceHelper(getResources()).showErrorWithoutNavigation(requireContext(), getParentFragmentManager(),
                    result, null, null, retry -> {
                        lookupViewModel.loadDetails();
                        return null;
                    }, null, null, null);
        } else {
            Toast.makeText(requireContext(), done, Toast.LENGTH_LONG).show();
        }
    }
}
