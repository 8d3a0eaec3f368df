/*
 * A bottom-sheet dialog that the user cannot cancel, showing a progress bar and a message while
 * work runs. A retry button appears 15 seconds after the last scheduleRetry, and the dismiss
 * button and detail text are shown or hidden together. setupDialog builds the views, shows the
 * message from the arguments, hides the buttons and starts the retry timer, and only then hooks
 * the sheet behavior. Until setupDialog runs, scheduleRetry and setMessage do nothing. The
 * messageShown flag is shared by showMessageText, collapse and the behavior callback; it decides
 * whether an expanded sheet is closed again and whether a collapsed one gets its text back.
 */
package app.loading;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import sk.belvifen.casnik.R;
import usecase.BaseUseCase;

public class LoadingBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set by setButtonsVisible. When true, a retry-button click cancels all use cases and closes
     * the sheet instead of revealing the dismiss button and detail text.
     */
    private boolean cancelable;
    private Button retryButton;
    private Button dismissButton;
    private Handler handler;
    private TextView messageView;
    private TextView detailView;
    private SmoothProgressBar progressBar;
    /**
     * Null until setupBottomSheet finds a BottomSheetBehavior on the parent's layout params;
     * showMessageText and collapse check for null before using it.
     */
    private BottomSheetBehavior behavior;
    private BottomSheetBehavior.BottomSheetCallback behaviorCallback;
    /**
     * The pending delayed task that reveals the retry button, kept so that a later scheduleRetry
     * can remove it before posting a new one.
     */
    private Runnable retryRunnable;
    private static final String ARG_MESSAGE_RES_ID = "messageResId";
    /**
     * Written under the instance lock by showMessageText (true) and collapse (false), and read by
     * the behavior callback.
     */
    private boolean messageShown;

    /**
     * The framework re-creates the sheet with this constructor; the message comes from the
     * arguments.
     */
    public LoadingBottomSheet() {
    }

    /**
     * Create a loading dialog.
     *
     * @param messageResId Message resource ID
     */
    public LoadingBottomSheet(final int messageResId) {
        // setupDialog reads this through requireArguments, so a sheet made with the empty
        // constructor and never given arguments fails there.
        final Bundle arguments = new Bundle();
        arguments.putInt(ARG_MESSAGE_RES_ID, messageResId);
        setArguments(arguments);
    }


    /**
     * Click handler for the dismiss button: it only hides that button and the detail text and sets
     * cancelable back to false; the sheet itself stays open.
     */
    private void onHideClick(final View view) {
        this.hideButtons();
    }

    public static LoadingBottomSheet newInstance(final int messageResId) {
        return new LoadingBottomSheet(messageResId);
    }

    /**
     * Records the flag for onPrimaryClick and switches the dismiss button and detail text together
     * between VISIBLE and GONE. Each view is null-checked because it may not have been looked up
     * yet.
     */
    private void setButtonsVisible(final boolean cancelable) {
        this.cancelable = cancelable;

        int visibility;
        if (cancelable) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        if (this.dismissButton != null) {
            this.dismissButton.setVisibility(visibility);
        }
        if (this.detailView != null) {
            this.detailView.setVisibility(visibility);
        }
    }

    /**
     * The behavior is hooked only when the parent uses CoordinatorLayout params with a
     * BottomSheetBehavior; otherwise behavior stays null and collapse never dismisses the sheet.
     */
    private void setupBottomSheet(LinearLayout contentView) {
        final ViewGroup.LayoutParams layoutParams = ((View)contentView.getParent()).getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            return;
        }
        final CoordinatorLayout.Behavior<?> layoutBehavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (layoutBehavior instanceof BottomSheetBehavior) {
            this.behaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(View view, int newState) {
                    switch(newState) {
                        // Any drag or settle is pushed straight back to STATE_EXPANDED (3), so the user
                        // cannot swipe the sheet away.
                        case BottomSheetBehavior.STATE_DRAGGING:
                        case BottomSheetBehavior.STATE_SETTLING:
                            LoadingBottomSheet.this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            return;
                        case BottomSheetBehavior.STATE_EXPANDED:
                        case BottomSheetBehavior.STATE_HALF_EXPANDED:
                            // When expanded or half-expanded, the progress animation restarts, and
                            // if collapse has already cleared messageShown the sheet is closed
                            // again.
                            progressBar.progressiveStart();
                            if (!LoadingBottomSheet.this.messageShown) {
                                LoadingBottomSheet.this.collapse();
                            }
                            return;
                        case BottomSheetBehavior.STATE_COLLAPSED:
                        case BottomSheetBehavior.STATE_HIDDEN:
                            // When collapsed or hidden, the animation stops; if a message is still
                            // meant to show, the same text is set again and a hidden sheet is
                            // re-expanded.
                            progressBar.progressiveStop();
                            if (LoadingBottomSheet.this.messageShown) {
                                LoadingBottomSheet.this.showMessageText(LoadingBottomSheet.this.messageView.getText().toString());
                            }
                            return;
                        default:
                            return;
                    }
                }
            };
            // The callback is added before the state is forced to expanded, and setHideable(false)
            // stops the behavior from hiding the sheet.
            this.behavior = (BottomSheetBehavior)layoutBehavior;
            this.behavior.addBottomSheetCallback(this.behaviorCallback);
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            this.behavior.setHideable(false);
        }
    }

    /**
     * Show the given message text.
     */
    private void showMessageText(String message) {
        // Only the flag write is locked; the text and state updates after it run outside the lock.
        synchronized (this) {
            this.messageShown = true;
        }
        this.messageView.setText(message);
        // Only a hidden sheet is reopened; a sheet in any other state is left to the behavior
        // callback.
        if (this.behavior != null && this.behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Show the dismiss button and the detail text.
     */
    private void showButtons() {
        this.setButtonsVisible(true);
    }

    /**
     * Hide the dismiss button and the detail text.
     */
    private void hideButtons() {
        this.setButtonsVisible(false);
    }

    /**
     * Show the "retry" button.
     */
    private void showRetryButton() {
        this.retryButton.setVisibility(View.VISIBLE);
    }


    /**
     * Retry button handler. With cancelable false, a click reveals the dismiss button and detail
     * text; once they are visible, the next click calls BaseUseCase.cancelAll and closes the
     * sheet.
     */
    private void onPrimaryClick(final View view) {
        if (this.cancelable) {
            BaseUseCase.cancelAll();
            this.collapse();
        }
        else {
            this.showButtons();
        }
    }

    /**
     * Automatically show the "retry" button eventually if nothing happens in 15 seconds.
     */
    public void scheduleRetry() {
        // This does nothing before setupDialog creates the button and handler. Each call hides the
        // retry, dismiss and detail views, removes any earlier pending runnable and posts a new
        // one, so repeated calls push the reveal to 15 000 ms after the latest call.
        if (this.retryButton != null && this.handler != null) {
            this.retryButton.setVisibility(View.GONE);
            this.hideButtons();
            if (retryRunnable != null) {
                this.handler.removeCallbacks(this.retryRunnable);
            }
            final var sheet = this;
            this.retryRunnable = () -> sheet.showRetryButton();
            this.handler.postDelayed(this.retryRunnable, 15_000);
        }
    }

    /**
     * Change the displayed message.
     *
     * @param value Message resource ID
     */
    void setMessage(int value) {
        // This is ignored until setupDialog has found the message view, so an ID given earlier is
        // never shown.
        if (this.messageView != null) {
            this.showMessageText(getString(value));
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        final LinearLayout rootView = (LinearLayout) this.requireActivity().getLayoutInflater().inflate(R.layout.loading_sheet, null, false);
        this.detailView = rootView.findViewById(R.id.loading_detail);
        this.messageView = rootView.findViewById(R.id.loading_message);
        // The behavior is still null at this point, so showMessageText only sets the text and the
        // flag.
        this.showMessageText(getString(requireArguments().getInt(ARG_MESSAGE_RES_ID)));
        this.progressBar = rootView.findViewById(R.id.loading_progress);
        this.progressBar.setVisibility(View.VISIBLE);
        this.progressBar.setIndeterminate(true);
        final var sheet = this;
        this.retryButton = rootView.findViewById(R.id.loading_retry);
        this.retryButton.setOnClickListener((v) -> sheet.onPrimaryClick(v));
        this.dismissButton = rootView.findViewById(R.id.loading_dismiss);
        this.dismissButton.setOnClickListener((v) -> sheet.onHideClick(v));
        // The buttons start hidden with cancelable false, so the first retry click only reveals
        // the extras.
        this.hideButtons();
        // The handler must exist before scheduleRetry runs, because scheduleRetry does nothing
        // while it is null.
        this.handler = new Handler(Looper.getMainLooper());
        // show the "retry" button after a delay
        this.scheduleRetry();

        dialog.setContentView(rootView);
        // Cancelling by touching outside and by the back key are both off; the sheet closes only
        // through collapse or an explicit dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // This runs after setContentView because the inflated view has no parent before that, and
        // setupBottomSheet reads the parent's layout params.
        this.setupBottomSheet(rootView);
    }

    /**
     * Collapse and dismiss the sheet.
     */
    void collapse() {
        synchronized (this) {
            this.messageShown = false;
        }
        // A null behavior or an already hidden sheet skips both the collapse and the dismiss.
        if (this.behavior != null && this.behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            this.dismiss();
        }
    }

}
