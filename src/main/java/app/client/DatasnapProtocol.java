/*
 * Produces a decimal id string from a fresh random nonce. The nonce is sent through the fetcher as
 * an Index request, the returned value is XORed with it, and the bits of the result are shuffled
 * into a fixed order before being turned back into a number.
 */
package app.client;

import app.json2.Index;
import app.response.IndexResponse;

import java.security.SecureRandom;

/**
 * Generates ids by mixing a random nonce with the value fetched for that nonce.
 */
public class DatasnapProtocol {
    private final Fetcher sessionKeys;
    private final SecureRandom random;

    protected DatasnapProtocol(Fetcher sessionKeys, SecureRandom random) {
        this.sessionKeys = sessionKeys;
        this.random = random;
    }

    private int permuteXorBits(int nonce, int xor) {
        // Left-pads the binary form with zeros to at least sixteen characters; a longer string,
        // from a wider XOR result, feeds only its first sixteen characters into the shuffle.
        String permuted = String.format("%1$16s", Integer.toBinaryString(nonce ^ xor)).replaceAll("\\s", "0");

        // Output position i takes the input character at the i-th listed index; for example,
        // output position 0 gets input position 14.
        char[] temp = {
                permuted.charAt(14), permuted.charAt(5), permuted.charAt(9), permuted.charAt(4),
                permuted.charAt(0), permuted.charAt(3), permuted.charAt(6), permuted.charAt(7),
                permuted.charAt(11), permuted.charAt(8), permuted.charAt(15), permuted.charAt(10),
                permuted.charAt(2), permuted.charAt(12), permuted.charAt(1), permuted.charAt(13)
        };

        return Integer.parseInt(String.valueOf(temp), 2);
    }

    protected String generateId() throws ApiException {
        // nextInt(0xFFFF) returns 0 to 65534, so the nonce fits in sixteen bits.
        int nonce = this.random.nextInt(0xFFFF);
        IndexResponse result = this.sessionKeys.execute(new Index(nonce));
        return Integer.toString(permuteXorBits(nonce, result.getValue()));
    }
}
