/*
 * Android ViewModel that keeps a DataTrigger and a ServiceHolder given at construction. It owns
 * three live-data holders: a list of print templates, a single print template, and a pair of a
 * Boolean and an Integer under validationStatus.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.Pair;
import app.receipt.PrintTemplate;

import java.util.List;

import usecase.DataTrigger;
import usecase.ObservableValue;

import services.ServiceHolder;

public class DocumentListViewModel extends ViewModel {

	private final DataTrigger dispatcher;
	private final ServiceHolder service;

	private final MutableLiveData<List<PrintTemplate>> documents = new ObservableValue<>();

	private final MutableLiveData<PrintTemplate> document = new ObservableValue<>();
	private final MutableLiveData<Pair<Boolean, Integer>> validationStatus = new ObservableValue<>();

	public DocumentListViewModel(ServiceHolder method, DataTrigger dispatcher) {
		this.service = method;
		this.dispatcher = dispatcher;
	}
}
