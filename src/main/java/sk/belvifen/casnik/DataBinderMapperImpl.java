/*
 * Maps this module's layouts to data-binding classes. The layout table is empty, so every lookup
 * here returns null or 0. Binding then relies on the three mappers that collectDependencies
 * returns.
 */
package sk.belvifen.casnik;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout id to view type. Nothing is ever put into it, and SparseIntArray.get returns 0
     * for absent keys.
     */
    private static final SparseIntArray viewTypes;

    static {
        viewTypes = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> allMappers = new ArrayList<DataBinderMapper>(3);
        allMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        allMappers.add(new sk.belvifen.daldenor.DataBinderMapperImpl());
        allMappers.add(new sk.belvifen.mk_database_core.DataBinderMapperImpl());
        return allMappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // With an empty table this returns null for every layout id, so the tag check below is
        // never reached.
        if (viewTypes.get(layoutId) <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (viewTypes.get(layoutId) <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No layout of this module: the tags are looked up in the dependent mappers.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Has no binding resource ids of its own to name.
        return null;
    }
}
