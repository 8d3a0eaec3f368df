/*
 * Maps layouts to their binding classes for the data binding library. getLayoutId turns a root
 * view's tag string into a layout id. getDataBinder turns that id into a local case number from
 * layoutIds, checks the view's tag and builds the matching binding class. convertBrIdToString
 * names the bindable property ids 0 to 47, and collectDependencies lists the two other mappers
 * consulted alongside this one. The three lookup tables are filled once in static initializers and
 * only read afterwards.
 */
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

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a local case number from 1 to 7. SparseIntArray.get returns 0 for an
   * absent key, so 0 is never used as a case and means an unknown layout.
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
    // Capacity two, matching the base adapters mapper and the database core mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new sk.belvifen.mk_database_core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: LayoutIds.HOME gives 5, so a view tagged "layout/view_home_0" yields a
    // ButtonGridBindingImpl; an id not in the table gives 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what confirms which layout the view came from, so a known layout id with an
      // untagged view cannot be bound.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only the exact tag string for its layout; any other tag, such as one
          // belonging to a different layout, throws IllegalArgumentException naming the received
          // tag.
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Only views[0] is inspected, and only for a missing tag when the id is known; every path that
    // does not throw returns null.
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

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value layoutIds yields for an unknown id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 47, so callers get null rather than an
    // exception; for example 44 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is "_all" and the rest follow in ascending string order of the property names; the
     * capacity of 48 matches the entry count.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(48);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addressVisibility");
      sKeys.put(2, "cashFieldValue");
      sKeys.put(3, "checkFieldValue");
      sKeys.put(4, "checkboxChecked");
      sKeys.put(5, "checkboxVisibility");
      sKeys.put(6, "city");
      sKeys.put(7, "cityResId");
      sKeys.put(8, "currentDayCard");
      sKeys.put(9, "currentDayCash");
      sKeys.put(10, "currentDayCheck");
      sKeys.put(11, "customerCode");
      sKeys.put(12, "email");
      sKeys.put(13, "emailResId");
      sKeys.put(14, "firstClickListener");
      sKeys.put(15, "firstError");
      sKeys.put(16, "firstOptionChecked");
      sKeys.put(17, "firstText");
      sKeys.put(18, "formViewModel");
      sKeys.put(19, "holder");
      sKeys.put(20, "inputEnabled");
      sKeys.put(21, "month");
      sKeys.put(22, "name");
      sKeys.put(23, "nameResId");
      sKeys.put(24, "nextDayCard");
      sKeys.put(25, "nextDayCash");
      sKeys.put(26, "nextDayCheck");
      sKeys.put(27, "note");
      sKeys.put(28, "noteResId");
      sKeys.put(29, "noteVisibility");
      sKeys.put(30, "number");
      sKeys.put(31, "phone");
      sKeys.put(32, "phoneResId");
      sKeys.put(33, "secondClickListener");
      sKeys.put(34, "secondError");
      sKeys.put(35, "secondOptionChecked");
      sKeys.put(36, "secondText");
      sKeys.put(37, "selection");
      sKeys.put(38, "street");
      sKeys.put(39, "streetResId");
      sKeys.put(40, "takingsCard");
      sKeys.put(41, "takingsCash");
      sKeys.put(42, "takingsCheck");
      sKeys.put(43, "thirdOptionChecked");
      sKeys.put(44, "viewModel");
      sKeys.put(45, "year");
      sKeys.put(46, "zip");
      sKeys.put(47, "zipResId");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder: each tag maps to the layout id whose case
     * accepts that same tag.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/view_form_address_0", LayoutIds.FORM_ADDRESS);
      sKeys.put("layout/view_form_balance_0", LayoutIds.FORM_BALANCE);
      sKeys.put("layout/view_form_invoice_0", LayoutIds.FORM_INVOICE);
      sKeys.put("layout/view_form_transfer_0", LayoutIds.FORM_TRANSFER);
      sKeys.put("layout/view_home_0", LayoutIds.HOME);
      sKeys.put("layout/view_list_bill_payment_0", LayoutIds.LIST_BILL_PAYMENT);
      sKeys.put("layout/view_list_item_bill_payment_0", LayoutIds.LIST_ITEM_BILL_PAYMENT);
    }
  }
}
