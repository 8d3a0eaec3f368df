/*
 * Reads four navigation arguments from a Bundle into one map and exposes them through typed
 * getters. fromBundle is the only way to build an instance, because the constructor is private.
 * fromBundle puts every key in the map: a missing id becomes 0 and a missing string becomes null.
 * equals, hashCode and toString all work from the same four getter values.
 */
package invoiceform;

import android.os.Bundle;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class InvoiceFormFragmentArgs {

    /**
     * After fromBundle, all four keys are always present, because every branch puts a value, even
     * a null one. getDokladId depends on this, since it unboxes the stored Long.
     */
    private final HashMap values = new HashMap();

    @SuppressWarnings({"unused", "RedundantSuppression"})
    private InvoiceFormFragmentArgs() {
    }

    /**
     * The bundle must not be null; setClassLoader is called on it before any key is read.
     */
    public static InvoiceFormFragmentArgs fromBundle(Bundle bundle) {
        InvoiceFormFragmentArgs __result = new InvoiceFormFragmentArgs();
        // Sets the loader the Bundle uses when it unparcels its contents, before any value is
        // read.
        bundle.setClassLoader(InvoiceFormFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("doklad_id")) {
            long dokladId = bundle.getLong("doklad_id");
            __result.values.put("doklad_id", dokladId);
        } else {
            // A missing id is stored as 0L, so an absent id cannot be told apart from an explicit
            // 0.
            __result.values.put("doklad_id", 0L);
        }
        if (bundle.containsKey("doklad")) {
            String doklad = bundle.getString("doklad");
            __result.values.put("doklad", doklad);
        } else {
            // The key is stored with a null value, so containsKey on the map still reports it as
            // present.
            __result.values.put("doklad", null);
        }
        if (bundle.containsKey("payment_amount")) {
            String paymentAmount = bundle.getString("payment_amount");
            __result.values.put("payment_amount", paymentAmount);
        } else {
            __result.values.put("payment_amount", null);
        }
        if (bundle.containsKey("variable_symbol")) {
            String variableSymbol = bundle.getString("variable_symbol");
            __result.values.put("variable_symbol", variableSymbol);
        } else {
            __result.values.put("variable_symbol", null);
        }
        return __result;
    }

    public String getDoklad() {
        return (String) values.get("doklad");
    }

    public long getDokladId() {
        // Unboxing would throw a NullPointerException on a null value; fromBundle always stores a
        // long here.
        return (Long) values.get("doklad_id");
    }

    public String getPaymentAmount() {
        return (String) values.get("payment_amount");
    }

    public String getVariableSymbol() {
        return (String) values.get("variable_symbol");
    }

    @Override
    @SuppressWarnings("Java8MapApi")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InvoiceFormFragmentArgs that = (InvoiceFormFragmentArgs) object;
        // Key presence is compared before each value, so a missing key and a stored null count as
        // different.
        if (this.values.containsKey("doklad_id") != that.values.containsKey("doklad_id")) {
            return false;
        }
        if (getDokladId() != that.getDokladId()) {
            return false;
        }
        if (this.values.containsKey("doklad") != that.values.containsKey("doklad")) {
            return false;
        }
        // Null-safe comparison: two nulls are equal, and one null with one non-null is not.
        if (getDoklad() != null ? !getDoklad().equals(that.getDoklad()) : that.getDoklad() != null) {
            return false;
        }
        if (this.values.containsKey("payment_amount") != that.values.containsKey("payment_amount")) {
            return false;
        }
        if (getPaymentAmount() != null ? !getPaymentAmount().equals(that.getPaymentAmount()) : that.getPaymentAmount() != null) {
            return false;
        }
        if (this.values.containsKey("variable_symbol") != that.values.containsKey("variable_symbol")) {
            return false;
        }
        //noinspection RedundantIfStatement
        if (getVariableSymbol() != null ? !getVariableSymbol().equals(that.getVariableSymbol()) : that.getVariableSymbol() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. For example, id 1
        // gives 1, so result starts at 32.
        int result = 31 + (int) (getDokladId() ^ (getDokladId() >>> 32));
        // A null string contributes 0 to the hash, which matches equals treating two nulls as
        // equal.
        result = 31 * result + (getDoklad() != null ? getDoklad().hashCode() : 0);
        result = 31 * result + (getPaymentAmount() != null ? getPaymentAmount().hashCode() : 0);
        result = 31 * result + (getVariableSymbol() != null ? getVariableSymbol().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InvoiceFormFragmentArgs{"
                + "dokladId=" + getDokladId()
                + ", doklad=" + getDoklad()
                + ", paymentAmount=" + getPaymentAmount()
                + ", variableSymbol=" + getVariableSymbol()
                + "}";
    }
}
