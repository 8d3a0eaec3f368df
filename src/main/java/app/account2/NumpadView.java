/*
 * Drives an on-screen numeric keypad that edits an EditText given to show and reports the final
 * text once through a ResultCallback. Every key shares one click listener, which routes by view id
 * through onKeyPressed to small editing helpers that work on the text with a comma as decimal
 * separator. show stores the target, limit and callback, makes the keypad visible and fits the
 * EditText with a touch listener that keeps the system soft keyboard down. Both commit and hide
 * clear the callback after calling it, so each callback gets at most one onResult: the typed value
 * on done, or null when hidden first.
 */
package app.account2;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import util.MathUtils;
import util.RepeatClickHandler;

import java.util.Locale;

import sk.belvifen.casnik.R;

public class NumpadView {

    private View view;
    private View.OnClickListener keyListener;
    private View.OnFocusChangeListener focusListener;
    private View.OnClickListener clickListener;
    private View.OnTouchListener touchListener;
    private RepeatClickHandler repeatHandler;

    private EditText input;
    private ResultCallback callback;
    private Double limit;

    public interface ResultCallback {
        void onResult(String value);
    }

    public NumpadView(View numpadView) {
        this.view = numpadView;
        init(numpadView);
    }

    private void init(View root) {
        createListeners();
        bindKeys(root);
    }

    private void createListeners() {
        keyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores key presses before the first show and after hide, since hide clears
                // input.
                if (input == null)
                    return;
                onKeyPressed(v);
            }
        };

        focusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        };

        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cast holds because this listener is attached only to the EditText in
                // attachListeners. Switching to TYPE_NULL around the default handling lets a tap
                // move the cursor or selection without the soft keyboard appearing; the original
                // type must be restored afterwards or typing flags would be lost. Returning true
                // consumes the event.
                EditText targetInput = (EditText) v;
                int inType = targetInput.getInputType();       // Backup the input type
                targetInput.setInputType(InputType.TYPE_NULL); // Disable soft input
                targetInput.onTouchEvent(event);               // Default touch handling
                targetInput.setInputType(inType);              // Restore input type
                return true;
            }
        };

        repeatHandler = new RepeatClickHandler(400, 200, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKeyPressed(v);
            }
        });
    }

    private void bindKeys(View root) {
        // Each findViewById assumes the id exists under root; a missing key view throws here.
        // Minus, plus and delete use the same single-press listener as the digits.
        root.findViewById(R.id.mkkey_0).setOnClickListener(keyListener);
        root.findViewById(R.id.mkkey_1).setOnClickListener(keyListener);
        root.findViewById(R.id.mkkey_2).setOnClickListener(keyListener);
        root.findViewById(R.id.mkkey_3).setOnClickListener(keyListener);
        root.findViewById(R.id.mkkey_4).setOnClickListener(keyListener);
        root.findViewById(R.id.mkkey_5).setOnClickListener(keyListener);
        root.findViewById(R.id.mkkey_6).setOnClickListener(keyListener);
        root.findViewById(R.id.mkkey_7).setOnClickListener(keyListener);
        root.findViewById(R.id.mkkey_8).setOnClickListener(keyListener);
        root.findViewById(R.id.mkkey_9).setOnClickListener(keyListener);
        root.findViewById(R.id.mkkey_point).setOnClickListener(keyListener);
        root.findViewById(R.id.mkkey_neg).setOnClickListener(keyListener);
        root.findViewById(R.id.mkkey_done).setOnClickListener(keyListener);

        View minus = root.findViewById(R.id.mkkey_minus);
        View plus = root.findViewById(R.id.mkkey_plus);
        View del = root.findViewById(R.id.mkkey_del);

        minus.setOnClickListener(keyListener);
        plus.setOnClickListener(keyListener);
        del.setOnClickListener(keyListener);
    }


    public void show(EditText target, Double limitValue, ResultCallback resultCallback) {
        // A callback already pending is replaced here without receiving onResult.
        input = target;
        callback = resultCallback;
        limit = limitValue;
        view.setVisibility(View.VISIBLE);
        attachListeners();
    }

    public void hide() {
        // input is cleared before the callback runs, so key presses during or after it are
        // ignored; the pending callback receives null.
        view.setVisibility(View.GONE);
        input = null;
        if (callback != null) {
            callback.onResult(null);
            callback = null;
        }
    }

    public void attachListeners() {
        // Needs input set, as show does first. Each setter replaces whatever listener the EditText
        // had, and the listeners stay on it after hide. The no-suggestions flag is ORed into the
        // existing input type, keeping its other bits.
        input.setOnFocusChangeListener(focusListener);
        input.setOnClickListener(clickListener);
        input.setOnTouchListener(touchListener);
        input.setInputType(input.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        input.setCursorVisible(false);
    }

    private void onKeyPressed(View v) {
        // Ids without a case are ignored.
        switch (v.getId()) {
            case R.id.mkkey_0:
                appendChar('0');
                break;
            case R.id.mkkey_1:
                appendChar('1');
                break;
            case R.id.mkkey_2:
                appendChar('2');
                break;
            case R.id.mkkey_3:
                appendChar('3');
                break;
            case R.id.mkkey_4:
                appendChar('4');
                break;
            case R.id.mkkey_5:
                appendChar('5');
                break;
            case R.id.mkkey_6:
                appendChar('6');
                break;
            case R.id.mkkey_7:
                appendChar('7');
                break;
            case R.id.mkkey_8:
                appendChar('8');
                break;
            case R.id.mkkey_9:
                appendChar('9');
                break;
            case R.id.mkkey_del:
                deleteChar();
                break;
            case R.id.mkkey_done:
                commit();
                break;
            case R.id.mkkey_neg:
                toggleSign();
                break;
            case R.id.mkkey_minus:
                decrement();
                break;
            case R.id.mkkey_plus:
                increment();
                break;
            case R.id.mkkey_point:
                toggleDecimal();
                break;
        }
    }


    private void appendChar(char c) {
        if (input == null)
            return;

        // A non-empty selection clears the whole text, not just the selection, before appending:
        // with "12,5" selected, pressing 7 leaves "7". Digits always go at the end, wherever the
        // cursor is.
        if (input.getSelectionStart() != input.getSelectionEnd()) {
            input.getEditableText().clear();
        }

        input.getEditableText().append(c);
    }

    private void deleteChar() {
        // Deletes the selection if there is one, otherwise the last character; empty text is left
        // alone.
        if (input != null && input.length() != 0) {
            if (input.getSelectionStart() != input.getSelectionEnd())
                input.getEditableText().delete(input.getSelectionStart(), input.getSelectionEnd());
            else
                input.getEditableText().delete(input.getText().length() - 1, input.getText().length());
        }
    }

    private void commit() {
        if (callback == null)
            return;
        String value = input.getText().toString();
        // A lone "-" counts as empty so it is never passed on as a value.
        if ("-".equals(value))
            value = "";

        // Zero passes unchanged. Any other value is replaced by the limit when its magnitude is
        // larger or its sign differs: with limit 5.0, "7" and "-2" both become "5.0", while "3"
        // stays. With limit 0 every nonzero value becomes "0.0".
        if (limit != null) {
            Double number = MathUtils.parseAmount(value);
            if (Math.signum(number) == 0)
                ;
            else if (Math.abs(number) > Math.abs(limit) || Math.signum(number) != Math.signum(limit))
                value = limit.toString();
        }
        callback.onResult(value);
        // Clearing the callback stops a later hide from also sending null.
        callback = null;
    }

    private void toggleSign() {
        if (input == null)
            return;
        // Removes a leading "-" if present, otherwise inserts one at the start.
        if (input.getText().length() > 0 &&
                input.getText().charAt(0) == '-') {
            input.getEditableText().delete(0, 1);
        } else {
            input.getEditableText().insert(0, "-");
        }
    }

    private void toggleDecimal() {
        if (input == null)
            return;

        // Removing an existing comma joins the digits around it: "12,5" becomes "125". A new comma
        // always goes at the end.
        int pos = input.getText().toString().indexOf(',');
        if (pos > -1)
            input.getEditableText().delete(pos, pos + 1);
        else
            input.getEditableText().append(',');
    }

    private void increment() {
        if (input == null)
            return;
        // Empty text becomes zero instead of being stepped.
        if (input.length() == 0) {
            resetToZero();
            return;
        }

        double value = MathUtils.parseAmount(input.getText().toString());
        // Steps up when there is no limit, when a non-negative limit is not yet reached, or when
        // the limit is non-positive and the value is negative. The step can pass the limit: 2.5
        // with limit 3 becomes 3.5, which commit later clamps to "3.0".
        if (limit == null || (limit >= 0 && value < limit) || (limit <= 0 && value < 0)) {
            // Formatted with one decimal in the default locale, so the separator matches the one
            // toggleDecimal uses only where that locale uses a comma; the whole text is replaced.
            String replacement = String.format(Locale.getDefault(), "%1$.1f", value + 1);
            input.getEditableText().replace(0, input.length(), replacement);
        }
    }

    private void decrement() {
        if (input == null)
            return;
        if (input.length() == 0) {
            resetToZero();
            return;
        }

        double value = MathUtils.parseAmount(input.getText().toString());
        // Mirror of increment: with a non-negative limit it stops once the value is no longer
        // above 0, and with a non-positive limit it stops at the limit: -1.5 with limit -2 becomes
        // -2.5.
        if (limit == null || (limit >= 0 && value > 0) || (limit <= 0 && value > limit)) {
            String replacement = String.format(Locale.getDefault(), "%1$.1f", value - 1);
            input.getEditableText().replace(0, input.length(), replacement);
        }
    }

    /**
     * No null check; both callers have already returned when input is null.
     */
    private void resetToZero() {
        String replacement = String.format(Locale.getDefault(), "%1$.1f", 0.0);
        input.getEditableText().replace(0, input.length(), replacement);
    }

}
