/*
 * Drives a home screen of tabs, buttons and menu entries that call into several activity-scoped
 * view models and reports what comes back. onCreate fetches the models, keeps their result
 * LiveData and forwards each model's messages to the shared message data. It also builds three
 * id-keyed tables: menu id to navigation destination, id to transaction kind, and id to click
 * action. onCreateView binds two click listeners, and onViewCreated attaches result observers that
 * log through logAndShowResult and open an error dialog on failure. The error dialog's buttons
 * either clear the counter or reload the register's item, and a resolved transfer error starts a
 * transfer refresh whose result cancels the transfer.
 */
package sk.belvifen.daldenor.feature.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.viewmodel3.CounterViewModel;
import app.viewmodel3.CustomerViewModel;
import app.viewmodel3.ProductViewModel;
import app.viewmodel3.StatusViewModel;
import app.viewmodel3.TransferViewModel;

import layoutids.LayoutIds;
import layoutids.LayoutIds2;
import layoutids.StringIds;
import layoutids.ViewIds;

import daldenor.core.ServiceLocator;

import java.util.Locale;

import pos.payment.result.PaymentResult;

import app.codes.TransactionKind;

import app.forms.binding.ButtonGridBinding;

import app.ui.dialogs.BillErrorDialogs;
import app.ui.dialogs.KeyboardHelper;

import homeargs.HomeFragmentArgs;

import balance.BalanceFormFragmentArgs;

import fiscal.receipt.TextFormatter;

import app.receipt.ReceiptMetadata;
import app.report.ReportLoader;

import androidx.arch.core.util.Function;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.navigation.ui.NavigationUI;

import messaging.Message;
import messaging.MessageViewModel;

public class HomeFragment extends Fragment
{
    /**
     * Formatter for statuses.
     */
    private TextFormatter   statusFormatter;
    /**
     * Dialog helper instance.
     */
    private BillErrorDialogs dialogHelper;
    /**
     * Navigation destination by menu identifier.
     */
    private SparseIntArray  navigationIdByMenuId;
    /**
     * Transaction type by menu identifier.
     */
    private SparseArray<TransactionKind>    tabTypeByMenuId;
    /**
     * Click handler by control identifier.
     */
    private SparseArray<Function<Void, Void>>  clickActions;
    /**
     * Fragment arguments.
     */
    private HomeFragmentArgs        arguments;

    /**
     * Counter model used for tab selection, counter refresh, item loading and the status, count
     * and item streams observed in onViewCreated.
     */
    private CounterViewModel       homeViewModel;

    /**
     * Assigned in onActivityCreated, so any click or result handler that navigates depends on that
     * callback having run.
     */
    private NavController               navController;

    /**
     * Shared message data; the messages of the product, counter, transfer, customer and dashboard
     * models are all copied into it.
     */
    private MutableLiveData<Message>   messageState;

    private TransferViewModel transferViewModel;

    private StatusViewModel     dashboardViewModel;

    private LiveData<PaymentResult<String>>   statusState;

    private LiveData<PaymentResult<String>>       balanceState;

    private LiveData<PaymentResult<String>>         transferState;

    private LiveData<PaymentResult<String>>         infoState;

    /**
     * Its integer value is treated as a tab or menu id by handlePendingCountResult.
     */
    private LiveData<PaymentResult<Integer>>     pendingActionState;

    private LiveData<PaymentResult<String>>   pendingDataState;

    /**
     * Last selected tab id, where 0 means none yet. selectTab treats an argument of 0 as "keep the
     * current tab".
     */
    private int             currentTabId = 0;


    /******************************************************************************/
    // GUI callbacks.
    /******************************************************************************/
    // <editor-fold defaultstate="collapsed" desc="GUI callbacks">

    /**
     * On view clicked.
     *
     * @param v Clicked view.
     */
    private void onTabViewClicked(View v)
    {
        final int id = v.getId();

        // Only these three ids run their click action from this listener. Every other id, the
        // other action buttons included, just becomes the selected tab.
        if ((id == ViewIds.reloadButton) || (id == ViewIds.refreshButton) || (id == ViewIds.clearButton))
        {
            runClickAction(id);

            return;
        }

        selectTab(id);
    }

    /**
     * Menu item by identifier selector.
     *
     * @param menuId Menu item identifier.
     */
    private void navigateFromMenu(int menuId)
    {
        // SparseIntArray returns 0 for an absent key, so ids without a destination, such as the
        // action buttons, navigate nowhere.
        final int aid = this.navigationIdByMenuId.get(menuId);

        if (aid == 0)
        {
            return;
        }

        this
                .navController
                .navigate(aid);
    }

    /**
     * Run action on click of item by identifier.
     *
     * @param id Identifier.
     */
    private void runClickAction(int id)
    {
        // Ids without an entry yield null and are ignored. Each action is called with a null
        // argument and its Void result is dropped.
        final Function<Void, Void> action = this.clickActions.get(id);
        if (action == null)
        {
            return;
        }

        action.apply(null);
    }

    /**
     * Open balance form or confirm refresh of products.
     */
    private Void startTransfer(ProductViewModel pm,
                               Void v)
    {
        // With the balance form enabled, the start button navigates to it and passes on the
        // extended carry default. Otherwise the user must confirm a product refresh in a dialog,
        // and only its yes button calls onConfirmDialogYes.
        if (this.arguments.getShowBalanceForm())
        {
            final Bundle bundle =
                    new BalanceFormFragmentArgs.Builder()
                            .setExtendedBalanceCarryDefault(arguments.getExtendedBalanceCarryDefault())
                            .build()
                            .toBundle();

            this.navController.navigate(ViewIds.transferFormDestination, bundle);
        }
        else
        {
            new MaterialAlertDialogBuilder(this.requireActivity())
                    .setTitle(StringIds.confirmTitle)
                    .setMessage(StringIds.confirmMessage)
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, (di, i) -> onConfirmDialogYes(pm, di, i))
                    .show();
        }

        return (null);
    }

    /**
     * Reset data in products list.
     */
    private static Void refreshData(ProductViewModel pm,
                                    Void v)
    {
        pm.clearProducts();
        return (null);
    }

    /**
     * Refresh counter.
     */
    private Void refreshHome(Void v)
    {
        this.homeViewModel.refreshCounter();
        return (null);
    }

    /**
     * Show input dialog for number value.
     */
    private Void showIntInputDialog(ProductViewModel pm,
                                    KeyboardHelper hp,
                                    Void v)
    {
        final View     view     = View.inflate(requireContext(), LayoutIds.inputLayout, null);
        final EditText editText = view.findViewById(ViewIds.inputText);

        // The dialog opens prefilled with the current product count, formatted in the default
        // locale and fully selected, so typing replaces it.
        final int count = pm.getProductCount();

        editText.setText(String.format(Locale.getDefault(), "%d", count));
        editText.selectAll();

        final AlertDialog ad = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(StringIds.intInputTitle)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (v1, v2) -> saveIntValue(editText, pm, v1, v2))
                .create();

        // The keyboard helper is applied after create and before show, so its window settings are
        // in place when the dialog first appears.
        hp.configureDialogWindow(ad);
        ad.show();

        return (null);
    }

    private static void saveIntValue(EditText editText,
                                     ProductViewModel pm,
                                     DialogInterface di,
                                     int which)
    {
        final int value;

        // For input "7", 7 is passed on. An empty field, "7a" or a number outside int range
        // throws, and the dialog closes with no change.
        try
        {
            value = Integer.parseInt(editText.getText().toString());
        }
        catch (NumberFormatException e)
        {
            // Input is empty or not a number.
            return;
        }

        pm.selectProduct(value);
    }

    /**
     * Show input dialog for text value.
     */
    private Void showTextInputDialog(ProductViewModel pm,
                                     KeyboardHelper hp,
                                     Void v)
    {
        final View     view     = View.inflate(requireContext(), LayoutIds.inputLayout, null);
        final EditText editText = view.findViewById(ViewIds.inputText);

        // Unlike the number dialog, the field starts empty. OK sends whatever was typed, the empty
        // string included, as the search term.
        final AlertDialog ad = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(StringIds.textInputTitle)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d1, w) -> saveEditedText(editText, pm, d1, w))
                .create();

        hp.configureDialogWindow(ad);
        ad.show();

        return (null);
    }

    private static void saveEditedText(EditText editText,
                                       ProductViewModel pm,
                                       DialogInterface di,
                                       int which)
    {
        pm.searchProducts(editText.getText().toString());
    }

    /**
     * On reset pressed.
     */
    private static Void onResetClicked(ProductViewModel pm,
                                       Void v)
    {
        pm.resetProducts();
        return (null);
    }

    /**
     * Reload products.
     */
    private static Void resetPosState(ProductViewModel pm,
                                      Void v)
    {
        pm.reloadProducts();
        return null;
    }

    /**
     * Select payment tab.
     */
    private Void selectPaymentTab(Void v)
    {
        this.selectTab(ViewIds.paymentTab);
        return null;
    }

    /**
     * Observe POS daily reconciliation.
     */
    private Void observePosDaily(Void v)
    {
        // Each click registers another observer on the LiveData the call returns. Results reach
        // handlePosDailyResult while the view lives.
        this
                .dashboardViewModel
                .loadPrimaryState()
                .observe(this.getViewLifecycleOwner(), this::handlePosDailyResult);
        return null;
    }

    /**
     * Observe POS info reconciliation.
     */
    private Void observePosInfo(Void v)
    {
        // Same pattern as the daily reconciliation, with results going to handlePosInfoResult.
        this
                .dashboardViewModel
                .loadSecondaryState()
                .observe(this.getViewLifecycleOwner(), this::handlePosInfoResult);
        return null;
    }

    //<editor-fold desc="GUI update mehtods">

    /**
     * Update current tab enable state.
     *
     * @param tabId     Tab menu identifier.
     */
    private void selectTab(int tabId)
    {
        // An id of 0 re-selects the current tab: with the deposit tab current, selectTab(0)
        // repeats the DEPOSIT update.
        if (tabId == 0)
        {
            tabId = this.currentTabId;
        }

        this.currentTabId = tabId;

        // Null for ids missing from the table and for the reload and refresh buttons, which are
        // mapped to null. The counter model receives that null as it is.
        final TransactionKind appError = this.tabTypeByMenuId.get(tabId);

        this.homeViewModel.updateCountDefault(tabId, appError);
    }

    /**
     * Visibility of tabs depending on dashboard readiness.
     *
     * @return View visibility.
     */
    private int getTabsVisibility()
    {
        return (this.dashboardViewModel.isReady() ? View.VISIBLE : View.GONE);
    }

    /**
     * Menu identifier has action.
     *
     * @param menuId Menu identifier.
     *
     * @return True when identifier has action.
     */
    private boolean hasClickAction(int menuId)
    {
        // Tests only whether the key is present, so a menu item whose id has an action is consumed
        // before navigation is tried.
        return this.clickActions.indexOfKey(menuId) >= 0;
    }
    //</editor-fold>

    /******************************************************************************/
    // Controller message observers.
    /******************************************************************************/
    // <editor-fold defaultstate="collapsed" desc="Controller message observers">

    private void handleTransferResult(PaymentResult<String> msg)
    {
        logAndShowResult("TRANSFER", msg);
    }

    private void onErrorDialogClick(DialogInterface di, int w)
    {
        resolveErrorChoice(w);
    }

    private Void onErrorResolved(String source,
                                 Void nothing)
    {
        // Only an error raised from the transfer stream starts the refresh-and-observe cycle;
        // errors from the other sources need no follow-up here.
        if ("TRANSFER".equals(source))
        {
            observeErrorResolution();
        }
        return null;
    }

    /**
     * Any non-null result ends by cancelling the transfer, failed or not. A failure is also logged
     * and may open another error dialog.
     */
    private void handleErrorResolutionResult(PaymentResult<ReceiptMetadata> result)
    {
        if (result == null)
        {
            return;
        }

        if (result.isFailure())
        {
            logAndShowResult("Error Resolution", result);
        }

        this.transferViewModel.cancelTransfer();
    }

    /**
     * Handle item load state.
     *
     * @param msg Item load state.
     */
    private void handleBalanceResult(PaymentResult<String> msg)
    {
        logAndShowResult("BALANCE", msg);
    }

    private void handlePendingDataResult(PaymentResult<String> pr)
    {
        logAndShowResult("PENDING DATA", pr);
    }

    private void handleInfoResult(PaymentResult<String> pr)
    {
        logAndShowResult("INFO", pr);

        if (pr == null)
        {
            return;
        }

        // Only a successful info result opens the print-result dialog; failures were already
        // handled by logAndShowResult.
        if (pr.isSuccess())
        {
            final String text = pr.getValue();

            this.dialogHelper.showPrintResult(
                    text,
                    getParentFragmentManager());
        }
    }

    private void handlePosDailyResult(PaymentResult<String> pr)
    {
        logAndShowResult("POS_DAILY_RECONCILIATION", pr);
    }

    private void handlePosInfoResult(PaymentResult<String> pr)
    {
        logAndShowResult("POS_INFO_RECONCILIATION", pr);
    }

    /**
     * Show formatted status result.
     *
     * @param msg     Controller current status.
     */
    private void handleStatusResult(PaymentResult<String> msg)
    {
        logAndShowResult("STATUS", msg);

        if (msg == null)
        {
            return;
        }

        if (msg.isSuccess())
        {
            // A success without data still opens the dialog, showing an empty string wrapped by
            // the status formatter.
            final String mr =
                    msg.hasData()
                            ? msg.getValue()
                            : "";

            final String text =
                    this.statusFormatter.wrapText(mr);

            this.dialogHelper.showPrintResult(
                    text,
                    getParentFragmentManager());
        }
    }

    /**
     * Take action when controller messages count changed.
     *
     * @param msg     Controller current status.
     */
    private void handlePendingCountResult(PaymentResult<Integer> msg)
    {
        logAndShowResult("PENDING DATA", msg);

        if (msg == null)
        {
            return;
        }

        if (msg.isSuccess())
        {
            // The value is used as a tab or menu id. The payment tab opens the bill payment; any other id may
            // navigate and run its action, and either step does nothing when that id is not
            // mapped.
            final int tabId = msg.getValue();

            if (tabId == ViewIds.paymentTab)
            {
                this.navController.navigate(ViewIds.paymentDestination);
                return;
            }

            this.navigateFromMenu(tabId);
            this.runClickAction(tabId);
        }
    }

    /**
     * Null results are skipped entirely. Every other result is logged with its source, and a
     * failure opens the error dialog. That dialog's button clicks go to resolveErrorChoice, and
     * its resolution callback carries the source on to onErrorResolved.
     */
    private <T> void logAndShowResult(String source,
                                      PaymentResult<T> pr)
    {
        if (pr == null)
        {
            return;
        }

        Log.i("DALDENOR", source + " -> " + pr.toString());

        if (pr.isFailure())
        {
            this.dialogHelper.showErrorDialog(
                    requireContext(),
                    getParentFragmentManager(),
                    this.navController,
                    pr,
                    this::onErrorDialogClick,
                    null,
                    nothing -> onErrorResolved(source, nothing),
                    null,
                    null,
                    null);
        }
    }

    private void observeErrorResolution()
    {
        final LiveData<PaymentResult<ReceiptMetadata>> data = this.transferViewModel.getTransferResult();
        // Each call replaces the view's observer before the refresh is requested.
        data.removeObservers(this.getViewLifecycleOwner());
        data.observe(this.getViewLifecycleOwner(), this::handleErrorResolutionResult);
        // Because the observer is attached first, the refreshed result lands in
        // handleErrorResolutionResult, which then cancels the transfer.
        this.transferViewModel.refreshTransfer();
    }

    /**
     * Take action for the chosen error dialog button.
     *
     * @param choice Dialog button.
     */
    private void resolveErrorChoice(int choice)
    {
        // Only the negative and positive buttons act; a neutral or any other choice does nothing.
        switch (choice)
        {
        case DialogInterface.BUTTON_NEGATIVE:
        {
            this
                    .homeViewModel
                    .clearCounter();
            break;
        }

        case DialogInterface.BUTTON_POSITIVE:
        {
            // Loads the item for whatever register id the service locator holds at the moment the
            // button is pressed.
            final long documentId = ServiceLocator.instance.getRegisterId();

            this
                    .homeViewModel
                    .loadItem(documentId);
            break;
        }
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Overriden android lifecycle methods">

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(LayoutIds2.detailLayout, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState)
    {
        final ButtonGridBinding fillBinding =
                ButtonGridBinding
                        .inflate(inflater, container, false);

        // The second listener only selects tabs, while the first also runs the reload, refresh and
        // clear actions.
        fillBinding.setSecondClickListener(this::onSimpleTabClicked);
        fillBinding.setFirstClickListener(this::onTabViewClicked);
        // Visibility is read from dashboard readiness each time the view is created, so a change
        // in readiness shows only in a newly created view.
        fillBinding.eleventhButton.setVisibility(getTabsVisibility());
        fillBinding.tenthButton.setVisibility(getTabsVisibility());
        fillBinding.fourthDivider.setVisibility(getTabsVisibility());
        fillBinding.thirdLabel.setVisibility(getTabsVisibility());

        return fillBinding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int id = item.getItemId();

        // Ids with a click action run it and consume the event. Other items fall back to
        // navigation by item id, then to the default handling.
        if (this.hasClickAction(id))
        {
            this.runClickAction(id);

            return (true);
        }

        return (NavigationUI.onNavDestinationSelected(item, this.navController)
                    || super.onOptionsItemSelected(item));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance)
    {
        super.onViewCreated(view, savedInstance);

        // These observers follow the view lifecycle: they are dropped when the view is destroyed
        // and added again for each new view. The LiveData fields they use are set in onCreate.
        this.transferState.observe(getViewLifecycleOwner(), this::handleTransferResult);
        this.balanceState.observe(getViewLifecycleOwner(), this::handleBalanceResult);
        this.pendingDataState.observe(getViewLifecycleOwner(), this::handlePendingDataResult);
        this.infoState.observe(getViewLifecycleOwner(), this::handleInfoResult);
        this.statusState.observe(getViewLifecycleOwner(), this::handleStatusResult);
        this.pendingActionState.observe(getViewLifecycleOwner(), this::handlePendingCountResult);
    }

    private void onSimpleTabClicked(View v)
    {
        final int id = v.getId();

        this.selectTab(id);
    }

    /**
     * Runs only from the confirm dialog that startTransfer shows when the balance form is off.
     */
    private static void onConfirmDialogYes(ProductViewModel pm,
                                           DialogInterface d,
                                           int           w)
    {
        pm.refreshProducts();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Looked up here rather than in onCreate; the handlers that navigate assume this has run.
        this.navController =
                NavHostFragment.findNavController(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Enables onCreateOptionsMenu, so menu items can reach the click actions through
        // onOptionsItemSelected.
        this.setHasOptionsMenu(true);

        // Arguments are required; among other things they decide between the balance form and the
        // confirm dialog in startTransfer.
        if (getArguments() == null)
        {
            throw new AssertionError("No arguments passed to fragment");
        }

        this.arguments =
                HomeFragmentArgs
                        .fromBundle(getArguments());

        this
                .statusFormatter =
                ServiceLocator.provideSyncManager();
        this
                .dialogHelper =
                ServiceLocator.provideResourceHelper(getResources());

        final ReportLoader provider = ServiceLocator.provideReportLoader(requireContext());

        // Activity scope lets these models outlive the fragment. The transfer form builds the same
        // provider, so it submits into the same TransferViewModel observed here.
        final ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(), provider);

        // Supplemental data.
        this.transferViewModel = viewModelProvider.get(TransferViewModel.class);

        final CustomerViewModel customerViewModel = viewModelProvider.get(CustomerViewModel.class);

        // Itemized reports messages.
        this.transferState = this.transferViewModel.getStatusData();
        // Product info data.
        final ProductViewModel pm =
                viewModelProvider.get(ProductViewModel.class);

        this.balanceState = pm.getProductsData();
        this.infoState = pm.getProductsLiveData();

        final CounterViewModel cm =
                viewModelProvider.get(CounterViewModel.class);
        // Controller status.
        this.homeViewModel =
                cm;
        this.statusState = cm.getStatus();
        this.pendingActionState = cm.getCounts();
        this.pendingDataState = cm.getItems();

        this.messageState = viewModelProvider.get(MessageViewModel.class).getMessageData();

        final Observer<Message> observationMessage = this.messageState::setValue;

        this.dashboardViewModel =
                viewModelProvider.get(StatusViewModel.class);

        // These forwarders use the activity as owner, so they stay registered for the activity's
        // lifetime rather than the view's.
        pm
                .getMessages()
                .observe(requireActivity(), observationMessage);

        cm
                .getMessages()
                .observe(requireActivity(), observationMessage);

        this
                .transferViewModel
                .getMessages()
                .observe(requireActivity(), observationMessage);

        customerViewModel
                .getMessages()
                .observe(requireActivity(), observationMessage);

        this
                .dashboardViewModel
                .getMessages()
                .observe(requireActivity(), observationMessage);

        // Only the four transaction tabs have destinations; navigateFromMenu ignores every other
        // id.
        this.navigationIdByMenuId = new SparseIntArray(4);
        this.navigationIdByMenuId.put(ViewIds.withdrawalTab,
                ViewIds.withdrawalDestination);
        this.navigationIdByMenuId.put(ViewIds.depositTab, ViewIds.depositDestination);
        this.navigationIdByMenuId.put(ViewIds.invoiceTab, ViewIds.invoiceDestination);
        this.navigationIdByMenuId.put(ViewIds.locationTab, ViewIds.locationDestination);

        // Kinds passed to the counter model on selection. Reload and refresh are stored as null,
        // so selecting them sends no kind.
        this.tabTypeByMenuId = new SparseArray<>(11);
        this.tabTypeByMenuId.put(ViewIds.withdrawalTab, TransactionKind.WITHDRAWAL);
        this.tabTypeByMenuId.put(ViewIds.depositTab, TransactionKind.DEPOSIT);
        this.tabTypeByMenuId.put(ViewIds.invoiceTab, TransactionKind.INVOICE);
        this.tabTypeByMenuId.put(ViewIds.locationTab, TransactionKind.LOCATION);
        this.tabTypeByMenuId.put(ViewIds.reloadButton, null);
        this.tabTypeByMenuId.put(ViewIds.resetButton, TransactionKind.BALANCE_NO_ERROR);
        this.tabTypeByMenuId.put(ViewIds.startButton, TransactionKind.BALANCE);
        this.tabTypeByMenuId.put(ViewIds.textInputButton, TransactionKind.BALANCE_NO_ERROR);
        this.tabTypeByMenuId.put(ViewIds.intInputButton, TransactionKind.BALANCE_NO_ERROR);
        this.tabTypeByMenuId.put(ViewIds.refreshButton, null);
        this.tabTypeByMenuId.put(ViewIds.clearButton, TransactionKind.LAST_DOCUMENT);
        this.tabTypeByMenuId.put(ViewIds.posDailyButton, TransactionKind.POINT_OF_SALE);
        this.tabTypeByMenuId.put(ViewIds.posInfoButton, TransactionKind.POINT_OF_SALE);
        this.tabTypeByMenuId.put(ViewIds.paymentTab, TransactionKind.PAYMENT);

        // Every action takes and returns Void. The product actions share one product model, and
        // the two input dialogs share one KeyboardHelper.
        this.clickActions = new SparseArray<>();

        this.clickActions.put(ViewIds.reloadButton, (Function<Void, Void>) v -> resetPosState(pm, v));
        this.clickActions.put(ViewIds.resetButton, (Function<Void, Void>) v -> onResetClicked(pm, v));
        this.clickActions.put(ViewIds.startButton, (Function<Void, Void>) v -> startTransfer(pm, v));
        final KeyboardHelper p = new KeyboardHelper();
        this.clickActions.put(ViewIds.textInputButton, (Function<Void, Void>) v -> showTextInputDialog(pm, p, v));
        this.clickActions.put(ViewIds.intInputButton, (Function<Void, Void>) v -> showIntInputDialog(pm, p, v));
        this.clickActions.put(ViewIds.refreshButton, (Function<Void, Void>) v -> refreshHome(v));
        this.clickActions.put(ViewIds.clearButton, (Function<Void, Void>) v -> refreshData(pm, v));

        this.clickActions.put(ViewIds.posDailyButton, (Function<Void, Void>) v -> observePosDaily(v));
        this.clickActions.put(ViewIds.posInfoButton, (Function<Void, Void>) v -> observePosInfo(v));
        // The payment tab's action only selects that tab, so choosing it from the menu updates the
        // counter with the PAYMENT kind.
        this.clickActions.put(ViewIds.paymentTab, (Function<Void, Void>) v -> selectPaymentTab(v));
    }

    //</editor-fold>
}
