/*
 * Assembles the module's payment, balance, transfer, invoice, status and POS services, plus
 * several view-model factories, from the fields of one DaldenorConfig. Most builders call other
 * builders, so one top-level service pulls in a tree of new devices (through createDevice), API
 * clients, database-backed repositories and SharedPreferences-backed stores, and the factory
 * caches none of them. The configured DaldenorType decides which device, terminal client and
 * endpoint are built. When LoggerProvider returns a named logger, a traced or logged subclass of
 * that service is built instead. createComponents gives ReportLoader lambdas that run these
 * builders on demand, and statusText is the one object shared across builds: emulators post to it
 * and getStatusText exposes it.
 */
package daldenor.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.daldenor.DaldenorApi;
import app.daldenor.DaldenorClient;
import daldenor.report.BalanceReport;
import daldenor.report.TransferReport;
import daldenor.report.TracedBalanceReport;
import daldenor.report.TracedTransferReport;
import app.ui.payment.PaymentViewModelFactory;
import bill.BillInquiryService;
import bill.BillPaymentService;
import bill.TracedBillPaymentService;
import app.action.ActionDispatcher;
import app.address.ViewModelFactory;
import catalog.CatalogService;
import fiscal.errors.FiscalExecutor;
import validation.BalanceGateway;
import cashdesk.protocol.XmlRequestBuilder;
import cashdesk.protocol.XmlWriter;
import usecase.ServiceContext;
import usecase.ObservableValue;
import app.report.ReportLoader;
import app.closure.DailyClosureDaoBase;
import app.closure.ReceiptDao;
import datasnap.DatasnapHttpTransport;
import db.DaldenorDatabaseServiceImpl;
import daldenor.DaldenorOperations;
import app.ui.dialogs.BillErrorDialogs;
import app.ui.dialogs.ErrorMessageResolver;
import telnonex.DaldenorEmulator;
import socket.Checksum;
import socket.NonceCodec;
import socket.EnvelopeCodec;
import socket.EnvelopeInput;
import socket.EnvelopeExchange;
import socket.EnvelopeOutput;
import socket.SocketConnection;
import socket.EnvelopeInputStream;
import socket.EnvelopeOutputStream;
import app.fiscal.FiscalDevice;
import format.ByteFormatter;
import rest.RestClient;
import app.daldenor.service.InvoiceIssuer;
import app.daldenor.service.LoggedInvoiceIssuer;
import items.ItemTrigger;
import app.ledger.DailyBalanceManager;
import app.ledger.BillRecordWrapper;
import scenario.Logger;
import logging.LoggerProvider;
import mappers.StatusMapper;
import mappers.ReceiptMapper;
import mappers.DaldenorRequestMapper;
import payment.PaymentApiWrapper;
import app.receipt.BalanceFormFields;
import app.receipt.CustomerData;
import app.receipt.PrintMode;
import app.receipt.TransferReceipt;
import printer.DaldenorPrinterApi;
import pos.client.PosRestClient;
import payment.NamedStandardPaymentProcessor;
import payment.NamedStockOutPaymentProcessor;
import app.payment.StandardPaymentProcessor;
import payment.StockOutPaymentProcessor;
import pos.session.TransactionGateway;
import pos.session.ShiftGateway;
import pos.session.PrinterGateway;
import pos.session.SessionManager;
import receipts.LoggingPaymentReceipts;
import receipts.LoggingTerminalReport;
import receipts.PaymentReceipts;
import receipts.TerminalReport;
import store.BillDataStore;
import store.NonSentPaymentStore;
import store.PaymentCache;
import store.PocDocumentStore;
import app.daldenor.model.PrinterSettings;
import app.dispatch.Dispatcher;
import app.result.WarningCategory;
import qrcode.QrCodeEkasaApi;
import payment.terminal.PosTerminalAdapter;
import receipt.ReceiptService;
import record.RecordReader;
import app.di.ComponentLocator;
import app.client.DatasnapTransport;
import res.ResourceStrings;
import rounding.RoundingService;
import fiscal.receipt.FiscalService;
import fiscal.receipt.RoundingCalculator;
import fiscal.receipt.TextFormatter;
import app.viewmodel2.ItemViewModelFactory;
import app.viewmodel2.FormViewModelFactory;
import sk.belvifen.daldenor.architecture.entity.TransferType;
import sk.belvifen.daldenor.architecture.framework.database.DaldenorDatabase;
import app.listing.ListViewModelBase;
import payment.status.ReceiptLabels;
import payment.status.StatusReporter;
import payment.status.ReportFormatter;
import payment.status.AsyncStatusReporter;
import app.storage.JsonStore;
import app.storage.KeyStoreRepository;
import app.storage.PendingPaymentRepository;
import app.storage.TokenRepository;
import app.storage.ProviderRepository;
import app.ledger.bridge.DailyBalanceStoreBridge;
import app.ledger.bridge.StoreHolder;
import app.ledger.bridge.BillStoreBridge;
import app.cashbook.CashbookCalculator;
import app.pos.UnsupportedPosService;
import app.pos.PosGateway;
import app.pos.PosService;
import calvetor.TraceBuffer;
import calvetor.TracingInputStream;
import calvetor.TracingOutputStream;
import tracing.Tracer;
import cash.transfer.ForcedTransferProcessor;
import cash.transfer.TransferProcessor;
import repository.TransferStore;
import app.validation.FieldValidator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.SecureRandom;

/**
 * Builds every service of the module from one DaldenorConfig. Each create method makes a fresh object
 * graph on each call, so two services never share a device, API client or store instance unless
 * the same call passes it to both.
 */
public class DaldenorFactory extends ComponentProvider {
    /**
     * Created once per factory and returned by getStatusText. Every emulator built by createDevice
     * posts into this same instance, and it is the only writer of it in this class, so all
     * observers see text from whichever emulator posted last.
     */
    private final MutableLiveData<String> statusText;

    /**
     * Read afresh by each builder, so nothing derived from it is cached. It is assigned only in
     * the constructor.
     */
    private DaldenorConfig config;

    public DaldenorFactory(DaldenorConfig config) {
        this.config = config;
        // ObservableValue is stored in a MutableLiveData field, so it is a MutableLiveData and
        // supports postValue from background threads, which the emulator callback relies on.
        this.statusText = new ObservableValue<>();
    }

    /**
     * The provide methods only forward to the matching create method. createComponents calls them
     * from its lambdas, so every lambda call builds a new service.
     */
    private StockOutPaymentProcessor provideStockOutService(Context context) {
        return createStockOutService(context);
    }

    private TransferProcessor provideTransferService(Context context) {
        return createTransferService(context);
    }

    private ReceiptService provideReceiptService(Context context) {
        return createReceiptService(context);
    }

    private FiscalService provideSyncService(Context context) {
        return createSyncService(context);
    }

    private TerminalReport providePosReconciliation(Context context) {
        return createPosReconciliation(context);
    }

    private FiscalService createSyncService(Context context) {
        // Each builder narrows to the application context before passing it on, so the services
        // built here keep no reference to a shorter-lived Activity or Service context given by the
        // caller.
        Context applicationContext = context.getApplicationContext();
        // Six collaborators are built here, and createPaymentBillService alone adds a full payment
        // processor with its own terminal, stores and repositories. None of these objects is
        // shared with the status service built on this line.
        StatusReporter statusService = createStatusService(applicationContext);
        ShiftGateway pendingPaymentStore = createPendingPaymentStore(applicationContext);
        SessionManager unsentReceiptService = createUnsentReceiptService(applicationContext);
        StandardPaymentProcessor paymentBillService = createPaymentBillService(applicationContext);
        TransactionGateway pendingBillStore = createPendingBillStore(applicationContext);
        Dispatcher printerLog = createPrinterLog(applicationContext);
        return new FiscalService(statusService, pendingPaymentStore, unsentReceiptService, pendingBillStore, paymentBillService, printerLog);
    }

    private DatasnapTransport createDatasnapTransport() {
        // Everything except the logger comes from config: line count, line width and timeout from
        // config.settings, and the terminal id from config itself. Each call builds a new
        // RestClient.
        return new DatasnapHttpTransport(RestClient.Factory.fromConfig(config.settings, getLogger()), config.settings.getLineCount(), config.settings.getLineWidth(), config.terminalId, config.settings.getTimeoutMillis());
    }

    private BillPaymentService createBillPaymentService(Context context) {
        Context applicationContext = context.getApplicationContext();

        // This StoreHolder is local to the call. createBillInquiryService builds a separate one,
        // so a bill payment service and an inquiry service never hold the same PaymentCache
        // instance.
        StoreHolder store = new StoreHolder(new PaymentCache(), new ReceiptMapper());
        KeyStoreRepository keyStoreRepository = new KeyStoreRepository(store);

        StatusReporter statusService = createStatusService(applicationContext);

        // A non-null logger named "BILL PAYMENT" selects TracedBillPaymentService, and a null one
        // gives the plain class with the same four other arguments. The same pattern, under other
        // logger names, repeats in the builders below.
        Tracer logger = LoggerProvider.getNamedLogger("BILL PAYMENT");
        if (logger != null) {
            return new TracedBillPaymentService(createDaldenorApi(), keyStoreRepository, statusService, createPrinterLog(applicationContext), logger);
        }
        return new BillPaymentService(createDaldenorApi(), keyStoreRepository, statusService, createPrinterLog(applicationContext));
    }

    private PrinterSettings createPrinterSettings() {
        // The printer on the device's host (the daldenor_port setting, else this machine), line
        // width from the config and 30 as the last argument. Only the QR_CODE device uses these settings.
        return new PrinterSettings("tcp://" + endpointFor(config.daldenorType).host + ":9100", config.lineWidth, 30);
    }

    private BillInquiryService createBillInquiryService() {
        StoreHolder store = new StoreHolder(new PaymentCache(), new ReceiptMapper());
        KeyStoreRepository keyStoreRepository = new KeyStoreRepository(store);
        return new BillInquiryService(keyStoreRepository);
    }

    private ReceiptService createReceiptService(Context context) {
        StatusReporter statusService = createStatusService(context.getApplicationContext());
        DaldenorApi daldenorApi = createDaldenorApi();
        return new ReceiptService(statusService, daldenorApi);
    }

    private Logger getLogger() {
        return LoggerProvider.getLogger();
    }

    /**
     * Each rounding calculator wraps its own PaymentApiWrapper, which reads strings from the
     * application context's resources.
     */
    private RoundingCalculator createRoundingCalculator(Context context) {
        PaymentApiWrapper paymentApi = createPaymentApi(context.getApplicationContext());
        return new RoundingCalculator(paymentApi);
    }

    private SessionManager createUnsentReceiptService(Context context) {
        Context applicationContext = context.getApplicationContext();
        DaldenorApi daldenorApi = createDaldenorApi();
        BillRecordWrapper mainRepository = createMainRepository(applicationContext);
        // The repository is bound to config.registerId, and the API client is new for this session
        // manager.
        return new SessionManager(mainRepository, daldenorApi);
    }

    private TransactionGateway createPendingBillStore(Context context) {
        // Preference file names get the "sk.belvifen.daldenor." prefix in getPreferences. Renaming a
        // name here starts from an empty store, and anything already saved under the old name is
        // left behind.
        SharedPreferences sharedPreferences = getPreferences(context.getApplicationContext(), "pending_payment_bill_data");
        // Android returns one SharedPreferences object per file name within a process. The
        // BillDataStore built on each call therefore reads and writes the same data as any earlier
        // one.
        BillDataStore billDataStore = new BillDataStore(sharedPreferences);
        JsonStore billDataRepository = new JsonStore(billDataStore);
        return new TransactionGateway(billDataRepository);
    }

    private ShiftGateway createPendingPaymentStore(Context context) {
        // Backed by the "sk.belvifen.daldenor.pending_payments" file. As with the other stores,
        // new wrappers on each call still share that file's data.
        SharedPreferences sharedPreferences = getPreferences(context.getApplicationContext(), "pending_payments");
        NonSentPaymentStore store = new NonSentPaymentStore(sharedPreferences);
        PendingPaymentRepository pendingPaymentRepository = new PendingPaymentRepository(store);
        return new ShiftGateway(pendingPaymentRepository);
    }

    private PrinterGateway createPendingPosDocumentStore(Context context) {
        SharedPreferences sharedPreferences = getPreferences(context, "pending_pos_documents");
        PocDocumentStore store = new PocDocumentStore(sharedPreferences);
        TokenRepository posDocumentRepository = new TokenRepository(store);
        // Of the three pending stores, only this one receives config.printMode.
        return new PrinterGateway(posDocumentRepository, config.printMode);
    }

    /**
     * Only QR_CODE and PAPAYA talk to a payment terminal. Every other type gets
     * UnsupportedPosService, so callers never receive null.
     */
    private PosService createTerminalProtocol() {
        switch (config.daldenorType) {
            case QR_CODE: {
                // The host comes from endpointFor and the port from getApiPort. With no host
                // override, QR_CODE gets localhost, port 7500 and an empty path.
                RestClient url = createTerminalUrl("");
                return new PosTerminalAdapter(url);
            }
            case PAPAYA: {
                // PAPAYA gets localhost, port 13083 and the path "/api". A host override changes
                // only the host here, because the API port always comes from the enum.
                RestClient url = createTerminalUrl("/api");
                return new PosRestClient(url);
            }
            default:
                return new UnsupportedPosService();
        }
    }

    private TerminalReport createPosReconciliation(Context context) {
        // Unlike createPosPayment, this passes the caller's context straight to createOperations,
        // which narrows it to the application context itself.
        PosService client = createTerminalProtocol();
        PosGateway api = new PosGateway(client);
        DaldenorOperations terminal = createOperations(context);
        TextFormatter formatter = createTextFormatter();

        Tracer logger = LoggerProvider.getNamedLogger("POS RECONCILIATION");
        if (logger != null) {
            return new LoggingTerminalReport(api, terminal, formatter, config.printMode, logger);
        }
        return new TerminalReport(api, terminal, formatter, config.printMode);
    }

    private PaymentReceipts createPosPayment(Context context) {
        Context applicationContext = context.getApplicationContext();
        PosService client = createTerminalProtocol();

        PosGateway api = new PosGateway(client);
        DaldenorOperations terminal = createOperations(applicationContext);
        TextFormatter formatter = createTextFormatter();

        Tracer logger = LoggerProvider.getNamedLogger("POS PAYMENT");
        if (logger != null) {
            // The configured type's auto-connect flag is passed along. It is true for Emulator,
            // QR_CODE and PAPAYA and false for FISKAL_PRO.
            return new LoggingPaymentReceipts(api, terminal, formatter, config.printMode, config.daldenorType.isAutoConnect(), logger);
        }
        return new PaymentReceipts(api, terminal, formatter, config.printMode, config.daldenorType.isAutoConnect());
    }

    private Dispatcher createPrinterLog(Context context) {
        PaymentApiWrapper paymentApi = createPaymentApi(context.getApplicationContext());
        return new Dispatcher(paymentApi);
    }

    private RestClient createDeviceUrl() {
        // The port comes from endpointFor, so a port given in the host override replaces the
        // type's default port.
        Endpoint endpoint = endpointFor(config.daldenorType);
        Integer defaultPort = endpoint.port;
        // Only Emulator has no default port, and createDevice never calls this method for
        // Emulator. An override without a port keeps the default.
        if (defaultPort == null) {
            throw new AssertionError("Socket port is required but it is null");
        }
        // For QR_CODE with no override this gives localhost, port 12412 and "/api". With the
        // override "box:9000" it gives box, port 9000 and "/api".
        return RestClient.Factory.create(endpoint.host, defaultPort, "/api", getLogger());
    }

    private RestClient createTerminalUrl(String path) {
        Endpoint endpoint = endpointFor(config.daldenorType);
        // Unlike createDeviceUrl, this ignores any port in the host override. For PAPAYA with
        // "box:9000", the device URL uses 9000 but the terminal URL uses 13083. Emulator and
        // FISKAL_PRO have an API port of 0, but createTerminalProtocol never calls this for them.
        int apiPort = config.daldenorType.getApiPort();
        return RestClient.Factory.create(endpoint.host, apiPort, path, getLogger());
    }

    private RoundingService createRoundingService(Context context) {
        RoundingCalculator roundingCalculator = createRoundingCalculator(context);
        return new RoundingService(roundingCalculator);
    }

    private ActionDispatcher createCashDesk(Context context) {
        DaldenorOperations daldenor = createOperations(context.getApplicationContext());
        return new ActionDispatcher(daldenor);
    }

    private SharedPreferences getPreferences(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app. The full name becomes, for
        // example, "sk.belvifen.daldenor.pending_payments".
        return context.getSharedPreferences("sk.belvifen.daldenor." + name, Context.MODE_PRIVATE);
    }

    private ServiceContext provideDatabaseService(Context context) {
        return createDatabaseService(context);
    }

    private BalanceReport provideBalanceService(Context context) {
        return createBalanceService(context);
    }

    private ActionDispatcher provideCashDesk(Context context) {
        return createCashDesk(context);
    }

    private RoundingService provideRoundingService(Context context) {
        return createRoundingService(context);
    }

    private CatalogService provideCatalogService(Context context) {
        return createCatalogService(context);
    }

    private BillPaymentService provideBillPaymentService(Context context) {
        return createBillPaymentService(context);
    }

    private TransferReport provideExtendedBalanceService(Context context) {
        return createExtendedBalanceService(context);
    }

    private InvoiceIssuer provideInvoiceService(Context context) {
        return createInvoiceService(context);
    }

    private StandardPaymentProcessor providePaymentBillService(Context context) {
        return createPaymentBillService(context);
    }

    /**
     * Each collaborator below is built fresh. The BalanceMode flags packages and goods are read
     * from config at build time and passed on as plain booleans.
     */
    BalanceReport createBalanceService(Context context) {
        Context applicationContext = context.getApplicationContext();
        DaldenorOperations terminalApi = createOperations(applicationContext);
        DaldenorApi daldenorApi = createDaldenorApi();
        PaymentApiWrapper paymentApi = createPaymentApi(applicationContext);
        StatusReporter statusService = createStatusService(applicationContext);
        TextFormatter formatter = createTextFormatter();
        Dispatcher printerLog = createPrinterLog(applicationContext);

        Tracer logger = LoggerProvider.getNamedLogger("BALANCE");

        BalanceMode balanceMode = config.balanceMode;
        boolean packages = balanceMode.packages;
        boolean goods = balanceMode.goods;
        if (logger != null) {
            return new TracedBalanceReport(statusService, terminalApi, daldenorApi, paymentApi, formatter, logger, printerLog, packages, goods);
        }
        return new BalanceReport(statusService, terminalApi, daldenorApi, paymentApi, formatter, printerLog, packages, goods);
    }

    DaldenorDatabase getDatabase(Context context) {
        // The two repositories and the database service below reach the database only through this
        // method.
        return DaldenorDatabase.getInstance(context);
    }

    DaldenorApi createDaldenorApi() {
        // Each client gets a new Datasnap transport and a new SecureRandom. This is the
        // app.daldenor client, distinct from the daldenor.DaldenorClient that createOperations
        // wraps around a device.
        return new DaldenorClient(createDatasnapTransport(), new SecureRandom(), new XmlRequestBuilder(new XmlWriter()));
    }

    DailyBalanceManager createBalanceRepository(Context context) {
        DailyClosureDaoBase balanceDao = getDatabase(context).dailyClosureDao();
        // Balance records come from the daily closure DAO and are mapped through StatusMapper.
        DailyBalanceStoreBridge store = new DailyBalanceStoreBridge(balanceDao, new StatusMapper());
        return new DailyBalanceManager(store);
    }

    BillRecordWrapper createMainRepository(Context context) {
        ReceiptDao receiptDao = getDatabase(context).receiptDao();
        // Receipts go through ReceiptDao with DaldenorRequestMapper, and the wrapper is tied to
        // config.registerId, so records from other registers are kept apart by whatever
        // BillRecordWrapper does with that id.
        BillStoreBridge store = new BillStoreBridge(receiptDao, new DaldenorRequestMapper());
        return new BillRecordWrapper(store, config.registerId);
    }

    /**
     * Builds a new device for each call. Each DaldenorOperations from createOperations therefore has
     * its own connection objects.
     */
    daldenor.DaldenorApi createDevice() {
        // The switch covers all four DaldenorType constants, so the default branch is reached only
        // if a constant is added without a case here.
        switch (config.daldenorType) {
            case QR_CODE:
                // REST calls go to createDeviceUrl, and printing goes to port 9100 on the same
                // host through createPrinterSettings.
                return new QrCodeEkasaApi(createDeviceUrl(), createPrinterSettings());
            case PAPAYA:
                return new DaldenorPrinterApi(createDeviceUrl(), createTextFormatter());
            case Emulator:
                // The emulator gets 0 and 0 as its first two arguments and reports status through
                // statusText.postValue, which is why only this type feeds getStatusText.
                return new DaldenorEmulator(0, 0, config.lineWidth, statusText::postValue, createTextFormatter());
            case FISKAL_PRO: {
                Endpoint endpoint = endpointFor(config.daldenorType);
                // FISKAL_PRO's default port is 6090, and a host override either keeps it or
                // replaces it with a parsed number, so with the enum as written the port is
                // non-null here.
                if (endpoint.port == null) {
                    throw new AssertionError("Socket port is required but it is null");
                }
                // Cp1250 is Java's name for the windows-1250 code page. The same charset goes to
                // the socket tracing, the executor and the device, so text is encoded one way
                // throughout.
                Charset charset = Charset.forName("Cp1250");
                ByteFormatter parser = new ByteFormatter();
                // One NonceCodec object is passed both to EnvelopeSocket, which gives it to the
                // input stream, and to EnvelopeCodec, so both work with the same instance.
                NonceCodec header = new NonceCodec();
                Logger logger = getLogger();
                EnvelopeExchange transport = new EnvelopeExchange(
                        new EnvelopeSocket(endpoint.host, endpoint.port, logger, parser, charset, header),
                        new EnvelopeCodec(header, new Checksum())
                );
                FiscalExecutor channel = new FiscalExecutor(transport, charset);
                // These values come from config.settings, while createTextFormatter uses
                // config.lineWidth. The two widths are read from separate fields.
                int lineWidth = config.settings.getLineWidth();
                int lineCount = config.settings.getLineCount();
                TextFormatter formatter = createTextFormatter();
                // With a settings line width of 40, the fifth argument is 200 (40 × 5).
                return new FiscalDevice(channel, charset, formatter, lineWidth * 5, lineWidth, lineCount);
            }
            default:
                throw new AssertionError("Unknown daldenor type enum value");
        }
    }

    DaldenorOperations createOperations(Context context) {
        Context applicationContext = context.getApplicationContext();
        // daldenor.DaldenorApi and daldenor.DaldenorClient are written out in full to tell them
        // apart from the imported app.daldenor types with the same simple names.
        daldenor.DaldenorApi device = createDevice();
        PaymentApiWrapper paymentApi = createPaymentApi(applicationContext);
        return new daldenor.DaldenorClient(device, paymentApi, config.terminalId);
    }

    Endpoint endpointFor(DaldenorType type) {
        Endpoint endpoint = type.toEndpoint();
        // A null or empty override keeps the enum's host and port. Otherwise the override's host
        // replaces the default, and so does its port if it has one. FISKAL_PRO with "box" gives
        // box:6090, with "box:7000" gives box:7000, and Emulator with "box" gives box with a null
        // port.
        String hostOverride = config.hostOverride;
        return hostOverride != null && !hostOverride.isEmpty() ? Endpoint.parse(config.hostOverride, endpoint.port) : endpoint;
    }

    ReportFormatter createStringProvider(Resources resources) {
        return new ErrorMessageResolver(resources);
    }

    TransferReport createExtendedBalanceService(Context context) {
        Context applicationContext = context.getApplicationContext();

        StatusReporter statusService = createStatusService(applicationContext);
        DaldenorApi daldenorApi = createDaldenorApi();
        // This pulls in a whole balance service and a whole transfer service, each with its own
        // devices, clients and repositories.
        BalanceReport balanceService = createBalanceService(applicationContext);
        TransferProcessor transferService = createTransferService(applicationContext);
        Dispatcher printerLog = createPrinterLog(applicationContext);

        Tracer logger = LoggerProvider.getNamedLogger("EXTENDED BALANCE");
        if (logger != null) {
            return new TracedTransferReport(statusService, daldenorApi, balanceService, transferService, logger, printerLog);
        }
        return new TransferReport(statusService, daldenorApi, balanceService, transferService, printerLog);
    }

    public CatalogService createCatalogService(Context context) {
        PaymentApiWrapper paymentApi = createPaymentApi(context.getApplicationContext());
        // The list provider is looked up by config.listKey with the context as passed, not the
        // application context.
        ListViewModelBase<WarningCategory> provider = ComponentLocator.getFactory(context, config.listKey);
        ProviderRepository repository = new ProviderRepository(provider);
        return new CatalogService(paymentApi, repository);
    }

    @Override
    PaymentViewModelFactory createBalanceFormFactory(BalanceFormFields source) {
        CashbookCalculator taxCalculator = new CashbookCalculator();
        return new PaymentViewModelFactory(taxCalculator, source);
    }

    @Override
    ViewModelFactory createCashDeskFactory(CustomerData repository) {
        BalanceGateway validator = new BalanceGateway();
        return new ViewModelFactory(validator, repository);
    }

    @Override
    public int getVersion() {
        return config.version;
    }

    @Override
    public LiveData<String> getStatusText() {
        return statusText;
    }

    @Override
    BillErrorDialogs createErrorDialogs(Resources resources) {
        TextFormatter formatter = createTextFormatter();
        // Dialog message text comes from the Resources argument through ErrorMessageResolver, and
        // layout width comes from config.lineWidth through the formatter.
        ReportFormatter stringProvider = createStringProvider(resources);
        return new BillErrorDialogs(formatter, stringProvider);
    }

    InvoiceIssuer createInvoiceService(Context context) {
        Context applicationContext = context.getApplicationContext();
        // This terminal is separate from the ones built inside createStatusService and
        // createPosPayment, so one InvoiceIssuer ends up holding three DaldenorOperations, each
        // over its own device.
        DaldenorOperations terminal = createOperations(applicationContext);
        BillRecordWrapper mainRepository = createMainRepository(applicationContext);
        DailyBalanceManager balanceCalculator = createBalanceRepository(applicationContext);
        DaldenorApi daldenorApi = createDaldenorApi();
        StatusReporter statusService = createStatusService(applicationContext);
        PaymentReceipts posPayment = createPosPayment(applicationContext);
        TextFormatter formatter = createTextFormatter();
        RoundingCalculator roundingCalculator = createRoundingCalculator(applicationContext);
        Dispatcher printerLog = createPrinterLog(applicationContext);

        Tracer logger = LoggerProvider.getNamedLogger("INVOICE");
        if (logger != null) {
            // The same DailyBalanceManager fills three constructor slots, so those three
            // collaborators see one store. The logged variant adds the logger as its last
            // argument.
            return new LoggedInvoiceIssuer(statusService, posPayment, terminal, mainRepository, balanceCalculator, balanceCalculator, balanceCalculator, daldenorApi, formatter, roundingCalculator, printerLog, config.registerId, logger);
        }
        return new InvoiceIssuer(statusService, posPayment, terminal, mainRepository, balanceCalculator, balanceCalculator, balanceCalculator, daldenorApi, formatter, roundingCalculator, printerLog, config.registerId);
    }

    @Override
    ItemViewModelFactory createRecordFactory(Context context) {
        BillRecordWrapper mainRepository = createMainRepository(context.getApplicationContext());
        RecordReader recordReader = new RecordReader(mainRepository);
        ItemTrigger trigger = new ItemTrigger();
        return new ItemViewModelFactory(recordReader, trigger);
    }

    StandardPaymentProcessor createPaymentBillService(Context context) {
        Context applicationContext = context.getApplicationContext();

        DaldenorOperations terminal = createOperations(applicationContext);
        BillRecordWrapper mainRepository = createMainRepository(applicationContext);
        DailyBalanceManager balanceCalculator = createBalanceRepository(applicationContext);
        DaldenorApi daldenorApi = createDaldenorApi();
        StatusReporter statusService = createStatusService(applicationContext);
        PaymentReceipts posPayment = createPosPayment(applicationContext);
        // The three pending stores use separate preference files: pending_payments,
        // pending_pos_documents and pending_payment_bill_data.
        ShiftGateway pendingPaymentStore = createPendingPaymentStore(applicationContext);
        PrinterGateway pendingPosDocumentStore = createPendingPosDocumentStore(applicationContext);
        TransactionGateway pendingBillStore = createPendingBillStore(applicationContext);
        TextFormatter formatter = createTextFormatter();
        RoundingCalculator roundingCalculator = createRoundingCalculator(applicationContext);
        Dispatcher printerLog = createPrinterLog(applicationContext);

        Tracer logger = LoggerProvider.getNamedLogger("PAYMENT BILL");
        if (logger != null) {
            // In the named variant, the logger comes before printerLog rather than last.
            return new NamedStandardPaymentProcessor(statusService, posPayment, pendingPaymentStore, pendingPosDocumentStore, pendingBillStore, terminal, mainRepository, balanceCalculator, daldenorApi, formatter, roundingCalculator, logger, printerLog);
        }
        return new StandardPaymentProcessor(statusService, posPayment, pendingPaymentStore, pendingPosDocumentStore, pendingBillStore, terminal, mainRepository, balanceCalculator, daldenorApi, formatter, roundingCalculator, printerLog);
    }

    @Override
    FormViewModelFactory createValidationFactory() {
        FieldValidator validator = new FieldValidator();
        return new FormViewModelFactory(validator);
    }

    StockOutPaymentProcessor createStockOutService(Context context) {
        Context applicationContext = context.getApplicationContext();
        DaldenorOperations terminal = createOperations(applicationContext);
        BillRecordWrapper mainRepository = createMainRepository(applicationContext);
        DailyBalanceManager balanceCalculator = createBalanceRepository(applicationContext);
        DaldenorApi daldenorApi = createDaldenorApi();
        StatusReporter statusService = createStatusService(applicationContext);
        PaymentReceipts posPayment = createPosPayment(applicationContext);
        ShiftGateway pendingPaymentStore = createPendingPaymentStore(applicationContext);
        PrinterGateway pendingPosDocumentStore = createPendingPosDocumentStore(applicationContext);
        TransactionGateway pendingBillStore = createPendingBillStore(applicationContext);
        TextFormatter formatter = createTextFormatter();
        RoundingCalculator roundingCalculator = createRoundingCalculator(applicationContext);
        Dispatcher printerLog = createPrinterLog(applicationContext);

        // The twelve collaborators match createPaymentBillService one for one. Only the logger
        // name and the classes built differ.
        Tracer logger = LoggerProvider.getNamedLogger("PAYMENT STOCK OUT");
        if (logger != null) {
            return new NamedStockOutPaymentProcessor(statusService, posPayment, pendingPaymentStore, pendingPosDocumentStore, pendingBillStore, terminal, mainRepository, balanceCalculator, daldenorApi, formatter, roundingCalculator, logger, printerLog);
        }
        return new StockOutPaymentProcessor(statusService, posPayment, pendingPaymentStore, pendingPosDocumentStore, pendingBillStore, terminal, mainRepository, balanceCalculator, daldenorApi, formatter, roundingCalculator, printerLog);
    }

    @Override
    TextFormatter createTextFormatter() {
        // Every formatter in the factory is sized by config.lineWidth, including the ones given to
        // the printer, the emulator and the fiscal device.
        return new TextFormatter(config.lineWidth);
    }

    TransferProcessor createTransferService(Context context) {
        Context applicationContext = context.getApplicationContext();

        DaldenorOperations terminal = createOperations(applicationContext);
        BillRecordWrapper mainRepository = createMainRepository(applicationContext);
        DailyBalanceManager balanceCalculator = createBalanceRepository(applicationContext);
        DaldenorApi daldenorApi = createDaldenorApi();
        StatusReporter statusService = createStatusService(applicationContext);
        Dispatcher printerLog = createPrinterLog(applicationContext);

        Tracer logger = LoggerProvider.getNamedLogger("TRANSFER");
        if (logger != null) {
            // A "TRANSFER" logger selects ForcedTransferProcessor. Both classes get the balance
            // manager three times and take the same arguments apart from the logger.
            return new ForcedTransferProcessor(statusService, terminal, mainRepository, balanceCalculator, balanceCalculator, balanceCalculator, daldenorApi, logger, printerLog);
        }
        return new TransferProcessor(statusService, terminal, mainRepository, balanceCalculator, balanceCalculator, balanceCalculator, daldenorApi, printerLog);
    }

    @Override
    daldato.ItemViewModelFactory createItemFactory(Context context) {
        BillRecordWrapper mainRepository = createMainRepository(context.getApplicationContext());
        RecordReader recordReader = new RecordReader(mainRepository);
        ItemTrigger trigger = new ItemTrigger();
        return new daldato.ItemViewModelFactory(recordReader, trigger);
    }

    @Override
    daldato.PaymentViewModelFactory createTransferFactory(TransferReceipt receipt, TransferType type) {
        // A new TransferStore per call, so view models from separate calls do not share it.
        TransferStore service = new TransferStore();
        return new daldato.PaymentViewModelFactory(service, receipt, type);
    }

    PaymentApiWrapper createPaymentApi(Context context) {
        // Strings come from the context's Resources. Callers in this class pass the application
        // context.
        ResourceStrings resourceStrings = new ResourceStrings(context.getResources());
        return new PaymentApiWrapper(resourceStrings);
    }

    @Override
    public long getRegisterId() {
        return config.registerId;
    }

    @Override
    ReportLoader createComponents(Context context) {
        Context applicationContext = context.getApplicationContext();

        // The lambdas capture only the application context, so holding them does not keep the
        // caller's context reachable. Each one runs its builder again every time it is invoked.
        // The bill inquiry builder needs no context, and ItemTrigger is created directly.
        DaldenorFactory factory = this;
        return new ReportLoader(
                () -> factory.getLogger(),
                () -> factory.provideDatabaseService(applicationContext),
                ItemTrigger::new,
                () -> factory.provideBalanceService(applicationContext),
                () -> factory.provideExtendedBalanceService(applicationContext),
                () -> factory.provideInvoiceService(applicationContext),
                () -> factory.providePaymentBillService(applicationContext),
                () -> factory.provideStockOutService(applicationContext),
                () -> factory.provideTransferService(applicationContext),
                () -> factory.provideReceiptService(applicationContext),
                () -> factory.provideSyncService(applicationContext),
                () -> factory.providePosReconciliation(applicationContext),
                () -> factory.provideCashDesk(applicationContext),
                () -> factory.provideRoundingService(applicationContext),
                () -> factory.provideCatalogService(applicationContext),
                () -> factory.provideBillPaymentService(applicationContext),
                () -> factory.createBillInquiryService()
        );
    }

    @Override
    public boolean isEmulator() {
        // Compares the configured type only, so a host override does not change the answer.
        return config.daldenorType == DaldenorType.Emulator;
    }

    ServiceContext createDatabaseService(Context context) {
        DaldenorDatabase database = getDatabase(context);
        return new DaldenorDatabaseServiceImpl(database);
    }

    StatusReporter createStatusService(Context context) {
        Context applicationContext = context.getApplicationContext();
        DaldenorApi daldenorApi = createDaldenorApi();
        DaldenorOperations terminal = createOperations(context);
        PaymentApiWrapper paymentApi = createPaymentApi(applicationContext);
        TextFormatter formatter = createTextFormatter();
        // Describes the configured device: its address and its type name.
        ReceiptLabels info = new ReceiptLabels() {
            @Override
            public String getHeader() {
                // Computed on every call. For QR_CODE without an override the header reads
                // localhost:12412, and for Emulator, whose port is null, it reads just localhost.
                return endpointFor(config.daldenorType).toString();
            }

            @Override
            public String getFooter() {
                return config.daldenorType.name();
            }
        };

        PosGateway api;
        // A terminal client is built only when printing is enabled and the type auto-connects.
        // FISKAL_PRO always gets null here. Emulator with printing enabled gets
        // UnsupportedPosService from createTerminalProtocol. StatusReporter receives null in every
        // case that fails the test.
        if (config.printMode != PrintMode.DISABLED && config.daldenorType.isAutoConnect()) {
            PosService client = createTerminalProtocol();
            api = new PosGateway(client);
        } else {
            api = null;
        }

        ReportFormatter stringProvider = createStringProvider(context.getResources());

        Tracer logger = LoggerProvider.getNamedLogger("STATUS");
        if (logger != null) {
            return new AsyncStatusReporter(daldenorApi, terminal, info, paymentApi, formatter, api, stringProvider, logger);
        }
        return new StatusReporter(daldenorApi, terminal, info, paymentApi, formatter, api, stringProvider);
    }

    // Socket transport that logs the traffic in both directions.
    private static class EnvelopeSocket extends SocketConnection {
        private final Logger logger;
        private final ByteFormatter parser;
        private final Charset charset;
        /**
         * The same NonceCodec object that createDevice gives to EnvelopeCodec. Within this class
         * only the input side uses it.
         */
        private final NonceCodec header;

        EnvelopeSocket(String host, Integer port, Logger logger, ByteFormatter parser, Charset charset, NonceCodec header) {
            super(host, port);
            this.logger = logger;
            this.parser = parser;
            this.charset = charset;
            this.header = header;
        }

        private void logIn(String addr, String line) {
            logger.verbose("MK_DALDENOR_SOCKET_IN", addr + " -> " + line);
        }

        private void logOut(String addr, String line) {
            logger.verbose("MK_DALDENOR_SOCKET_OUT", addr + " -> " + line);
        }

        @Override
        protected EnvelopeInput openInput(int timeout) throws IOException {

            logger.error("MK_DALDENOR_SOCKET_IN", "assembling EnvelopeInput");

            Socket s = openSocket(timeout);
            // The remote address is read once, when the stream is built, and captured by the sink,
            // so every later traced line carries this connection's address.
            String addr = s.getRemoteSocketAddress().toString();
            EnvelopeSocket socket = this;

            TraceBuffer.TraceSink inSink = (line) -> socket.logIn(addr, line);
            // Incoming bytes are decoded with the device charset into lines for the sink. This
            // TraceBuffer has its own ByteBuffer and StringBuffer, so input and output traces
            // never mix.
            TraceBuffer traceIn = new TraceBuffer(
                    inSink,
                    parser,
                    new StringBuffer(),
                    ByteBuffer.allocate(256),
                    charset
            );
            InputStream in = s.getInputStream();
            TracingInputStream tracingIn = new TracingInputStream(in, traceIn);

            // Envelopes are read through the tracing stream, so every byte is passed to the
            // inbound sink as it is consumed.
            return new EnvelopeInputStream(tracingIn, header);
        }

        @Override
        protected EnvelopeOutput openOutput(int timeout) throws IOException {

            logger.error("MK_DALDENOR_SOCKET_OUT", "assembling EnvelopeOutput");

            Socket s = openSocket(timeout);
            String addr = s.getRemoteSocketAddress().toString();
            EnvelopeSocket socket = this;

            TraceBuffer.TraceSink outSink = (line) -> socket.logOut(addr, line);
            // A separate TraceBuffer from the input side, with the same parser and charset.
            TraceBuffer traceOut = new TraceBuffer(
                    outSink,
                    parser,
                    new StringBuffer(),
                    ByteBuffer.allocate(256),
                    charset
            );
            OutputStream out = s.getOutputStream();
            TracingOutputStream tracingOut = new TracingOutputStream(out, traceOut);
            // Envelopes are written through the tracing stream, so each byte sent is also passed
            // to the outbound sink.
            return new EnvelopeOutputStream(tracingOut);
        }
    }
}
