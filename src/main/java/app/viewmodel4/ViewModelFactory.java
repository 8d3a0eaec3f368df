/*
 * Creates the app's view models for ViewModelProvider, filling each constructor from stored
 * instance providers. create matches the requested class by exact equality and, for each of five
 * supported classes, passes the ServiceContext, one class-specific dependency, the DataTrigger and
 * the Logger in that order. A provider's get is called only when a view model that needs it is
 * built, and any other class ends in an AssertionError.
 */
package app.viewmodel4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.task.ApiCallTask;

import task.ConfiguredTask;
import config.Settings;
import app.request.RequestSender;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Field names do not match the types they supply: dataProvider yields a Logger,
     * invoiceInfoProvider a ServiceContext, balanceProvider a DataTrigger, and each of the others
     * gives the dependency of one view model.
     */
    private final app.core.InstanceProvider<scenario.Logger> dataProvider;
    private final app.core.InstanceProvider<usecase.ServiceContext> invoiceInfoProvider;
    private final app.core.InstanceProvider<usecase.DataTrigger> balanceProvider;
    private final app.core.InstanceProvider<app.mapping.Mapper> documentProvider;
    private final app.core.InstanceProvider<app.repository.Repository> reportProvider;
    private final app.core.InstanceProvider<app.sequence.ValueDispatcher> taxRateProvider;
    private final app.core.InstanceProvider<Settings> cashbookProvider;
    private final app.core.InstanceProvider<app.request.RequestSender> closureProvider;

    public ViewModelFactory(
        app.core.InstanceProvider<scenario.Logger> dataProvider,
        app.core.InstanceProvider<usecase.ServiceContext> invoiceInfoProvider,
        app.core.InstanceProvider<usecase.DataTrigger> balanceProvider,
        app.core.InstanceProvider<app.mapping.Mapper> documentProvider,
        app.core.InstanceProvider<app.repository.Repository> reportProvider,
        app.core.InstanceProvider<app.sequence.ValueDispatcher> taxRateProvider,
        app.core.InstanceProvider<Settings> cashbookProvider,
        app.core.InstanceProvider<RequestSender> closureProvider
    ) {
        this.dataProvider = dataProvider;
        this.invoiceInfoProvider = invoiceInfoProvider;
        this.balanceProvider = balanceProvider;
        this.documentProvider = documentProvider;
        this.reportProvider = reportProvider;
        this.taxRateProvider = taxRateProvider;
        this.cashbookProvider = cashbookProvider;
        this.closureProvider = closureProvider;
    }

    /**
     * Because classes are compared with equals, a subclass of a supported view model is not
     * matched and reaches the AssertionError; the unchecked cast holds since the object built is
     * exactly of modelClass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (loader.StringLoader.class.equals(modelClass)) {
            return (T) new loader.StringLoader(
                    invoiceInfoProvider.get(),
                    documentProvider.get(),
                    balanceProvider.get(),
                    dataProvider.get()
            );
        }

        // ReportTask is the only view model given the Repository, as its second argument.
        if (app.report.ReportTask.class.equals(modelClass)) {
            return (T) new app.report.ReportTask(
                    invoiceInfoProvider.get(),
                    reportProvider.get(),
                    balanceProvider.get(),
                    dataProvider.get()
            );
        }

        if (app.diagnostic.DiagnosticViewModel.class.equals(modelClass)) {
            return (T) new app.diagnostic.DiagnosticViewModel(
                invoiceInfoProvider.get(),
                taxRateProvider.get(),
                balanceProvider.get(),
                dataProvider.get()
            );
        }

        // ConfiguredTask is the only user of cashbookProvider, which supplies config.Settings.
        if (ConfiguredTask.class.equals(modelClass)) {
            return (T) new ConfiguredTask(
                invoiceInfoProvider.get(),
                cashbookProvider.get(),
                balanceProvider.get(),
                dataProvider.get()
            );
        }

        // ApiCallTask gets its RequestSender from closureProvider.
        if (ApiCallTask.class.equals(modelClass)) {
            return (T) new ApiCallTask(
                invoiceInfoProvider.get(),
                closureProvider.get(),
                balanceProvider.get(),
                dataProvider.get()
            );
        }

        // Any class not matched above ends here, and the message names it.
        throw new AssertionError("Requested unsupported view model class: " + modelClass.getName());
    }
}
