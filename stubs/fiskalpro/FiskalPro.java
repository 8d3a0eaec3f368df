/*
 * Each connection is served on its own daemon thread, but answer is synchronized and keeps one
 * open document, its uuid and a count of closed documents for all connections, so commands from
 * any socket go into the same document. A command sent before FTOPEN is answered but not recorded.
 * A second FTOPEN discards the unclosed document. start must run before port, stop or any client.
 */
package fiskalpro;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for a FiskalPro eKasa fiscal printer on TCP (default port 6090), listening on 127.0.0.1.
 * It reads the envelopes the app's socket.* code writes (01 01, 2-byte length high byte first,
 * Cp1250 command text, XOR of the text) and answers each command in the same framing without the
 * 01 01 header: ACK for document commands, the FRSTAT status lines, the FTDOCINFO lines and
 * okp and uuid joined by a backslash for FTEKASAGETOKP. Each closed document is kept as its
 * printed lines (documents()).
 *
 * Run alone: see the README ("Fiscal devices"); main takes the port (default 6090).
 */
public class FiskalPro {
    private static final Charset CP1250 = Charset.forName("Cp1250");

    private final List<List<String>> documents = Collections.synchronizedList(new ArrayList<>());
    private ServerSocket server;
    private Thread acceptor;
    private List<String> current;
    private String uuid = "";
    private int sequence;

    public FiskalPro start(int port) throws IOException {
        server = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread client = new Thread(() -> serve(socket));
                    client.setDaemon(true);
                    client.start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Returns once the port is free: a socket closed while its accept waits is let go only when that accept returns. */
    public void stop() throws IOException {
        server.close();
        try {
            acceptor.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The closed documents, each as the lines it printed, the first being "FTOPEN<type>". */
    public List<List<String>> documents() {
        return documents;
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                byte[] header = new byte[4];
                in.readFully(header);
                byte[] data = new byte[((header[2] & 0xFF) << 8) | (header[3] & 0xFF)];
                in.readFully(data);
                in.readByte();
                byte[] reply = answer(new String(data, CP1250)).getBytes(CP1250);
                if (reply.length == 0) reply = new byte[]{0x06};
                byte xor = 0;
                for (byte b : reply) xor ^= b;
                out.write(new byte[]{(byte) (reply.length >> 8), (byte) reply.length});
                out.write(reply);
                out.write(xor);
                out.flush();
            }
        } catch (IOException e) {
            // the app closed the connection
        }
    }

    private synchronized String answer(String command) {
        if (command.startsWith("FRSTAT")) {
            return (current == null ? 0 : 1) + "\n0\n1\n0\n" + uuid + "\n0";
        }
        if (command.startsWith("FTDOCINFO")) {
            return "0\n0\n" + uuid + "\n" + sequence;
        }
        if (command.startsWith("FTEKASAGETOKP")) {
            return "OKP-" + sequence + "\\" + uuid;
        }
        if (command.startsWith("FTOPEN")) {
            current = new ArrayList<>();
            uuid = UUID.randomUUID().toString();
        }
        if (current != null) current.add(command);
        if (command.startsWith("FTCLOSE") && current != null) {
            documents.add(current);
            current = null;
            sequence++;
        }
        return "";
    }

    public static void main(String[] args) throws Exception {
        new FiskalPro().start(args.length > 0 ? Integer.parseInt(args[0]) : 6090);
        Thread.currentThread().join();
    }
}
