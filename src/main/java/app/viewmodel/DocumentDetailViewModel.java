package app.viewmodel;

import androidx.lifecycle.r_2;

import app.receipt.PaymentBill;
import app.receipt.PrintTemplate;

import java.util.List;

import pos.payment.result.PaymentResult;
import scenario.Logger;
import core.BaseUseCase;
import core.DataTrigger;
import core.ObservableValue;
import core.ServiceContext;
import services.ServiceConfig;

/**
 * Extends the base use case, whose result type is a list of print templates wrapped in a payment
 * result.
 */
public class DocumentDetailViewModel extends BaseUseCase<PaymentResult<List<PrintTemplate>>> {

	private final ServiceConfig documentService;

	/**
	 * Detail holder; nothing in this class assigns it a value.
	 */
	private final r_2<PaymentResult<PaymentBill>> detail = new ObservableValue<>();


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
