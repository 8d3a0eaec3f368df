/*
 * A Dialog that sends content views, view lookup, titles, window features, menu invalidation and
 * lifecycle calls to an AppCompatDelegate, with itself as both the delegate's dialog and its
 * callback. The theme is resolved once for the Dialog superclass and again for the delegate, so
 * both use the same id. onCreate installs the delegate's view factory before Dialog creation, and
 * dismiss and onStop forward to the delegate after the superclass has run. Key events pass through
 * KeyEventDispatcher, which falls back to Dialog's own dispatch through keyEventCallback.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.KeyEventDispatcher;

public class ThemedDialog extends Dialog implements AppCompatCallback {
    /**
     * Routes the fallback to superDispatchKeyEvent; calling dispatchKeyEvent here would re-enter
     * the override below and loop.
     */
    private final KeyEventDispatcher.Component keyEventCallback = new KeyEventDispatcher.Component() {

        @Override
        public boolean superDispatchKeyEvent(KeyEvent event) {
            return ThemedDialog.this.superDispatchKeyEvent(event);
        }
    };
    /**
     * Created on first use by getDelegate; every method reads it through getDelegate rather than
     * the field.
     */
    private AppCompatDelegate delegate;

    public ThemedDialog(Context context, int themeResId) {
        super(context, resolveThemeResId(context, themeResId));
        // The delegate is given the same resolved theme as the Dialog, then onCreate(null) so it
        // is ready before any content is set.
        AppCompatDelegate delegate = this.getDelegate();
        delegate.setTheme(resolveThemeResId(context, themeResId));
        delegate.onCreate(null);
    }

    // Falls back to the theme's default dialog theme when no theme is given.
    private static int resolveThemeResId(Context context, int themeResId) {
        // Zero means no theme was given; any non-zero id is returned unchanged. With zero, the
        // dialogTheme attribute of the context's theme is resolved, following references, into
        // outValue.resourceId.
        if (themeResId == 0) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, outValue, true);
            themeResId = outValue.resourceId;
        }
        return themeResId;
    }


    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, this);
        }
        return delegate;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }


    /**
     * Package-private so keyEventCallback can reach Dialog's default key handling without going
     * through the dispatchKeyEvent override.
     */
    boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }


    /**
     * Goes to the delegate, not the window, so a feature such as FEATURE_NO_TITLE from
     * ThemedDialogFragment applies to the AppCompat decor.
     */
    public boolean requestFeature(int featureId) {
        return getDelegate().requestWindowFeature(featureId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The delegate is destroyed only after the Dialog itself has been dismissed.
        getDelegate().onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The decor view gets the event first; if it is not handled, keyEventCallback hands it to
        // Dialog's own dispatch.
        return KeyEventDispatcher.dispatchKeyEvent(keyEventCallback, getWindow().getDecorView(),
                this, event);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Views are looked up in the delegate's content, the same place setContentView fills.
        return getDelegate().findViewById(id);
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }


    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate delegate = getDelegate();
        // installViewFactory must run before super.onCreate so the delegate's view inflation is in
        // place before any layout is inflated.
        delegate.installViewFactory();
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }



    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        // Returning null leaves starting the action mode to the delegate.
        return null;
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override
    public void setTitle(int titleId) {
        // Both the Dialog window and the delegate get the title; this overload first resolves the
        // string through getContext.
        super.setTitle(titleId);
        getDelegate().setTitle(getContext().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getDelegate().setTitle(title);
    }
}
