/*
 * Builds the object graph for one named data source: it opens that source's database, wraps each
 * DAO in a presenter and helper pair, pairs these with mappers into stores, and registers the
 * stores in a Registry. From the shared SyncConfig it also builds the web client, sync client,
 * sync queue and log dispatcher. createViewModelFactory passes these builders to ViewModelFactory
 * as suppliers, so nothing is built until a supplier is called, and every call runs its builder
 * again. The transport, data store and network passed to the constructor are the same instances in
 * every graph built here.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import java.security.SecureRandom;

import sk.belvifen.mk_database.architecture.framework.database.MkDatabase;

import items.ItemTrigger;
import app.dao.Encryption;
import app.helpers.AlertHelper;
import app.helpers.DialogHelper;
import app.helpers.HomeHelper;
import app.helpers.ProfileHelper;
import app.client.DatasnapInvoker;
import app.invoke.InvokerImpl;
import app.connection.DataType;
import app.connection.SyncClient;
import app.listing.ListViewModelBase;
import logging.LoggerProvider;
import app.filecache.SnapshotFileReader;
import app.logging.Logging;
import app.mapping.AssortmentMapper;
import app.mapping.ItemsMapper;
import app.mapping.KeyboardMapper;
import app.mapping.LineMapper;
import app.mapping.StockDocumentMapper;
import app.mapping.TouchMapper;
import app.presenter.DetailPresenter;
import app.presenter.HistoryPresenter;
import app.presenter.ItemListPresenter;
import app.presenter.ReportPresenter;
import app.presenter.SettingsPresenter;
import app.presenters.AlertPresenter;
import app.presenters.DialogPresenter;
import app.presenters.HomePresenter;
import app.presenters.ProfilePresenter;
import rest.RestClient;
import app.queue.QueueStore;
import app.queue.RetryPolicy;
import store.Provider;
import app.registry.Registry;
import app.registry.RegistryProvider;
import repositories.InvoiceStore;
import repositories.ItemStore;
import repositories.PartnerStore;
import repositories.PaymentStore;
import repositories.VatStore;
import app.result.WarningCategory;
import app.room.RoomTransactionRunner;
import app.scheduling.Scheduler;
import app.sequence.ValueDispatcher;
import app.service.ServiceClient;
import usecase.ServiceContext;
import session.Session;
import app.session.SessionConfig;
import app.settings.Settings;
import app.storage.LockStore;
import app.store.DataStore;
import app.store.Network;
import app.store.SettingsRepository;
import app.transport.SyncQueue;
import app.transport.Transport;
import app.viewmodel4.ViewModelFactory;
import datasnap.DatasnapClient;
import datasnap.DatasnapConnection;
import datasnap.DatasnapCredentials;
import datasnap.DatasnapNotifier;
import datasnap.DatasnapOptions;
import scenario.Logger;

public class AppComponent extends ComponentFactory {
  /**
   * Every network builder here reads this field (credentials, base URL, retry count, enabled
   * flag), so it must be non-null before any of them runs.
   */
  private SyncConfig config;

  private final Transport transport;

  private final Encryption encryption;
  private final DataStore dataStore;
  private final Network network;

  private final Settings settings;

  private final Logging logger;

  /**
   * Each call builds a new REST client from the credentials and passes the credentials' level and
   * max version along with it.
   */
  private DatasnapInvoker createTransport() {
    return new InvokerImpl(
        RestClient.Factory.fromConfig(config.credentials, getLogger()),
        config.credentials.getLevel(),
        config.credentials.getMaxVersion());
  }

  /**
   * Used both for the list view model and for the LINE store, and each call makes a new presenter
   * and helper pair.
   */
  private DetailPresenter createPaymentRepo(MkDatabase roomDb) {
    DialogPresenter paymentSource = new DialogPresenter(roomDb.linkDao(), new DialogHelper());

    return new DetailPresenter(paymentSource);
  }

  /**
   * The lock store's preferences file name includes the data source, so each source keeps its own
   * set of locked stock documents.
   */
  private SettingsPresenter createStockRepo(MkDatabase db, Context context, String dataSource) {
    // The fully qualified name is needed because the imported SettingsPresenter from app.presenter
    // has the same simple name and is the type returned.
    app.presenters.SettingsPresenter stockSource =
        new app.presenters.SettingsPresenter(db.recordDao(), new app.helpers.SettingsHelper());
    SharedPreferences preferences = getPreferences(context, "locked_stock_documents." + dataSource);
    LockStore lockStore = new LockStore(preferences);

    return new SettingsPresenter(stockSource, lockStore);
  }

  private ReportPresenter createTouchRepo(MkDatabase roomDb) {
    ProfilePresenter touchSource = new ProfilePresenter(roomDb.touchOperationDao(), new ProfileHelper());

    return new ReportPresenter(touchSource);
  }

  private HistoryPresenter createKeyboardRepo(MkDatabase roomDb) {
    HomePresenter keyboardSource = new HomePresenter(roomDb.keyboardUserDao(), new HomeHelper());

    return new HistoryPresenter(keyboardSource);
  }

  private ServiceContext createSettingsStore(Context context, String dataSource) {
    return createDataStore(context, dataSource);
  }

  private SharedPreferences getPreferences(Context context, String name) {
    // The prefix is added in front of the caller's name, giving
    // "sk.belvifen.mk_database.locked_stock_documents.<source>".
    return context.getSharedPreferences("sk.belvifen.mk_database." + name, Context.MODE_PRIVATE);
  }

  private Provider<Object> createStockItemsSource(DataType type) {
    return new Provider<>(type, new ItemsMapper());
  }

  /**
   * The stock document mapper takes the shared network instance, unlike the items mapper above,
   * which takes nothing.
   */
  private Provider<Session> createStockSource(DataType type) {
    return new Provider<>(type, new StockDocumentMapper(network));
  }

  private DatasnapCredentials createSyncProvider() {
    return new RepositoryProvider(this);
  }

  /**
   * Builds a log dispatcher whose queue name identifies the app build and data source, and whose
   * log file is network.log in the app's files directory.
   */
  ValueDispatcher createLogService(Context context, String dataSource) {
    Context appContext = context.getApplicationContext();
    // getPackageInfo2 returns null when the package lookup fails, so the defaults below stay as
    // empty strings and 0.
    PackageInfo packageInfo = getPackageInfo2(context);

    String versionName = "";
    int versionCode = 0;
    String packageName = "";
    if (packageInfo != null) {
      versionName = packageInfo.versionName;
      versionCode = packageInfo.versionCode;
      packageName = packageInfo.packageName;
    }

    // For example, baseUrl "B", package "p", version "1.2", code 5 and source "s" give
    // "B_p_1.2_5_s". A null or empty source leaves just "B", and missing package info with source
    // "s" gives "B___0_s".
    String queueName = config.baseUrl;
    if (!TextUtils.isEmpty(dataSource)) {
      queueName += "_" + packageName;
      queueName += "_" + versionName;
      queueName += "_" + versionCode;
      queueName += "_" + dataSource;
    }

    DatasnapInvoker transport = createTransport();
    DatasnapNotifier client = new DatasnapNotifier(transport);
    SnapshotFileReader log = new SnapshotFileReader(appContext.getFilesDir(), "network.log", 4 * 1024);
    return new ValueDispatcher(queueName, client, log);
  }

  private DatasnapOptions createServiceProvider() {
    return new ServiceProvider(this);
  }

  @Override
  public ListViewModelBase<WarningCategory> createListViewModel(Context context, String str) {
    Context appContext = context.getApplicationContext();
    return createPaymentRepo(openDatabase(appContext, str));
  }

  /**
   * The suppliers are positional, so their order must match ViewModelFactory's constructor;
   * swapping two that return the same type would still compile. They capture the application
   * context rather than the caller's context.
   */
  @Override
  ViewModelProvider.Factory createViewModelFactory(Context context, String dataSource) {
    Context appContext = context.getApplicationContext();
    return new ViewModelFactory(
        () -> getLogger(),
        () -> createSettingsStore(appContext, dataSource),
        () -> new ItemTrigger(),
        () -> createNetworkFactory(appContext, dataSource),
        () -> createMainRepo(appContext, dataSource),
        () -> createLogger(appContext, dataSource),
        () -> createSettings(appContext, dataSource),
        () -> createServiceClient(appContext, dataSource));
  }

  /**
   * The result depends only on the injected data store and network. The context and data source do
   * not change it.
   */
  SettingsRepository createSettingsRepo(Context context, String dataSource) {
    context.getApplicationContext();

    return new SettingsRepository(dataStore, network);
  }

  /**
   * Each call makes a new session config, passed in two argument positions, along with a fresh
   * SecureRandom and new stock document and stock item providers. The retry count comes from
   * config.
   */
  private DatasnapClient createWebClient(Context context, String dataSource) {
    SessionConfig sessionConfig = createSyncRepoConfig();
    SecureRandom random = new SecureRandom();
    return new DatasnapConnection(
        sessionConfig,
        sessionConfig,
        random,
        createEncryptionProvider(),
        createStockSource(DataType.STOCK_DOCUMENT),
        createStockItemsSource(DataType.STOCK_DOCUMENT_ITEMS),
        createServiceProvider(),
        createSyncProvider(),
        config.retries);
  }

  /**
   * All five stores share the one database handle opened here. Only the stock document store also
   * needs the context and source name, for its lock preferences.
   */
  private Registry createRegistry(Context context, String dataSource) {
    Context appContext = context.getApplicationContext();
    MkDatabase db = openDatabase(appContext, dataSource);
    Registry result = new Registry();
    registerAssortment(result, db);
    registerTouchOperations(result, db);
    registerUserKeyboard(result, db);
    registerLine(result, db);

    registerStockDocument(result, db, appContext, dataSource);
    return result;
  }

  private Scheduler createEncryptionProvider() {
    return new RootProviderHolder(this);
  }

  /**
   * Each call fetches the logger from the static LoggerProvider.
   */
  private Logger getLogger() {
    return LoggerProvider.getLogger();
  }

  /**
   * The handle is always opened against the application context, so callers may pass any context.
   */
  private MkDatabase openDatabase(Context context, String dataSource) {
    return MkDatabase.getInstance(context.getApplicationContext(), dataSource);
  }

  public AppComponent(
      SyncConfig config,
      Transport transport,
      Encryption encryption,
      DataStore dataStore,
      Network network,
      Settings settings,
      Logging logger) {
    this.config = config;
    this.transport = transport;
    this.encryption = encryption;
    this.dataStore = dataStore;
    this.network = network;
    this.settings = settings;
    this.logger = logger;
  }

  /**
   * Flags 0 requests no extra package details. A NameNotFoundException is swallowed and yields
   * null.
   */
  private PackageInfo getPackageInfo2(Context context) {
    PackageInfo packageInfo = null;
    try {
      PackageManager pm = context.getPackageManager();
      packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException ignored) {

    }
    return packageInfo;
  }

  ServiceClient createStockRegistry(Context context, String dataSource) {
    context.getApplicationContext();
    DatasnapClient tcpClient = createWebClient(context, dataSource);
    return new ServiceClient(tcpClient);
  }

  public ServiceContext createDataStore(Context context, String dataSource) {
    MkDatabase db = openDatabase(context, dataSource);
    return new RoomTransactionRunner(db);
  }

  private ServiceClient createServiceClient(Context context, String dataSource) {
    return createStockRegistry(context, dataSource);
  }

  /**
   * Each call builds its own registry and web client. config.enabled is passed to the sync client
   * unchanged.
   */
  SyncClient createFactory(Context context, String dataSource) {
    Context appContext = context.getApplicationContext();
    Registry registry = createRegistry(context, dataSource);
    RegistryProvider provider = new RegistryProvider(registry);
    DatasnapClient client = createWebClient(appContext, dataSource);
    return new SyncClient(config.enabled, client, provider);
  }

  private ValueDispatcher createLogger(Context context, String dataSource) {
    return createLogService(context, dataSource);
  }

  private SyncClient createNetworkFactory(Context context, String dataSource) {
    return createFactory(context, dataSource);
  }

  private SyncQueue createMainRepo(Context context, String dataSource) {
    return createQueue(context, dataSource);
  }

  private SettingsRepository createSettings(Context context, String dataSource) {
    return createSettingsRepo(context, dataSource);
  }

  /**
   * Every register method keys its store by both data type and store class, so a later lookup must
   * give the same pair.
   */
  private void registerAssortment(Registry registry, MkDatabase db) {
    DataType type = DataType.ASSORTMENT;
    ItemStore value = createAssortmentSource(type, db);
    registry.register(new Registry.Key<>(type, ItemStore.class), value);
  }

  private void registerLine(Registry registry, MkDatabase db) {
    DataType type = DataType.LINE;
    PartnerStore value = createLineSource(type, db);
    registry.register(new Registry.Key<>(type, PartnerStore.class), value);
  }

  private void registerStockDocument(
      Registry registry, MkDatabase db, Context context, String dataSource) {
    DataType type = DataType.STOCK_DOCUMENT;
    InvoiceStore value = createStockDocumentSource(type, db, context, dataSource);
    registry.register(new Registry.Key<>(type, InvoiceStore.class), value);
  }

  private void registerTouchOperations(Registry registry, MkDatabase db) {
    DataType type = DataType.TOUCH_OPERATIONS;
    PaymentStore value = createTouchSource(type, db);
    registry.register(new Registry.Key<>(type, PaymentStore.class), value);
  }

  private void registerUserKeyboard(Registry registry, MkDatabase db) {
    DataType type = DataType.USER_KEYBOARD;
    VatStore value = createKeyboardSource(type, db);
    registry.register(new Registry.Key<>(type, VatStore.class), value);
  }

  /**
   * Builds the same kind of REST client as createTransport, a new one per call, and adds the base
   * URL and the credentials' label.
   */
  private SessionConfig createSyncRepoConfig() {
    return new SessionConfig(
        RestClient.Factory.fromConfig(config.credentials, getLogger()),
        config.credentials.getLevel(),
        config.credentials.getMaxVersion(),
        config.baseUrl,
        config.credentials.getLabel());
  }

  private ItemStore createAssortmentSource(DataType type, MkDatabase db) {
    return new ItemStore(new Provider<>(type, new AssortmentMapper()), createMainDataSource(db));
  }

  private PartnerStore createLineSource(DataType type, MkDatabase roomDb) {
    return new PartnerStore(
        new Provider<>(type, new LineMapper()), createPaymentRepo(roomDb));
  }

  /**
   * niacDatabase is the data source name, and it ends up in the lock preferences file name.
   */
  private InvoiceStore createStockDocumentSource(
      DataType type, MkDatabase db, Context context, String niacDatabase) {
    Context appContext = context.getApplicationContext();
    return new InvoiceStore(
        createStockSource(type), createStockRepo(db, appContext, niacDatabase));
  }

  private PaymentStore createTouchSource(DataType type, MkDatabase roomDb) {
    return new PaymentStore(
        new Provider<>(type, new TouchMapper()), createTouchRepo(roomDb));
  }

  private VatStore createKeyboardSource(DataType type, MkDatabase roomDb) {
    return new VatStore(
        new Provider<>(type, new KeyboardMapper()), createKeyboardRepo(roomDb));
  }

  private ItemListPresenter createMainDataSource(MkDatabase db) {
    AlertPresenter hint = new AlertPresenter(db.sortimentDao(), new AlertHelper());
    return new ItemListPresenter(hint);
  }

  /**
   * Each queue gets its own new QueueStore and RetryPolicy, while the transport is the single
   * instance from the constructor.
   */
  SyncQueue createQueue(Context context, String dataSource) {
    MkDatabase roomDb = openDatabase(context.getApplicationContext(), dataSource);
    HistoryPresenter keyboardSource = createKeyboardRepo(roomDb);
    ReportPresenter touchSource = createTouchRepo(roomDb);
    QueueStore queueStore = new QueueStore();
    return new SyncQueue(keyboardSource, touchSource, transport, queueStore, new RetryPolicy());
  }
}
