package sk.belvifen.daldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.SecureRandom;

import app.codes.ErrorCode;
import app.daldenor.DaldenorClient;
import backoffice.BackOffice;
import cashdesk.protocol.XmlRequestBuilder;
import cashdesk.protocol.XmlWriter;
import datasnap.DatasnapHttpTransport;
import logging.LoggerProvider;
import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;
import rest.RestClient;

/**
 * The fiscal module's back-office calls (closures, copies, info, status) against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FiscalBackOfficeTest {

    private BackOffice server;
    private DaldenorClient client;

    @Before
    public void startServer() throws Exception {
        server = new BackOffice().start(0);
        client = clientOn(server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static DaldenorClient clientOn(int port) {
        RestClient url = RestClient.Factory.create("127.0.0.1", port, "/datasnap/rest/TMKsoftMethods", LoggerProvider.getLogger());
        return new DaldenorClient(new DatasnapHttpTransport(url, 0, 0, "T1", 5000), new SecureRandom(), new XmlRequestBuilder(new XmlWriter()));
    }

    @Test
    public void reportsComeFromTheBackOffice() {
        assertTrue(client.overviewBalance().getValue().startsWith("PREHĽADOVÁ UZÁVIERKA"));
        String closure = client.dailyBalanceCopy(null, null).getValue();
        assertTrue(closure.startsWith("DENNÁ UZÁVIERKA č. 1"));
        assertEquals(closure, client.dailyBalanceCopy("1", null).getValue());
        assertTrue(client.intervalBalance(new java.util.Date(0), new java.util.Date()).getValue().startsWith("INTERVALOVÁ"));
        assertTrue(client.info().getValue().startsWith("INFO"));
        assertEquals(ErrorCode.OK, client.getTransactionState().getValue());
    }

    @Test
    public void backOfficeErrorsBecomeFailures() throws Exception {
        server.data().put("daldenor_status", -2);
        assertEquals(ErrorCode.DAILY_BALANCE_REQUIRED, client.getTransactionState().getValue());

        PaymentResult<String> missing = client.dailyBalanceCopy("7", null);
        assertEquals(PaymentErrorCode.DATASNAP_COMMUNICATION_ERROR, missing.getErrorCode());
        assertEquals("Uzávierka č. 7 neexistuje", missing.getMessage());

        int port = server.port();
        server.stop();
        assertEquals(PaymentErrorCode.DATASNAP_CONNECTION_ERROR, clientOn(port).overviewBalance().getErrorCode());
    }
}
