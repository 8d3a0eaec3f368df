package app.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class ErrorMessages {

    /**
     * Accepts a string resource id, a literal string or null; null clears the error.
     */
    private static String resolveMessage(Context context, Object errorMessageStrOrResId) {
        if (errorMessageStrOrResId == null) {
            return null;
        }

        if (errorMessageStrOrResId instanceof Integer) {
            return context.getString((Integer) errorMessageStrOrResId);
        }

        if (errorMessageStrOrResId instanceof String) {
            return (String) errorMessageStrOrResId;
        }

        // Any other type is a programming error, so it fails hard instead of showing a blank
        // message.
        throw new AssertionError("Passed 'errorMessageStrOrResId' argument is not integer nor String");
    }

    public static void showError(TextInputLayout textInputLayout, Object errorMessageStrOrResId) {
        String errorMessage = resolveMessage(textInputLayout.getContext(), errorMessageStrOrResId);
        textInputLayout.setError(errorMessage);
    }

    public static void setFocusListener(EditText editText, View.OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }
}
