/*
 * Creates a fresh Session and Config when constructed and keeps both for the SessionProvider role.
 */
package holder2;

import provider.SessionProvider;

public class SessionHolder implements SessionProvider {
    private final Session session;
    private final Config config;


    public SessionHolder() {
        session = new Session();
        config = new Config();
    }
}
