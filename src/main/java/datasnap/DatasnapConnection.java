/*
 * Datasnap connection that takes its protocol behaviour from DatasnapProtocol and presents it as a
 * DatasnapClient. Construction is the only code here: it hands the config and random source to the
 * protocol base and keeps every other collaborator in a final field.
 */
package datasnap;

import java.security.SecureRandom;

import app.client.DatasnapConfig;
import app.client.DatasnapProtocol;
import app.client.DatasnapTransport;
import store.Provider;
import app.scheduling.Scheduler;
import session.Session;

public class DatasnapConnection extends DatasnapProtocol implements DatasnapClient {

    private final ErrorMapper errorMapper = new ErrorMapper();

    private final Scheduler scheduler;

    private final Provider<Session> sessionProvider;
    private final Provider<Object> objectProvider;

    private final DatasnapConfig config;
    private final DatasnapTransport transport;

    private final DatasnapOptions options;
    private final DatasnapCredentials credentials;

    private final int timeout;

    public DatasnapConnection(DatasnapConfig config, DatasnapTransport transport, SecureRandom random,
                              Scheduler scheduler,
                              Provider<Session> sessionProvider,
                              Provider<Object> objectProvider,
                              DatasnapOptions options,
                              DatasnapCredentials credentials,
                              int timeout) {
        // The base class receives the config and SecureRandom before any field here is set; the
        // config is also kept locally beside the transport, providers, options, credentials and
        // timeout.
        super(config, random);

        this.config = config;
        this.transport = transport;
        this.scheduler = scheduler;
        this.sessionProvider = sessionProvider;
        this.objectProvider = objectProvider;
        this.options = options;
        this.credentials = credentials;
        this.timeout = timeout;
    }
}
