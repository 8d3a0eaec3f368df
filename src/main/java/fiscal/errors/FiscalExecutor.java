/*
 * Sends FiscalCommand objects over an EnvelopeExchange and wraps each reply in a FiscalResponse.
 * send() runs one command, resending while the device answers busy, and turns ProtocolException
 * and interruption into DaldenorException. sendFirstReady() runs a list in order and stops at the
 * first response that matters. The charset given at construction encodes every command.
 */
package fiscal.errors;

import java.nio.charset.Charset;
import java.util.List;

import daldenor.DaldenorException;
import socket.ProtocolException;
import socket.EnvelopeExchange;

public class FiscalExecutor {

    public final EnvelopeExchange printer;

    private Charset charset;

    public FiscalExecutor(EnvelopeExchange printer, Charset charset) {
        this.printer = printer;
        this.charset = charset;
    }

    /**
     * Gives text only for an empty reply or a single-byte reply other than ACK or DC1, e.g. byte
     * 0xB0 gives the looked-up message plus [0xB0]. The 0xFF mask keeps negative bytes as two hex
     * digits instead of FFFFFFB0. Longer replies give null.
     */
    private String describeStatus(byte[] data) {
        if (data.length > 0) {
            byte code = data[0];
            // ACK (0x06) and DC1 (0x11) carry no error message
            if (code != 6 && code != 17 && data.length <= 1) {
                return FiscalErrorMessages.messages.get(code) + "[0x" + Integer.toHexString(0xFF & code).toUpperCase() + "]";
            }
        } else {
            return "Invalid data length received from FiskalPro";
        }
        return null;
    }

    private FiscalResponse execute(FiscalCommand command) throws InterruptedException, ProtocolException {
        return executeWithRetry(command, 0);
    }

    /**
     * A first byte of 0xB0 triggers a 3 s sleep and a resend, at most 3 times, so one command can
     * go out up to 4 times. An empty reply counts as state 0. A null description keeps the raw
     * bytes as data instead of a message.
     */
    private FiscalResponse executeWithRetry(FiscalCommand command, int retryNumber) throws InterruptedException, ProtocolException {
        printer.send(command.encode(charset), command.getCode());
        byte[] data = printer.receive(command.getCode());
        String description = describeStatus(data);
        byte state = data.length > 0 ? data[0] : 0;
        if (state == (byte) 0xB0 && retryNumber < 3) {
            Thread.sleep(3000);
            return executeWithRetry(command, retryNumber + 1);
        }
        if (description != null) {
            return new FiscalResponse(state, description);
        } else {
            return new FiscalResponse(state, data);
        }
    }

    private DaldenorException mapException(ProtocolException ne) {
        // Maps the device network codes onto DaldenorException codes, and any code not listed falls
        // back to -30003.
        if (ne.getCode() == -80007) {
            return new DaldenorException(-30008, "Network connection interrupted: " + ne.getMessage(), ne);
        }
        if (ne.getCode() == -80008) {
            return new DaldenorException(-30010, "Network connection timed out: " + ne.getMessage(), ne);
        }
        if (ne.getCode() == -80006) {
            return new DaldenorException(-30006, "Network connection failed: " + ne.getMessage(), ne);
        }
        return new DaldenorException(-30003, "Network error occurred while calling REST api: " + ne.getMessage(), ne);
    }

    public void close() {
        printer.close();
    }

    public FiscalResponse send(FiscalCommand command) throws DaldenorException {
        try {
            return execute(command);
        } catch (ProtocolException ne) {
            throw mapException(ne);
        } catch (InterruptedException ie) {
            throw new DaldenorException(-30008, "Command execution interrupted while waiting for busy FiskalPro", ie);
        }
    }

    /**
     * Returns the first response that has a message, that is an error-text reply, from a command
     * that is not status-only. It returns null if none does. An exception from send ends the loop,
     * and the later commands are not sent.
     */
    public FiscalResponse sendFirstReady(List<FiscalCommand> commands) throws DaldenorException {
        for (FiscalCommand command : commands) {
            FiscalResponse response = send(command);
            if (!command.isStatusOnly() && response.getMessage() != null) {
                return response;
            }
        }
        return null;
    }
}
