/*
 * Sends one named text payload as a FileAttachment through a DatasnapInvoker and reports the
 * outcome as a Result instead of throwing.
 */
package datasnap;

import app.json2.FileAttachment;
import app.client.ApiException;
import app.client.DatasnapInvoker;
import app.client.DatasnapResponseException;
import app.result.Result;
import app.sequence.Sender;

public class DatasnapNotifier implements Sender {

    private final ErrorMapper errorMapper = new ErrorMapper();
    private final DatasnapInvoker client;

    public DatasnapNotifier(DatasnapInvoker client) {
        this.client = client;
    }

    @Override
    public Result<Void> send(String fileName, String data) {
        try {
            FileAttachment json2 = new FileAttachment(fileName, data);
            client.send(json2);
            return Result.success(null);
        } catch (DatasnapResponseException e) {
            return errorMapper.mapResponseError(e);
        } catch (ApiException e) {
            return errorMapper.mapCallError(e);
        }
    }
}
