/*
 * POSTs a DataUpdate to /SetData under the module, firm and user path, and returns the first
 * non-zero value among cisloobjednavky, ucetid and vydajkaid, or 0 if none is set.
 */
package network;

import org.json.JSONObject;

import app.error2.ServerException;
import payload.DataUpdate;
import scenario.Logger;

public class SetDataMethod extends PathRequest<Integer> {
    private DataUpdate update;

    public SetDataMethod(String module, int requestCode, String firmId, String userId, DataUpdate update, Logger logger) {
        super(module, requestCode, firmId, userId, logger);
        this.update = update;
    }

    @Override
    public String getBody() throws ServerException {
        // The update must be non-null; its JSON is built fresh each time the body is requested.
        return update.buildJson().toString();
    }

    @Override
    public String getPath() {
        return "/SetData" + buildPathSuffix();
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected Integer parseResult(JSONObject jsonObject) {
        // optInt gives 0 for a missing or non-numeric field, so 0 counts as unset. Example:
        // {"cisloobjednavky":0,"ucetid":7} returns 7.
        int orderNumber = jsonObject.optInt("cisloobjednavky", 0);
        if (orderNumber != 0) {
            return orderNumber;
        }
        int accountNumber = jsonObject.optInt("ucetid");
        if (accountNumber != 0) {
            return accountNumber;
        }
        return jsonObject.optInt("vydajkaid", 0);
    }
}
