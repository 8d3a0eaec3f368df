/*
 * Maps enum fields to binding property ids; applyValue notifies each changed field in the enum's
 * declaration order.
 */
package app.ui.base;

import java.util.EnumSet;
import java.util.Map;

import base.BaseFormModel;

/**
 * A form whose fields are named by an enum; a change reports the set of fields it touched and
 * each of them notifies its binding property.
 */
public abstract class FieldViewModel<K extends Enum<K>> extends BaseFormModel {

    private final Map<K, Integer> fieldIds;

    protected FieldViewModel(Map<K, Integer> fieldIds) {
        this.fieldIds = fieldIds;
    }

    protected void applyValue(EnumSet<K> changed) {
        for (K field : changed) {
            // A field with no entry in the map gives null, which fails when it is unboxed to int.
            notifyPropertyChanged(fieldIds.get(field));
        }
    }
}
