/*
 * Holds the customer list as LiveData and refills it from CustomerQuery. getCustomers creates the
 * holder once and loads every record. Later calls to loadCustomers replace the value: they try a
 * card lookup first and fall back to a field search when that lookup returns no result.
 */
package customerlist;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.Adresar;

import query.QueryBuilder;

import java.util.List;

import sk.belvifen.casnik.v1.dao.AdresarDao;

import database.QueryResult;

import query.CustomerQuery;

public class CustomerListViewModel extends ViewModel {
    private MutableLiveData<List<Adresar>> customers;

    /**
     * Creates the holder on the first call and starts an unfiltered load; later calls return the
     * same instance without reloading.
     */
    public LiveData<List<Adresar>> getCustomers(Context context) {
        if (customers == null) {
            customers = new MutableLiveData<>();
            loadCustomers(context, "");
        }
        return customers;
    }

    /**
     * Writes into the holder that getCustomers creates, so that getter must run first; setValue
     * must be called on the main thread.
     */
    public void loadCustomers(Context context, String search) {
        List<Adresar> data;

        if (search.isEmpty()) {
            data = CustomerQuery.loadAll(context);
        } else {
            // Look up by customer card first, fall back to a field search
            QueryBuilder<Adresar> qb1 = QueryBuilder.byProperty(search, AdresarDao.Properties.ZakaznickaKarta);
            // Returns at most 100 matches. Only a null result, not an empty one, leads to the
            // field search below.
            QueryResult<Adresar> result = CustomerQuery.findLimited(context, qb1, 100);
            if (result != null) {
                data = result.getItems();
            } else {
                QueryBuilder<Adresar> qb2 = QueryBuilder.byFields(search, Adresar.sortExpression, true, true);
                data = CustomerQuery.find(context, qb2);
            }
        }
        customers.setValue(data);
    }
}
