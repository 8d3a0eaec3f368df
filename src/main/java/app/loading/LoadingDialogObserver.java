/*
 * Counts START and STOP loading events so that one LoadingBottomSheet stays up while any START is
 * unmatched. The first START creates the sheet and shows it through the fragment manager, and the
 * STOP that brings the count to zero closes it. UPDATE events change its text and restart its
 * retry timer.
 */
package app.loading;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import usecase.LoadingEvent;

/**
 * Shows a loading indicator while anyone requires one.
 * Updates the message and reschedules the "retry" button if necessary.
 */
public class LoadingDialogObserver implements Observer<LoadingEvent> {

    private final FragmentManager fragmentManager;
    private final int dialogResId;

    private LoadingBottomSheet dialog;

    /**
     * The number of STARTs without a matching STOP; it never drops below zero, so an extra STOP
     * leaves it at zero.
     */
    private int pendingCount = 0;


    /**
     * Primary constructor.
     *
     * @param fragmentManager Fragment Manager instance
     * @param dialogResId String resource ID of the dialog message
     */
    public LoadingDialogObserver(final FragmentManager fragmentManager,
                                 final int dialogResId) {
        this.fragmentManager = fragmentManager;
        this.dialogResId = dialogResId;
    }

    private void release() {
        if (this.pendingCount > 0) {
            this.pendingCount--;
        }
        if (this.dialog != null && this.pendingCount == 0) {
            // A sheet already added is closed through collapse, and one not yet added is dismissed
            // directly; either way the reference is dropped so the next START builds a new sheet.
            if (this.dialog.isAdded()) {
                this.dialog.collapse();
            } else {
                this.dialog.dismiss();
            }
            this.dialog = null;
        }
    }

    private void acquire() {
        this.pendingCount++;
        if (this.dialog == null) {
            this.dialog = LoadingBottomSheet.newInstance(this.dialogResId);
            this.dialog.setCancelable(false);
            this.dialog.show(this.fragmentManager, "UI:LoadingDialog");
        }
    }

    private void updateMessage(final Integer messageResId) {
        // An UPDATE with no sheet showing, or with a null message ID, is ignored.
        if (this.dialog != null && messageResId != null) {
            this.dialog.setMessage(messageResId);
            this.dialog.scheduleRetry();
        }
    }


    @Override
    public void onChanged(final LoadingEvent message) {
        if (message == null) {
            return;
        }

        switch (message.getState()) {
            case START:
                this.acquire();
                break;
            case UPDATE:
                this.updateMessage(message.getMessageResId());
                break;
            case STOP:
                this.release();
                break;
        }
    }

}
