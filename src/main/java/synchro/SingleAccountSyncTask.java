package synchro;

import android.content.Context;

import java.util.Date;
import java.util.List;

import app.json3.BaseEntity;
import app.model.Movement;
import app.model.Total;
import query.SelectQuery;
import store.ItemLoader;
import store.ReceiptStore;
import sync.SyncTaskBase;
import util.AppSettings;

/**
 * Reloads one synchronised bill and its lines from the server (getData on sucty/suctypohyby).
 */
public class SingleAccountSyncTask extends SyncTaskBase {
    private final Context context;
    private final Long localId;
    private final Long serverId;
    private Long resultId;

    public SingleAccountSyncTask(String serverUrl, String deviceId, Context context, Long localId, Long serverId) {
        super(AppSettings.getInstance(context).getAppInfo(), deviceId);
        this.context = context.getApplicationContext();
        this.localId = localId;
        this.serverId = serverId;
    }

    @Override
    protected <T extends BaseEntity> T createEmptyObject(String type) {
        // Lines start as the download makes them: kind 1, made now, no coefficients.
        return (T) ("sucty".equals(type) ? new Total()
                : new Movement(null, null, null, null, null, 0, null, "", 0.0, "", 0.0, 0.0, 1, new Date()));
    }

    @Override
    protected void prepare() {
    }

    @Override
    protected SelectQuery[] getQueries() {
        return new SelectQuery[]{
                new SelectQuery("sucty", new String[]{"ID", "VYTVORENIE", "VYTVORENIEID", "KOD", "CENAPSDPH",
                        "POZNAMKA", "FIRMAID", "SPOSOBUHRADY"}, "ID=" + serverId, null),
                new SelectQuery("suctypohyby", new String[]{"UCETID", "ID", "PC", "PLU", "NAZOV", "POCET", "MJ",
                        "CENAPSDPH", "CENAPSDPHSPOLU", "MASTERID"}, "UCETID=" + serverId, null)};
    }

    /**
     * The bill replaces the local one, whose lines go; the lines then come under the new bill.
     */
    @Override
    protected <T extends BaseEntity> int countItems(List<T> objects, String sourceType) {
        if ("sucty".equals(sourceType)) {
            ItemLoader.deleteByAccountId(context, localId);
            ReceiptStore.delete(context, localId);
            for (T object : objects) {
                Total receipt = (Total) object;
                receipt.setType(2);
                receipt.setPaymentMethod(receipt.getPaymentMethod() == null ? "H" : receipt.getPaymentMethod());
                resultId = ReceiptStore.insert(context, receipt);
            }
        } else {
            for (T object : objects) {
                Movement line = (Movement) object;
                line.setSourceId(line.getAccountId());
                ItemLoader.insert(context, line);
            }
        }
        return objects.size();
    }

    /**
     * The local id of the bill as stored again.
     */
    public Long getResultId() {
        return resultId;
    }
}
