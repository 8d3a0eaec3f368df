package daldenor;

import app.action.ActionHandler;
import app.payment.PaymentGateway;
import receipts.Printer;
import daldenor.report.ReportSender;
import service.InvoiceService;
import payment.status.DeviceStatusSource;

/**
 * Brings together every role the device plays so one object can serve all of them.
 */
public interface DaldenorOperations extends PaymentGateway, InvoiceService, transfer.InvoiceService, ReportSender, DeviceStatusSource, ActionHandler, Printer {
}
