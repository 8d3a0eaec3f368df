/*
 * Drives FiscalDevice over a socket protocol against a FiskalPro server started for each test,
 * then checks the command lines that server recorded for each document. The static device(port)
 * helper builds the chain. A SocketConnection wraps its streams in envelope input and output. An
 * EnvelopeExchange adds an EnvelopeCodec built from the same NonceCodec and a Checksum. A
 * FiscalExecutor sits on top and encodes text in Cp1250. The tests cover a deposit followed by a Z
 * report, and the error raised once the server is gone.
 */
package sk.belvifen.casnik.devices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;

import app.document.Note;
import app.document.Receipt;
import app.fiscal.FiscalDevice;
import common.Pair;
import daldenor.DaldenorException;
import field.ObjectField;
import fiscal.errors.FiscalExecutor;
import fiscal.receipt.TextFormatter;
import fiskalpro.FiskalPro;
import socket.Checksum;
import socket.EnvelopeCodec;
import socket.EnvelopeExchange;
import socket.EnvelopeInput;
import socket.EnvelopeInputStream;
import socket.EnvelopeOutput;
import socket.EnvelopeOutputStream;
import socket.NonceCodec;
import socket.SocketConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class FiskalProDeviceTest {
    private FiskalPro stand;
    private FiscalDevice device;

    @Before
    public void start() throws IOException {
        stand = new FiskalPro().start(0);
        device = device(stand.port());
    }

    /** The device wired as DaldenorFactory.createDevice wires FISKAL_PRO, without the socket trace. */
    static FiscalDevice device(int port) {
        // The same Cp1250 charset goes to both the executor and the device, so command text and
        // formatted receipt text share one encoding.
        Charset charset = Charset.forName("Cp1250");
        // This one NonceCodec instance is handed to both the input stream and the EnvelopeCodec,
        // not to separate copies.
        NonceCodec header = new NonceCodec();
        // The anonymous subclass wraps each opened socket stream. Only the input side is given the
        // header codec.
        SocketConnection socket = new SocketConnection("127.0.0.1", port) {
            @Override
            protected EnvelopeInput openInput(int timeout) throws IOException {
                return new EnvelopeInputStream(openSocket(timeout).getInputStream(), header);
            }

            @Override
            protected EnvelopeOutput openOutput(int timeout) throws IOException {
                return new EnvelopeOutputStream(openSocket(timeout).getOutputStream());
            }
        };
        FiscalExecutor channel = new FiscalExecutor(new EnvelopeExchange(socket, new EnvelopeCodec(header, new Checksum())), charset);
        return new FiscalDevice(channel, charset, new TextFormatter(40), 200, 40, 5);
    }

    @After
    public void stop() throws IOException {
        stand.stop();
    }

    @Test
    public void transferAndZReportArePrinted() throws DaldenorException {
        // The later checks on documents() depend on this order: the deposit becomes document 0 and
        // the Z report document 1.
        assertTrue(device.checkConnection());
        ObjectField transfer = device.sendPayment(new Receipt("T-1-K1-100", "Vklad do pokladne", 20.0,
                Collections.singletonList(new Pair<>("Hotovosť", 20.0))));
        assertNull(transfer.getMeta().getMessage());
        // A fresh server is expected to answer the first receipt with customer name "OKP-1" and
        // sequence number 1.
        assertEquals("OKP-1", transfer.getValue().getCustomerName());
        assertEquals(Integer.valueOf(1), transfer.getValue().getSequenceNumber());

        assertEquals("Z REPORT\nSpolu: 20.00", device.queryDocument(new Note("Z REPORT\nSpolu: 20.00")).getText());

        // Each recorded document is a list of command strings. The deposit is pinned only by its
        // first command FTOPEN20 and by contains() checks for its text, item and payment lines, so
        // the order and extra lines in between are free.
        List<String> deposit = stand.documents().get(0);
        assertEquals("FTOPEN20", deposit.get(0));
        assertTrue(deposit.contains("FTEXTVklad do pokladne"));
        assertTrue(deposit.contains("FITEMOHotovosť"));
        assertTrue(deposit.contains("FPAYA20.0"));
        // The note is checked exactly. Its two-line text "Z REPORT\nSpolu: 20.00" is split at the
        // newline into one FTEXT command per line, between FTOPEN30 and FTCLOSE.
        assertEquals(List.of("FTOPEN30", "FTEXTZ REPORT", "FTEXTSpolu: 20.00", "FTCLOSE"), stand.documents().get(1));
    }

    @Test
    public void stoppedDeviceGivesConnectionError() throws IOException {
        // The server is stopped before any call, and @After then stops it a second time.
        stand.stop();
        try {
            device.checkConnection();
            fail();
        } catch (DaldenorException e) {
            assertEquals(-30006, e.getCode());
        }
    }
}
