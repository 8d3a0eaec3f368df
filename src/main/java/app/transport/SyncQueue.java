/*
 * Implements the use cases' Repository by holding the keyboard and touch-operation presenters, the
 * transport, the queue store and the retry policy, each kept as given.
 */
package app.transport;

import app.presenter.HistoryPresenter;
import app.presenter.ReportPresenter;
import app.queue.QueueStore;
import app.queue.RetryPolicy;
import app.repository.Repository;

/**
 * Queue of uploads of the user keyboards and touch operations.
 */
public class SyncQueue implements Repository {
    /**
     * The user keyboards come from a HistoryPresenter, the touch operations from a
     * ReportPresenter.
     */
    private final HistoryPresenter keyboards;
    private final ReportPresenter touchOperations;
    private final Transport transport;
    private final QueueStore queueStore;
    private final RetryPolicy retryPolicy;

    public SyncQueue(HistoryPresenter keyboards, ReportPresenter touchOperations, Transport transport,
                     QueueStore queueStore, RetryPolicy retryPolicy) {
        this.keyboards = keyboards;
        this.touchOperations = touchOperations;
        this.transport = transport;
        this.queueStore = queueStore;
        this.retryPolicy = retryPolicy;
    }
}
