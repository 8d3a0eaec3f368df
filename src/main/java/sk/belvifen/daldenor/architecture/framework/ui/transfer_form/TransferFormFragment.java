/*
 * Shows a transfer entry form for one receipt and, when the keyboard's done action fires, hands
 * the filled form to the shared transfer model. onCreate reads the navigation arguments and sets
 * the title before any view exists. onCreateView wires the activity-scoped models, forwards
 * session messages to the shared message data and waits for the receipt. When the receipt arrives,
 * setupForm builds a fragment-scoped form model. For deposits the form is then prefilled from the
 * session totals; other transfer types only focus the first field.
 */
package sk.belvifen.daldenor.architecture.framework.ui.transfer_form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel3.SessionViewModel;
import app.viewmodel3.TransferViewModel;

import layoutids.StringIds;

import daldato.FormFieldBinding;
import daldato.ItemViewModel;
import daldato.ItemViewModelFactory;
import daldato.PaymentViewModelFactory;

import util.values.ValueUtils;

import daldenor.core.ServiceLocator;

import app.receipt.InfoSummary;
import app.receipt.TransferFormFields;
import app.receipt.TransferReceipt;

import pos.payment.result.PaymentResult;

import app.forms.binding.OptionFormBinding;

import app.ui.dialogs.BaseImeFragment;

import app.report.ReportLoader;

import messaging.Message;
import messaging.MessageViewModel;

import sk.belvifen.daldenor.architecture.entity.TransferType;

import app.transferform.TransferFormFragmentArgs;

public class TransferFormFragment extends BaseImeFragment
{
    /**
     * Set in onCreate and read by the title lookup, the receipt query, setupForm and onImeDone, so
     * onCreate must run before any of them.
     */
    private TransferFormFragmentArgs    arguments;
    /**
     * Null until the receipt has loaded. onImeDone checks for that, while showAmount relies on
     * setupForm having assigned it before observeAmount registers its observer.
     */
    private FormFieldBinding            formViewModel;
    private TransferViewModel           submitViewModel;
    private SessionViewModel            amountViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState)
    {
        final OptionFormBinding fillBinding = OptionFormBinding.inflate(inflater, container, false);
        fillBinding.setLifecycleOwner(this);
        setupImeAction(fillBinding.secondEditText);

        final ReportLoader provider = ServiceLocator.provideReportLoader(requireContext());

        final ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(), provider);

        // Method reference that copies each posted message into the activity-wide message data, so
        // session messages surface through the shared channel.
        final Observer<Message> observationMessage = viewModelProvider.get(MessageViewModel.class).getMessageData()::setValue;

        // Form data fields.
        this.submitViewModel = viewModelProvider.get(TransferViewModel.class);

        this.amountViewModel = viewModelProvider.get(SessionViewModel.class);
        this.amountViewModel.getMessages().observe(getViewLifecycleOwner(), observationMessage);

        // Configure by receipt into form.
        final ItemViewModelFactory factory = ServiceLocator.provideDatabase(requireContext());

        // The form is built only once the receipt for the argument's document id is delivered, and
        // each new delivery runs setupForm again.
        new ViewModelProvider(requireActivity(), factory)
                .get(ItemViewModel.class)
                .getItem(this.arguments.getDokladId())
                .observe(getViewLifecycleOwner(), rec -> setupForm(fillBinding, rec));

        return fillBinding.getRoot();
    }

    private void setupForm(OptionFormBinding fillBinding,
                           TransferReceipt rec)
    {
        final PaymentViewModelFactory factory = ServiceLocator.provideTransferHandler(rec, this.arguments.getTransferType());

        // Scoped to this fragment, not the activity, and created by a factory built from the
        // receipt and the transfer type.
        final FormFieldBinding formViewModel = new ViewModelProvider(this, factory).get(FormFieldBinding.class);
        this.formViewModel = formViewModel;

        fillBinding.setViewModel(formViewModel);

        // Only deposits wait for the session totals to prefill an amount; every other type goes
        // straight to typing in the first field.
        if (this.arguments.getTransferType() != TransferType.DEPOSIT)
        {
            focusAndShowKeyboard(fillBinding.firstEditText);

            return;
        }

        observeAmount(fillBinding);
    }

    @Override
    protected void onImeDone()
    {
        // A done action before the receipt has arrived finds no form model and is ignored, as is a
        // form that returns no selection.
        final TransferFormFields transferFields = this.formViewModel == null ? null : this.formViewModel.getSelection();

        if (transferFields == null)
        {
            return;
        }

        this.submitViewModel.startTransfer(
                transferFields,
                this.arguments.getTransferType());

        // Leaves the form as soon as the request is started, without waiting for its result.
        navigateUp();
    }

    // <editor-fold defaultstate="collapsed" desc="UI data observation methods">
    private void observeAmount(OptionFormBinding fillBinding)
    {
        this.amountViewModel
                .getSessionData()
                .observe(getViewLifecycleOwner(), pr -> showAmount(fillBinding, pr));
    }

    private void showAmount(OptionFormBinding fillBinding,
                            PaymentResult<InfoSummary> pr)
    {
        // A failed session result leaves the form untouched and focuses no field.
        if (pr.isFailure())
        {
            return;
        }

        final InfoSummary ta = pr.getValue();

        // Carried cash wins over checks: with cash 0 and checks 12.5 the third field is shown with
        // code "12.5". When both are zero the user types the amount instead.
        if (!ValueUtils.isZero(ta.getCarriedCash()))
        {
            this.formViewModel.setVisibleSecond(true);
            this.formViewModel.setCode(Double.toString(ta.getCarriedCash()));
        }
        else if (!ValueUtils.isZero(ta.getCarriedChecks()))
        {
            this.formViewModel.setVisibleThird(true);
            this.formViewModel.setCode(Double.toString(ta.getCarriedChecks()));
        }
        else
        {
            focusAndShowKeyboard(fillBinding.firstEditText);

            return;
        }

        // Reached only when a carried amount was found and written into the code.
        this.formViewModel.setChecked(true);
        this.formViewModel.setLabel(getString(StringIds.labelText));
        this.formViewModel.setExpanded(false);
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Overriden android lifecycle methods">

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The navigation arguments are required, so the fragment fails at creation rather than
        // later when the transfer type is first read.
        if (getArguments() == null)
        {
            throw new AssertionError("No arguments passed to fragment");
        }

        this.arguments = TransferFormFragmentArgs.fromBundle(getArguments());

        setTitle(getString(getTitleResId()));
    }

    /**
     * Gets resource id for title.
     *
     * @return Resource id for title.
     */
    private int getTitleResId()
    {
        // Withdrawal gets its own title; every other transfer type, deposit included, uses the
        // default one.
        switch (this.arguments.getTransferType())
        {
            case WITHDRAWAL:
                return StringIds.titleWithdrawal;
            default:
                return StringIds.titleDefault;
        }
    }
    // </editor-fold>
}
