/*
 * Holds the transfer form's arguments in one untyped map: a long under "doklad_id" and a
 * TransferType under "transfer_type". fromBundle always fills both keys, using 0 and DEPOSIT when
 * either is missing. The Builder sets only the transfer type, so a built instance lacks
 * "doklad_id" and may lack "transfer_type". toBundle writes both keys back with the same defaults.
 */
package app.transferform;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import sk.belvifen.daldenor.architecture.entity.TransferType;

public class TransferFormFragmentArgs {
    private final HashMap values;

    private TransferFormFragmentArgs() {
        this.values = new HashMap();
    }

    private TransferFormFragmentArgs(HashMap argumentsMap) {
        this.values = new HashMap();
        // Copies the builder's map, so later builder calls do not change this instance.
        this.values.putAll(argumentsMap);
    }

    @NonNull
    public static TransferFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TransferFormFragmentArgs args = new TransferFormFragmentArgs();
        // The class loader must be set before bundle.get so that a Parcelable TransferType can be
        // recreated.
        bundle.setClassLoader(TransferFormFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("doklad_id")) {
            long dokladId = bundle.getLong("doklad_id");
            args.values.put("doklad_id", dokladId);
        } else {
            args.values.put("doklad_id", 0L);
        }

        if (bundle.containsKey("transfer_type")) {
            // Checked at runtime even though the type is fixed; Bundle can only store the value if
            // it implements one of these interfaces.
            if (!Parcelable.class.isAssignableFrom(TransferType.class) && !Serializable.class.isAssignableFrom(TransferType.class)) {
                throw new UnsupportedOperationException(TransferType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // An explicitly stored null is rejected, while an absent key falls back to DEPOSIT.
            TransferType transferType = (TransferType)bundle.get("transfer_type");
            if (transferType == null) {
                throw new IllegalArgumentException("Argument \"transfer_type\" is marked as non-null but was passed a null value.");
            }

            args.values.put("transfer_type", transferType);
        } else {
            args.values.put("transfer_type", TransferType.DEPOSIT);
        }

        return args;
    }

    public long getDokladId() {
        // Reads 0 if doklad_id was never stored, as with a builder that never set it.
        return this.values.containsKey("doklad_id") ? (Long)this.values.get("doklad_id") : 0L;
    }

    @NonNull
    public TransferType getTransferType() {
        // Returns null only when the key is absent, which happens for a Builder instance that
        // never called setTransferType.
        return (TransferType)this.values.get("transfer_type");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // doklad_id is always written, as 0 when absent, which matches what the getter returns.
        bundle.putLong("doklad_id", this.values.containsKey("doklad_id") ? (Long)this.values.get("doklad_id") : 0L);
        if (this.values.containsKey("transfer_type")) {
            TransferType transferType = (TransferType)this.values.get("transfer_type");
            // The Parcelable branch is also taken for a null value, since
            // Parcelable.class.cast(null) returns null.
            if (Parcelable.class.isAssignableFrom(TransferType.class) || transferType == null) {
                bundle.putParcelable("transfer_type", (Parcelable)Parcelable.class.cast(transferType));
            } else {
                if (!Serializable.class.isAssignableFrom(TransferType.class)) {
                    throw new UnsupportedOperationException(TransferType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("transfer_type", (Serializable)Serializable.class.cast(transferType));
            }
        } else {
            // No transfer type stored, fall back to the default
            bundle.putSerializable("transfer_type", TransferType.DEPOSIT);
        }

        return bundle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            TransferFormFragmentArgs that = (TransferFormFragmentArgs)object;
            // Key presence is compared first. A Builder instance without doklad_id therefore
            // differs from one read from a bundle holding 0, even though both getters return 0.
            if (this.values.containsKey("doklad_id") != that.values.containsKey("doklad_id")) {
                return false;
            } else if (this.getDokladId() != that.getDokladId()) {
                return false;
            } else if (this.values.containsKey("transfer_type") != that.values.containsKey("transfer_type")) {
                return false;
            } else {
                // Compares transfer types null-aware, so two null types count as equal.
                return this.getTransferType() != null ? this.getTransferType().equals(that.getTransferType()) : that.getTransferType() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        byte noHash = 0;
        // Folds the long into an int by XORing its high and low halves. For example, dokladId 5
        // with no transfer type gives 31 + 5 = 36, then 36 * 31 + 0 = 1116.
        int result = 31 + (int)(this.getDokladId() ^ this.getDokladId() >>> 32);
        int transferTypeHash = noHash;
        if (this.getTransferType() != null) {
            transferTypeHash = this.getTransferType().hashCode();
        }

        return result * 31 + transferTypeHash;
    }

    public String toString() {
        return "TransferFormFragmentArgs{dokladId=" + this.getDokladId() + ", transferType=" + this.getTransferType() + "}";
    }

    public static final class Builder {
        /**
         * Starts empty, and build() copies it, so one Builder can produce several independent
         * instances.
         */
        private final HashMap values = new HashMap();

        @NonNull
        public TransferFormFragmentArgs build() {
            return new TransferFormFragmentArgs(this.values);
        }

        @NonNull
        public TransferFormFragmentArgs.Builder setTransferType(@NonNull TransferType transferType) {
            // This runtime check backs the NonNull annotation, since Java callers can still pass
            // null.
            if (transferType == null) {
                throw new IllegalArgumentException("Argument \"transfer_type\" is marked as non-null but was passed a null value.");
            } else {
                this.values.put("transfer_type", transferType);
                return this;
            }
        }
    }
}
