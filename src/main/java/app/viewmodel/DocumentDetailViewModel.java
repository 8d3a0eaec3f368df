/*
 * Use-case view model whose result type is a payment result over a list of print templates. It
 * passes the context, trigger and logger to BaseUseCase, keeps a ServiceConfig, and owns a
 * live-data holder for a payment result of one PaymentBill.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.receipt.PaymentBill;
import app.receipt.PrintTemplate;

import java.util.List;

import pos.payment.result.PaymentResult;
import scenario.Logger;
import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ObservableValue;
import usecase.ServiceContext;
import services.ServiceConfig;

public class DocumentDetailViewModel extends BaseUseCase<PaymentResult<List<PrintTemplate>>> {

	private final ServiceConfig documentService;

	private final MutableLiveData<PaymentResult<PaymentBill>> detail = new ObservableValue<>();


	public DocumentDetailViewModel(
			ServiceContext context,
			ServiceConfig documentService,
			DataTrigger dispatcher,
			Logger logger
	) {
		super(context, dispatcher, logger);
		this.documentService = documentService;
	}

}
