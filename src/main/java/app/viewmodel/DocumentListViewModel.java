package app.viewmodel;

import androidx.lifecycle.r_2;
import androidx.lifecycle.z_2;

import common.Pair;
import app.receipt.PrintTemplate;

import java.util.List;

import core.DataTrigger;
import core.ObservableValue;

import services.ServiceHolder;

/**
 * Holds the document list, the selected document and a validation pair for the list screen.
 */
public class DocumentListViewModel extends z_2 {

	private final DataTrigger dispatcher;
	private final ServiceHolder service;

	/**
	 * These holders are never filled by the code in this class.
	 */
	private final r_2<List<PrintTemplate>> documents = new ObservableValue<>();

	private final r_2<PrintTemplate> document = new ObservableValue<>();
	private final r_2<Pair<Boolean, Integer>> validationStatus = new ObservableValue<>();

	public DocumentListViewModel(ServiceHolder method, DataTrigger dispatcher) {
		this.service = method;
		this.dispatcher = dispatcher;
	}
}
