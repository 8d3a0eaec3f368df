/*
 * Fronts balance reports of a BalanceReport for the UI. Most actions go through requestProducts
 * into the inherited execute, which has the String result type exposed by getProductsData.
 * reloadProducts sends info into a separate lazily created LiveData through requestProductsInto,
 * and getProductsLiveData reads it. getProductCount is a direct call on the calling thread.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import daldenor.report.BalanceReport;

import java.util.concurrent.Callable;

import pos.payment.result.PaymentResult;

import scenario.Logger;

import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ObservableValue;
import usecase.ServiceContext;

public class ProductViewModel extends BaseUseCase<PaymentResult<String>> {

    private final BalanceReport repository;
    private androidx.lifecycle.MutableLiveData<PaymentResult<String>> productsLiveData;

    public ProductViewModel(ServiceContext context, BalanceReport repository, DataTrigger dataTrigger, Logger logger) {
        super(context, dataTrigger, logger);
        this.repository = repository;
    }

    private androidx.lifecycle.MutableLiveData<PaymentResult<String>> productsLiveData() {
        if (productsLiveData == null) {
            productsLiveData = new ObservableValue<>();
        }
        return productsLiveData;
    }

    private PaymentResult<String> fetchProductByCode(String code) {
        return repository.dailyBalanceCopy(code);
    }

    private PaymentResult<String> fetchProductByIndex(int idx) {
        return repository.intervalBalanceForMonth(idx);
    }

    /**
     * These are thin wrappers over executeInto and execute that fix the result type to
     * PaymentResult<String>, so every source passed here must yield that type.
     */
    private void requestProductsInto(androidx.lifecycle.MutableLiveData<PaymentResult<String>> liveData, Callable<PaymentResult<String>> source) {
        executeInto(liveData, source);
    }

    private void requestProducts(Callable<PaymentResult<String>> source) {
        execute(source);
    }

    public LiveData<PaymentResult<String>> getProductsData() { return super.getResult(); }

    public LiveData<PaymentResult<String>> getProductsLiveData() { return productsLiveData(); }

    public void refreshProducts() { requestProducts(repository::balanceWithErrors); }

    /**
     * The lambda captures value and passes it unchanged to dailyBalanceCopy when the base class
     * runs it.
     */
    public void searchProducts(String value) {
        requestProducts(() -> fetchProductByCode(value));
    }

    public void reloadProducts() {
        requestProductsInto(productsLiveData(), repository::info);
    }

    /**
     * The index goes unchanged to intervalBalanceForMonth, and no range check happens here.
     */
    public void selectProduct(int index) {
        requestProducts(() -> fetchProductByIndex(index));
    }

    public void clearProducts() { requestProducts(repository::lastDocument); }

    public void resetProducts() { requestProducts(repository::overviewBalance); }

    /**
     * Returns defaultInterval directly, without execute and without any LiveData.
     */
    public int getProductCount() { return repository.defaultInterval(); }
}
