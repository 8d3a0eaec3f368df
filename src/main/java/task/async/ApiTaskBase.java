package task.async;

import app.error2.AppInfo;
import scenario.Logger;
import logging.LoggerProvider;
import requests.RequestCallbacks;
import network.RequestClient;

/** Base task holding a {@link RequestClient} and its {@link RequestCallbacks}. */
public abstract class ApiTaskBase {

    /**
     * Taken from the app info label once, at construction.
     */
    private final String appId;

    private final String tag;

    private final RequestClient requestClient;

    private final RequestCallbacks callbacks;

    /**
     * The client and the callbacks share the same app info, tag and logger.
     */
    public ApiTaskBase(AppInfo appInfo, String tag) {
        appId = appInfo.getLabel();
        this.tag = tag;
        final Logger logger = LoggerProvider.getLogger();
        // The false flag is passed through to the request client as given.
        requestClient = new RequestClient(appInfo, tag, false, logger);
        callbacks = new RequestCallbacks(appInfo, tag, logger);
    }

    /**
     * The request client.
     *
     * @return the request client.
     */
    protected RequestClient getRequestClient() {
        return requestClient;
    }

    /**
     * The app identifier.
     *
     * @return the app id.
     */
    protected final String getAppId() {
        return appId;
    }

    /**
     * The request callbacks.
     *
     * @return the request callbacks.
     */
    protected RequestCallbacks getCallbacks() {
        return callbacks;
    }
}
