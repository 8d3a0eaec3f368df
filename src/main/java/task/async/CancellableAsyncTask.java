package task.async;

import android.os.AsyncTask;

import app.error2.AppException;
import app.error2.AppInfo;
import app.error2.Result;

/**
 * Runs a task in the background with an {@link AsyncTask} and reports progress updates and
 * completion to listeners.
 */
public abstract class CancellableAsyncTask<T> extends ApiTaskBase {

    /**
     * Null until execute2 runs; cancellation and progress checks do nothing before then.
     */
    private TaskRunner runner;

    public CancellableAsyncTask(AppInfo appInfo, String tag) {
        super(appInfo, tag);
    }

    /**
     * Runs buildResult off the main thread and delivers progress and the outcome to the listener
     * on the main thread.
     */
    private class TaskRunner extends AsyncTask<Void, Integer, Result<T>> {

        private CompletionListener<T> listener;

        TaskRunner(CompletionListener<T> listener) {
            this.listener = listener;
        }

        /**
         * Values are packed in the order total, current, level, and onProgressUpdate reads them
         * back by that index.
         */
        void notifyProgress(int total, int current, int level) {
            publishProgress(total, current, level);
        }

        @Override
        protected Result<T> doInBackground(Void... voids) {
            Result<T> result = buildResult();
            // A result built after cancellation is replaced, so listeners never see data from a
            // canceled run.
            if (isCancelled()) {
                return createCanceledResult();
            }
            return result;
        }

        @Override
        protected void onCancelled(Result<T> result) {
            super.onCancelled(result);
            // Called for cancellation instead of onPostExecute, so the listener still gets exactly
            // one completion call. A run canceled before it started has no result.
            listener.onFailure((result != null ? result : createCanceledResult()).getError());
        }

        @Override
        protected void onPostExecute(Result<T> result) {
            super.onPostExecute(result);
            // A result without an error counts as success even when its value is null.
            if (result.getError() == null) {
                listener.onSuccess(result.getValue());
            } else {
                listener.onFailure(result.getError());
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Plain completion listeners get no progress calls.
            if (listener instanceof CancellableAsyncTask.ProgressListener) {
                // noinspection unchecked
                ((ProgressListener<T>) listener).onProgress(values[0], values[1], values[2]);
            }
        }
    }

    /**
     * Starts the task.
     *
     * @param listener to be passed the output of this task.
     */
    protected final void execute2(final CompletionListener<T> listener) {
        // Each call replaces the runner, so later cancel and progress checks refer to the newest
        // run only.
        runner = new TaskRunner(listener);
        // An AsyncTask can run only once, which is why a new runner is built on every call.
        runner.execute();
    }

    /**
     * Cancels the newest run; its listener then gets the canceled result's error.
     */
    public void cancel() {
        if (runner != null) {
            runner.cancel(true);
        }
    }

    /**
     * Should be called inside the buildResult method to know if the task
     * was canceled.
     *
     * @return boolean true if the task was canceled.
     */
    protected boolean isTaskCancelled() {
        if (runner != null) {
            return runner.isCancelled();
        }
        return false;
    }

    /**
     * Use this method to notify about the progress update.
     *
     * @param total the total amount.
     * @param current the amount processed until the moment.
     * @param level the level of the progress.
     */
    protected void publishProgress2(int total, int current, int level) {
        if (runner != null) {
            runner.notifyProgress(total, current, level);
        }
    }

    /**
     * Method to implement and build the result.
     *
     * @return {@link Result} object.
     */
    protected abstract Result<T> buildResult();

    /**
     * Method to build a canceled result.
     *
     * @return {@link Result} object.
     */
    protected Result<T> createCanceledResult() {
        // Error code -10006 marks cancellation.
        return new Result<>(new AppException(-10006, "AsyncTask was canceled."));
    }

    /**
     * The listener to be triggered when the task ends.
     *
     * @param <T> the object that this listener process.
     */
    public interface CompletionListener<T> {

        /**
         * Triggered on success.
         *
         * @param value the output value or null.
         */
        void onSuccess(T value);

        /**
         * Triggered on failure.
         *
         * @param error the app exception that represents the failure.
         */
        void onFailure(AppException error);
    }

    /**
     * Extends {@link CompletionListener} with progress update method.
     *
     * @param <T> the value that this object process.
     */
    public interface ProgressListener<T> extends CompletionListener<T> {

        /**
         * Triggered when progress processed by the task changes.
         *
         * @param total total amount to be processed by the task.
         * @param current amount processed by the task.
         * @param level level of the progress.
         */
        void onProgress(int total, int current, int level);
    }
}
