/*
 * Two shared, ready-made loading events, start and stop, each with a null second argument, so
 * activities can post them without building new ones.
 */
package viewmodel;

import usecase.LoadingEvent;

/**
 * The loading events an activity sends to show and hide its loading sheet.
 */
public final class LoadingState {

    public static final LoadingEvent SHOWN = new LoadingEvent(LoadingEvent.State.START, null);
    public static final LoadingEvent HIDDEN = new LoadingEvent(LoadingEvent.State.STOP, null);

    /**
     * The private constructor means the class only serves its constants.
     */
    private LoadingState() {
    }
}
