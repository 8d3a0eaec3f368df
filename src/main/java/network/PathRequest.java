/*
 * Adds firm and user ids to BaseRequest and builds the "/module/firm[/user]" part of the path for
 * its subclasses.
 */
package network;

import scenario.Logger;

abstract class PathRequest<T> extends BaseRequest<T> {
    private String firmId;
    private String userId;

    PathRequest(String module, int requestCode, String firmId, String userId, Logger logger) {
        super(module, requestCode, logger);
        this.firmId = firmId;
        this.userId = userId;
    }

    String buildPathSuffix() {
        // Example: module "m", firm "f", user null gives "/m/f"; user "u" gives "/m/f/u". A null
        // module or firm is written as the text "null".
        return "/" + getModule() + "/" + firmId + (userId == null ? "" : ("/" + userId));
    }
}
