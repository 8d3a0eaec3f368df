/*
 * Static entry points that start account, payment, receipt and synchronisation work and report the
 * outcome through a BaseSyncTask.TaskListener, each with its own fixed task code. All methods
 * except syncAccount first check BaseSyncTask.isRunning and send an error to the listener instead
 * of starting. Accounts with no server id (getId is null) are handled in the local store and
 * succeed at once, or are refused with an error asking for synchronisation; accounts with a server
 * id go through the matching server task. The helpers below carry the local paths and the shared
 * error reports.
 */
package app.account2;

import android.content.Context;
import android.util.Log;

import task.async.CancellableAsyncTask;
import app.server.ServerParams;
import app.error2.AppException;
import app.model.Account;
import app.model.Movement;
import operations.IssueReceiptGroupTask;
import operations.JoinReceiptsTask;
import operations.SendPaymentTask;
import operations.UpdateNoteTask;
import server.ServerDatabase;
import sk.belvifen.casnik.MKCasnikApplication;
import store.ItemLoader;
import store.ReceiptStore;
import sync.task.BaseSyncTask;
import sync.task.DataDownloadTask;
import sync.task.SynchroTask;
import synchro.AddressBookSyncTask;
import synchro.SingleAccountSyncTask;
import sync.SyncTaskBase;
import app.tasks.GetServerDatabaseTask;
import util.AppLog;
import util.AppSettings;
import util.MathUtils;

import java.util.Date;
import java.util.List;

public class TaskManager {

    public static void syncContacts(final Context context, final BaseSyncTask.TaskListener<Void> listener) {
        final String TAG = "MKTaskManager";
        final int task = 6;
        Log.d(TAG, "Performing " + BaseSyncTask.getTaskName(task));

        if (BaseSyncTask.isRunning()) {
            // Only the error is reported; nothing is queued for later.
            reportBusy(task, listener);
        } else {
            final AppSettings settings = AppSettings.getInstance(context);
            String username = settings.getUsername();
            String url = settings.getServerUrl();
            GetServerDatabaseTask dbTask = new GetServerDatabaseTask(settings.getAppInfo(), settings.getDeviceId());
            // The data download starts only after the server database is fetched and stored in
            // ServerParams, so it sees the new database settings.
            dbTask.getServerDatabaseAsync(new CancellableAsyncTask.CompletionListener<ServerDatabase>() {
                @Override
                public void onSuccess(ServerDatabase result) {
                    ServerParams serverParams = MKCasnikApplication.getApp(context).getServerParams();
                    serverParams.setDatabase(result);

                    DataDownloadTask dataDownloadTask = new DataDownloadTask(context, listener);
                    dataDownloadTask.execute();

                    // The address book sync runs beside the data download; its result is only
                    // logged and never reaches the listener.
                    if (serverParams.needsAddressBook()) {
                        AddressBookSyncTask addressBookSyncTask = new AddressBookSyncTask(settings.getServerUrl(), username, context);
                        addressBookSyncTask.start(new CancellableAsyncTask.CompletionListener<SyncTaskBase.Result>() {
                            @Override
                            public void onFailure(AppException e) {
                                AppLog.info(TAG,"adresar download: " + e.getCode() + " " + e.getMessage());
                            }

                            @Override
                            public void onSuccess(SyncTaskBase.Result result) {
                                AppLog.info(TAG,"adresar download: " + result.updated);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(AppException e) {
                    // A fetch failure is reported as a new AppException with the same code and
                    // message.
                    listener.onError(task, new AppException(e.getCode(), e.getMessage()));
                }
            });
        }
    }

    public static void syncRecords(final Context context, final BaseSyncTask.TaskListener<Void> listener) {
        final String TAG = "MKTaskManager";
        final int task = 5;
        Log.d(TAG, "Performing " + BaseSyncTask.getTaskName(task));

        if (BaseSyncTask.isRunning()) {
            reportBusy(task, listener);
        } else {
            SynchroTask syncTask = new SynchroTask(context, listener);
            syncTask.execute();
        }
    }

    public static void sendPayment(final Context context, final Account account, final String paymentMethod, final double amount, final BaseSyncTask.TaskListener<Void> listener) {
        final String TAG = "MKTaskManager";
        final int task = 7;
        Log.d(TAG, "Performing " + BaseSyncTask.getTaskName(task));

        if (BaseSyncTask.isRunning()) {
            reportBusy(task, listener);
        } else {
            long id = 0;
            final Long idAlias = account.getId();
            SendPaymentTask.IdResolver idResolver = null;
            // Without a server id the task gets id 0 and a resolver. The accounts with the same
            // code are snapshotted now, so the resolver can later pick out the account that
            // appeared after this point.
            if (idAlias == null) {
                final List<Account> accounts = ReceiptStore.findByCode(context, account.getCode());
                idResolver = new SendPaymentTask.IdResolver() {
                    @Override
                    public long getId(long idAlias) {
                        return resolveUniqueId(context, account, accounts, idAlias);
                    }
                };
            } else
                id = idAlias;
            SendPaymentTask paymentTask = new SendPaymentTask(context, id, amount, paymentMethod, idResolver, listener);
            paymentTask.execute();
        }
    }

    public static void joinReceipts(final Context context, final Account account1, final Account account2, final BaseSyncTask.TaskListener<Void> listener) {
        final String TAG = "MKTaskManager";
        final int task = 9;
        Log.d(TAG, "Performing " + BaseSyncTask.getTaskName(task));

        if (BaseSyncTask.isRunning()) {
            reportBusy(task, listener);
        } else {
            Long id = account1.getId();
            Long idAlias = account2.getId();
            // If the second account has no server id, both are merged locally by their local ids.
            // If only the first lacks one, synchronisation is required. Only when both have server
            // ids does the server join run.
            if (idAlias == null) {
                mergeEntries(context, account1.getIdAlias(), account2.getIdAlias());
                listener.onSuccess(task, null);
            } else if (id == null) {
                reportSynchroRequired(task, listener);
            } else {
                JoinReceiptsTask joinTask = new JoinReceiptsTask(context, id, idAlias, listener);
                joinTask.execute();
            }
        }
    }

    // Returns the id of the only account with the same code that is not in the given list, else 0
    private static long resolveUniqueId(Context context, Account account, List<Account> accounts, long idAlias)
    {
        // Example: the snapshot held A with code "T5"; now the store holds A and B with that code,
        // removeAll leaves B and B's id is returned. Zero or several new matches return 0.
        // Matching uses Account.equals.
        List<Account> current = ReceiptStore.findByCode(context, account.getCode());
        current.removeAll(accounts);
        if (current.size() == 1) {
            return current.get(0).getId();
        }
        return 0L;
    }


    private static void mergeEntries(Context context, long idAlpha, long idBeta) {
        Account sourceOfEntries = ReceiptStore.findById(context, idBeta);
        Account targetAccount = ReceiptStore.findById(context, idAlpha);

        // The target's current item count is added to each moved item's piece count: with 3 items
        // already in the target, moved items with 0 and 1 become 3 and 4.
        int itemId = ItemLoader.findByAccountId(context, idAlpha).size();
        //Move all items to the first account
        List<Movement> accountItems = ItemLoader.findByAccountId(context, idBeta);

        for (Movement item : accountItems) {
            item.setPieceCount(item.getPieceCount() + itemId);
            item.setAccountId(idAlpha);
        }

        // Totals are summed and rounded to two decimals: 10.25 plus 4.5 gives 14.75.
        targetAccount.setPriceWithVat(MathUtils.round(targetAccount.getPriceWithVat() + sourceOfEntries.getPriceWithVat(), 2));

        // Items are saved under the target before the source account is deleted.
        ItemLoader.saveAll(context, accountItems);
        ReceiptStore.save(context, targetAccount);
        ReceiptStore.delete(context, idBeta);
    }

    public static void updateNote(final Context context, final Account account, final String newName, final BaseSyncTask.TaskListener<Void> listener) {
        final String TAG = "MKTaskManager";
        final int task = 8;
        Log.d(TAG, "Performing " + BaseSyncTask.getTaskName(task));

        if (BaseSyncTask.isRunning()) {
            reportBusy(task, listener);
        } else {
            Long id = account.getId();
            // A local account is renamed through its code and saved at once, then reported as a
            // success with no server call.
            if (id == null) {
                renameAndSave(account, newName);
                listener.onSuccess(task, null);
            } else {
                UpdateNoteTask noteTask = new UpdateNoteTask(context, account.getId(), newName, listener);
                noteTask.execute();
            }
        }
    }

    private static void renameAndSave(Account account, String newName) {
        account.setCode(newName);
        account.save();
    }

    public static void issueReceiptGroup(final Context context, Account account, List<Movement> items, final BaseSyncTask.TaskListener<Void> listener) {
        final String TAG = "MKTaskManager";
        final int task = 10;
        Log.d(TAG, "Performing " + BaseSyncTask.getTaskName(task));

        if (BaseSyncTask.isRunning()) {
            reportBusy(task, listener);
        } else {
            // Decides the path from the items' server ids: all local, mixed or empty, or all on
            // the server.
            int state = classify(items);

            switch (state) {
                case -1:
                    // All items are local: a summary receipt is built locally, the source account
                    // is refreshed from the store, and success is reported.
                    createSummaryReceipt(context, account.getCode(), items, account.getCompanyId(), account.getPaymentMethod());
                    ReceiptStore.refresh(context, account.getIdAlias());
                    listener.onSuccess(task, null);
                    break;
                case 0:
                    reportSynchroRequired(task, listener);
                    break;
                case 1:
                    Long idAlias = account.getId();
                    // The server task gets the account's server id and a label made from a fixed
                    // prefix and the current date from MathUtils.formatDate.
                    IssueReceiptGroupTask issueTask = new IssueReceiptGroupTask(context, idAlias, account.getCode(), account.getCompanyId(), "Roz. " + MathUtils.formatDate(), items, listener);
                    issueTask.execute();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Unlike the other entry points, this does not check for a running sync.
     */
    public static void syncAccount(final Context context, Account account, final BaseSyncTask.TaskListener<Long> listener) {
        final String TAG = "MKTaskManager";
        final int task = 11;
        final AppSettings settings = AppSettings.getInstance(context);
        final SingleAccountSyncTask syncTask = new SingleAccountSyncTask(settings.getServerUrl(), settings.getUsername(), context, account.getIdAlias(), account.getId());
        syncTask.start(new CancellableAsyncTask.CompletionListener<SyncTaskBase.Result>() {
            @Override
            public void onFailure(AppException e) {
                AppLog.info(TAG,"single ucet synchro: " + e.getCode() + " " + e.getMessage());
                listener.onError(task, e);
            }

            @Override
            public void onSuccess(SyncTaskBase.Result result) {


                // Success carries null when nothing was inserted or updated, and otherwise the id
                // from getResultId.
                if (result.inserted == 0 && result.updated == 0) {
                    listener.onSuccess(task, null);
                } else {
                    AppLog.info(TAG,"single ucet synchro: " + result.updated);
                    listener.onSuccess(task, syncTask.getResultId());
                }
            }
        });
    }

    /**
     * Sent with error code -1, which callers can tell apart from the -7 used by
     * reportSynchroRequired.
     */
    private static void reportBusy(int task, BaseSyncTask.TaskListener listener) {
        final String TAG = "MKTaskManager";
        Log.w(TAG, "Another downloading is already running.");
        listener.onError(task, new AppException(-1, "Another downloading is already running."));
    }

    private static void reportSynchroRequired(int task, BaseSyncTask.TaskListener listener) {
        final String TAG = "MKTaskManager";
        Log.w(TAG, "Synchro is required before this operation.");
        listener.onError(task, new AppException(-7, "Synchro is required before this operation."));
    }

    /**
     *
     * @param items the items to check
     * @return 1: all items have a server ID,
     *        -1: no item has a server ID,
     *         0: the list is mixed or empty
     */
    private static int classify(List<Movement> items) {

        // The counters act as flags: withId becomes 1 and withoutId becomes -1 once either kind is
        // seen. [server, local] gives 1 then 1 + -1 = 0 and returns early; three local items give
        // -1; an empty list skips the loop and returns 0.
        int withId = 0;
        int withoutId = 0;

        for (Movement item : items) {
            if (item.getServerId() == null)
                withoutId = -1;
            else
                withId = 1;
            if (withId + withoutId == 0)
                return 0;
        }
        return withId + withoutId;
    }

    private static void createSummaryReceipt(Context context, String accountName, List<Movement> list, Long companyId, String paymentMethod) {

        final double totalWithVat = 0.0;
        final int type = 1;
        // The summary account starts with a total of 0.0; the real total is set after the items
        // are processed.
        Account summaryAccount = new Account(null, null, new Date(), accountName, "Roz. " + MathUtils.formatDate(), totalWithVat, type, ReceiptStore.currentUserId(), companyId, true, paymentMethod);

        long id = ReceiptStore.insert(context, summaryAccount);
        // Reloaded from the store so the summary has the fields set on insert, such as getIdAlias
        // used below.
        summaryAccount = ReceiptStore.findById(context, id);

        double priceWithVat = 0.0;
        double totalMovementPrice;
        for (Movement item : list) {
            Movement newItem;
            // Without getSumPrice the whole item moves to the summary. Otherwise a copy with
            // quantity getSumPrice moves and the original keeps the rest: quantity 5, getSumPrice
            // 2 and price 3.50 give a new 7.00 item and leave 3 pieces at 10.50.
            if (item.getSumPrice() == null) {
                totalMovementPrice = MathUtils.round(item.getPriceWithVat() * item.getQuantity(), 2);
                item.setTotalWithVat(totalMovementPrice);
                item.setAccountId(summaryAccount.getIdAlias());
                item.save();
            } else {
                newItem = new Movement(item);
                // Clearing the local id lets the copy be inserted as a new row instead of
                // overwriting the original.
                newItem.setLocalId(null);
                newItem.setAccountId(id);
                newItem.setQuantity(item.getSumPrice());
                totalMovementPrice = MathUtils.round(item.getPriceWithVat() * newItem.getQuantity(), 2);
                newItem.setTotalWithVat(totalMovementPrice);
                item.setQuantity(item.getQuantity() - newItem.getQuantity());
                item.setTotalWithVat(MathUtils.round(item.getPriceWithVat() * item.getQuantity(), 2));

                // The original is kept only while MathUtils.hasRemaining says some quantity is
                // left; otherwise it is deleted.
                if (MathUtils.hasRemaining(item.getQuantity()))
                    ItemLoader.update(context, item);
                else
                    ItemLoader.delete(context, item);
                ItemLoader.insert(context, newItem);
            }
            // The summary total is the sum of the moved items' rounded totals.
            priceWithVat += totalMovementPrice;
        }
        summaryAccount.setPriceWithVat(priceWithVat);
        summaryAccount.save();
    }
}
