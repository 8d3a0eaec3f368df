/*
 * Combines payment, two invoice services, report sending, device status, action handling and
 * printing into one interface that DaldenorClient implements.
 */
package daldenor;

import app.action.ActionHandler;
import app.payment.PaymentGateway;
import receipts.Printer;
import daldenor.report.ReportSender;
import app.daldenor.service.InvoiceService;
import payment.status.DeviceStatusSource;

public interface DaldenorOperations extends PaymentGateway, InvoiceService, cash.transfer.InvoiceService, ReportSender, DeviceStatusSource, ActionHandler, Printer {
}
