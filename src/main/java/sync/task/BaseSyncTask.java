package sync.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import util.AppSettings;

import app.entity.json.EntityJSONDeserializer;
import app.entity.json.XmlSerializer;

import app.error2.AppException;
import app.error2.ClientException;
import app.error2.AppInfo;
import app.error2.ServerException;

import app.model.AccountCode;
import app.model.Area;
import app.model.Assortment;
import app.model.DescriptionText;
import app.model.MealCode;
import app.model.MealMenu;
import app.model.Movement;
import app.model.PriceList;
import app.model.Total;
import app.model.TouchOperation;
import app.model.User;
import app.model.UserKey;

import network.RequestClient;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import repository.AccountCodeRepository;
import repository.AreaRepository;
import repository.AreaSpaceRepository;
import repository.AssortmentRepository;
import repository.DiscountLookup;
import store.ItemLoader;
import lookup.ItemLookup;
import repository.MealMenuRepository;
import store.ReceiptStore;
import repository.TouchOperationRepository;
import repository.UserKeyboardRepository;
import data.UserRepository;

import logging.LoggerProvider;

/**
 * Runs one sync step off the main thread. Subclasses do the work in doWork and report failure by
 * throwing AppException, which is handed to the listener on the main thread.
 */
public abstract class BaseSyncTask extends AsyncTask<Void, Void, AppException> {

    /**
     * Maps a task id to a name for logs. Ids 1 to 10 are known; any other id gives a text with the
     * number in it rather than null.
     */
    public static String getTaskName(int taskId) {
        switch (taskId) {
            case 1:     return "TASK_TEST_CONNECTION";
            case 2:     return "TASK_REGISTRATION";
            case 3:     return "TASK_DB_NAMES";
            case 4:     return "TASK_DOTYK_OPERACIE";
            case 5:     return "TASK_SYNCHRONIZATION";
            case 6:     return "TASK_DATA_DOWNLOAD";
            case 7:     return "TASK_UCET_CLOSE";
            case 8:     return "TASK_UCET_MOVE";
            case 9:     return "TASK_UCET_MERGE";
            case 10:    return "TASK_UCET_SPLIT";
            default:    return "Unknown task ID " + taskId;
        }
    }

    public interface TaskListener<T> {
        void onSuccess(int taskId, T result);

        void onError(int taskId, AppException appException);
    }

    private final RequestClient client;

    private Context context;

    private TaskListener listener;

    private XmlSerializer store;

    /**
     * Static, so it is shared by every task instance. A second task that finishes clears the flag
     * even while another one is still running.
     */
    protected static boolean running = false;

    /**
     * Konstruktor.
     */
    public BaseSyncTask(Context context, final TaskListener listener) {
        this.listener = listener;
        this.context = context;
        AppSettings settings = AppSettings.getInstance(context);
        AppInfo appInfo = settings.getAppInfo();
        String serverAddress = settings.getServerAddress();
        // The client is built once per task from the settings read here. A server address changed
        // later only takes effect for the next task.
        client = new RequestClient(appInfo, settings.getDeviceId(), false, LoggerProvider.getLogger());
    }

    /**
     * @return informacia beziaca
     */
    public static boolean isRunning() {
        return running;
    }

    /**
     * Returns a value that doInBackground ignores; only a thrown AppException reaches the
     * listener.
     */
    protected abstract Object doWork() throws AppException;

    protected abstract int getTaskId();

    protected Context getContext() {
        return context;
    }

    protected JSONObject fetchJson(String name) throws ServerException {
        return client.download(name);
    }

    /**
     * Creates the serializer on first use and keeps it for the rest of this task.
     */
    protected XmlSerializer getStore() {
        if (store == null) {
            store = new XmlSerializer(getContext());
        }
        return store;
    }

    /*****************************************************************
     *
     * AsyncTask Methods
     *
     *****************************************************************/

    @Override
    protected void onCancelled(AppException e) {
        super.onCancelled(e);

        // Without this reset, a cancelled task would leave isRunning true, because onPostExecute
        // is not called after a cancel.
        running = false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        running = true;
    }

    @Override
    protected AppException doInBackground(Void... args) {
        // Only AppException is caught. Any other exception escapes doWork and never reaches
        // onError.
        AppException exception = null;
        try {
            doWork();
        } catch (AppException error) {
            exception = error;
        }

        return exception;
    }

    @Override
    protected void onPostExecute(AppException result) {
        super.onPostExecute(result);

        running = false;

        if (listener != null) {
            if (result == null)
                listener.onSuccess(getTaskId(), null);
            else
                listener.onError(getTaskId(), result);
        }
        // Dropped after one delivery, so the listener is called at most once and is not kept alive
        // by this task.
        listener = null;
    }

    /**
     * Deletes the local rows for tag and stores the parsed array in their place. A tag with no
     * case here still needs its array to be present, or getJSONArray throws, but nothing is stored
     * for it.
     */
    protected void processData(String tag, JSONObject json) throws JSONException {
        Log.d("CoreTask", "Processing data: " + tag);

        JSONArray array = json.getJSONArray(tag);
        switch (tag) {
        case "spopistexty": {
            List<DescriptionText> items = EntityJSONDeserializer.parseDescriptionTexts(array);
            ItemLookup.clear(context);
            ItemLookup.replaceAll(context, items);
            break;
        }
        case "sjedalnylistokkody": {
            List<MealCode> tickets =
                EntityJSONDeserializer.parseSeatTicketCodes(array);
            AreaRepository.clear(context);
            AreaRepository.replaceAll(context, tickets);
            break;
        }
        case "sdotykoperacie": {
            List<TouchOperation> operations =
                EntityJSONDeserializer.parseTouchOperations(array);
            TouchOperationRepository.clear(context);
            TouchOperationRepository.replaceAll(context, operations);
            break;
        }
        case "suctykody": {
            List<AccountCode> totals = EntityJSONDeserializer.parseTotalCodes(
                array);
            AccountCodeRepository.clear(context);
            AccountCodeRepository.replaceAll(context, totals);
            break;
        }
        case "suzivklavesnice": {
            List<UserKey> userKeyboards = EntityJSONDeserializer.parseUserKeyboards(array);
            UserKeyboardRepository.clear(context);
            UserKeyboardRepository.replaceAll(context, userKeyboards);
            break;
        }
        // This payload also carries "suctypohyby". Both stores are cleared and refilled together,
        // so a payload without that array fails after ReceiptStore has already been replaced.
        case "sucty": {
            List<Total> totals = EntityJSONDeserializer.parseTotals(
                array);
            ReceiptStore.clear(context);
            ReceiptStore.replaceAll(context, totals);

            array = json.getJSONArray("suctypohyby");
            List<Movement> errors =
                EntityJSONDeserializer.parseTotalErrors(array);
            ItemLoader.clear(context);
            ItemLoader.replaceAll(context, errors);
            break;
        }
        case "uzivatelia": {
            List<User> users = EntityJSONDeserializer.parseUsers(array);
            UserRepository.clear(context);
            UserRepository.replaceAll(context, users);
            break;
        }
        case "ssortimenty": {
            List<Assortment> assortments = EntityJSONDeserializer.parseAssortments(array);
            AssortmentRepository.clear(context);
            AssortmentRepository.replaceAll(context, assortments);
            break;
        }
        case "suctypriestory": {
            List<Area> spaces =
                EntityJSONDeserializer.parseTotalSpaces(array);
            AreaSpaceRepository.clear(context);
            AreaSpaceRepository.replaceAll(context, spaces);
            break;
        }
        case "sjedalnylistok": {
            List<MealMenu> ticket =
                EntityJSONDeserializer.parseSeatTickets(array);
            MealMenuRepository.clear(context);
            MealMenuRepository.replaceAll(context, ticket);
            break;
        }
        case "scennikrest": {
            List<PriceList> pricelist =
                EntityJSONDeserializer.parsePriceList(getContext(), array);
            DiscountLookup.clear(context);
            DiscountLookup.replaceAll(context, pricelist);
            break;
        }
        default:
            break;
        }
    }

    /**
     * A client-side failure is wrapped with code -2147483647. A server failure is logged and
     * wrapped with code -4 plus the tag in the message.
     */
    protected void sendData(String tag, String data) throws AppException {
        try {
            client.upload(tag, data);
        } catch (ClientException e) {
            throw new AppException(-2147483647, e);
        } catch (ServerException e) {
            String message = "Error while sending data for "
                    + tag + ": " + e.getMessage();
            Log.w("CoreTask", message);

            throw new AppException(-4, message, e);
        }
    }

    /**
     * Odosle vsetky neodoslane ucty.
     */
    protected void uploadOrders() throws AppException {
        List<Total> orders = ReceiptStore.findUnsent(getContext());
        for (Total order : orders) {
            String data = getStore().exportAccount(order);
            sendData("sucty_objednavka", data);
            ReceiptStore.deleteSent(getContext(), order);
        }
    }

    /**
     * Sends the unsent bills, then takes the open bills from the server in place of the local ones.
     */
    protected void refreshReceipts() throws AppException {
        uploadOrders();
        try {
            processData("sucty", fetchJson("sucty"));
        } catch (ClientException e) {
            throw new AppException(-2147483647, e);
        } catch (ServerException | JSONException e) {
            throw new AppException(-4, "Error while downloading/parsing data for sucty: " + e.getMessage(), e);
        }
    }
}
