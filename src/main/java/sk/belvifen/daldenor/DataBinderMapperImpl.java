package sk.belvifen.daldenor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.forms.binding.ButtonGridBindingImpl;
import app.forms.binding.CardRowBindingImpl;
import app.forms.binding.DetailFormBinding;
import app.forms.binding.EmailFormBinding;
import app.forms.binding.PaymentFormBindingImpl;
import app.forms.binding.RecyclerBindingImpl;
import app.forms.binding.SettingsFormBinding;

import java.util.ArrayList;
import java.util.List;

import layoutids.LayoutIds;

/**
 * Maps layout ids to binding classes; a view must carry the matching "layout/..._0" tag or the
 * lookup throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for unknown keys, which is read as
   * "not this module".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(LayoutIds.FORM_ADDRESS, 1);
    layoutIds.put(LayoutIds.FORM_BALANCE, 2);
    layoutIds.put(LayoutIds.FORM_INVOICE, 3);
    layoutIds.put(LayoutIds.FORM_TRANSFER, 4);
    layoutIds.put(LayoutIds.HOME, 5);
    layoutIds.put(LayoutIds.LIST_BILL_PAYMENT, 6);
    layoutIds.put(LayoutIds.LIST_ITEM_BILL_PAYMENT, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sub-mappers from the base adapters and the database core module handle layouts not listed
    // here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new sk.belvifen.mk_database_core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, LayoutIds.HOME maps to 5, which builds ButtonGridBindingImpl.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown layouts return null so the caller can try another mapper.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout variant; without it the right binding cannot be picked.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/view_form_address_0".equals(tag)) {
            return new PaymentFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_form_address is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/view_form_balance_0".equals(tag)) {
            return new DetailFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_form_balance is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/view_form_invoice_0".equals(tag)) {
            return new EmailFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_form_invoice is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/view_form_transfer_0".equals(tag)) {
            return new SettingsFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_form_transfer is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/view_home_0".equals(tag)) {
            return new ButtonGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/view_list_bill_payment_0".equals(tag)) {
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_list_bill_payment is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/view_list_item_bill_payment_0".equals(tag)) {
            return new CardRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_bill_payment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * No layout here binds to several root views, so this only checks the tag and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty or null array has no root view to read a tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
