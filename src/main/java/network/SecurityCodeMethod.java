/*
 * Requests a security code for a random challenge and turns the server's numeric reply into a code
 * string by XORing it with the challenge and permuting the bits. getPath picks a new challenge on
 * each call and parseResult uses the latest one, so getPath must run before the matching parse.
 * Each instance should carry one request at a time.
 */
package network;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

import scenario.Logger;

public class SecurityCodeMethod extends BaseRequest<String> {
    private SecureRandom random;
    private int challenge;

    public SecurityCodeMethod(String module, int requestCode, Logger logger) {
        super(module, requestCode, logger);
        random = new SecureRandom();
    }

    // Permutes the 16 bits of (challenge XOR response) into a fixed order.
    private int scramble(int challenge, int response) {
        String base = Integer.toBinaryString(challenge ^ response);
        // Pads to 16 digits with leading zeros; for example, an XOR of 5 becomes
        // "0000000000000101". The fixed indices assume exactly 16 characters, which holds only
        // while the XOR is below 65536.
        base = String.format("%1$16s", base).replaceAll("\\s", "0");
        char[] s = {
                base.charAt(14),
                base.charAt(5),
                base.charAt(9),
                base.charAt(4),
                base.charAt(0),
                base.charAt(3),
                base.charAt(6),
                base.charAt(7),
                base.charAt(11),
                base.charAt(8),
                base.charAt(15),
                base.charAt(10),
                base.charAt(2),
                base.charAt(12),
                base.charAt(1),
                base.charAt(13),
        };
        // The permuted 16 digits are read back as an unsigned number from 0 to 65535.
        return Integer.parseInt(String.valueOf(s), 2);
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getPath() {
        // nextInt(65535) gives 0 to 65534, which always fits in 16 bits.
        challenge = random.nextInt(65535);
        return "/SetSecurityCode" + "/" + getModule() + "/" + challenge;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String parseResult(JSONObject resultJson) throws JSONException {
        // A non-numeric data string throws NumberFormatException rather than JSONException.
        int response = Integer.valueOf(getDataString(resultJson));
        return Integer.toString(scramble(challenge, response));
    }

}
