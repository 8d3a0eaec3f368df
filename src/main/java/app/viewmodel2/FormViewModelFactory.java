/*
 * Creates FormViewModel instances, each with a new PaymentController over the shared
 * FieldValidator.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.session2.PaymentController;
import app.validation.FieldValidator;

public class FormViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private FieldValidator validator;

    public FormViewModelFactory(FieldValidator validator) {
        this.validator = validator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is not checked, so the cast holds only when modelClass is
        // FormViewModel or a supertype.
        return (T) new FormViewModel(new PaymentController(validator));
    }
}
