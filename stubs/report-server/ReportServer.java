/*
 * Stand-in for the report server that the app posts its first-run usage report to
 * (https://service.example/ttt/health/userBigDataReport/). The real server can't be had.
 *
 * It listens on 127.0.0.1 as an HTTPS proxy: the app's OkHttp client is pointed at it by the JVM
 * settings https.proxyHost/https.proxyPort, opens a CONNECT tunnel for service.example:443, and this
 * server ends the TLS itself with a certificate for service.example (made by the build, see
 * pom.xml; the client trusts it through javax.net.ssl.trustStore). It then checks what the app
 * sends: a POST to the report path, the appid/timestamp/nonce/sign headers with sign =
 * md5(appid + secret + timestamp + nonce + "1.0"), and a JSON body that carries a vipid and an idfv.
 * A valid report is appended as one line to the log file and answered {"code":0}; anything else is
 * answered with a non-zero code.
 *
 * Run: java stubs/report-server/ReportServer.java PORT KEYSTORE.p12 PASSWORD LOGFILE
 */
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class ReportServer {

    static final String PATH = "/ttt/health/userBigDataReport/";
    static final String APP_ID = "YOUR_APP_ID";
    static final String APP_SECRET = "YOUR_APP_SECRET";

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        char[] password = args[2].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[1])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        String log = args[3];
        try (ServerSocket server = new ServerSocket(port, 16, InetAddress.getLoopbackAddress())) {
            System.out.println("report server on 127.0.0.1:" + server.getLocalPort());
            while (true) {
                try (Socket socket = server.accept()) {
                    serve(socket, tls, log);
                } catch (IOException e) {
                    System.out.println("connection failed: " + e);
                }
            }
        }
    }

    static void serve(Socket socket, SSLContext tls, String log) throws IOException {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        String head = readHead(in);
        if (head.startsWith("CONNECT ")) {
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String host = head.substring(8, head.indexOf(' ', 8));
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(socket, host.split(":")[0], socket.getPort(), true);
            secure.setUseClientMode(false);
            secure.startHandshake();
            in = secure.getInputStream();
            out = secure.getOutputStream();
            head = readHead(in);
        }
        String[] lines = head.split("\r\n");
        String[] requestLine = lines[0].split(" ");
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toLowerCase(), lines[i].substring(colon + 1).trim());
            }
        }
        int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
        byte[] body = in.readNBytes(length);
        String reply = check(requestLine, headers, new String(body, StandardCharsets.UTF_8), log);
        byte[] replyBytes = reply.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + replyBytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(replyBytes);
        out.flush();
    }

    /** Checks one request; returns the JSON answer. */
    static String check(String[] requestLine, Map<String, String> headers, String body, String log) throws IOException {
        String target = requestLine[1];
        if (target.startsWith("http")) {
            target = target.substring(target.indexOf('/', target.indexOf("//") + 2));
        }
        if (!"POST".equals(requestLine[0]) || !PATH.equals(target)) {
            return "{\"code\":404,\"msg\":\"unknown request " + requestLine[0] + " " + target + "\"}";
        }
        String appid = headers.get("appid");
        String timestamp = headers.get("timestamp");
        String nonce = headers.get("nonce");
        String sign = headers.get("sign");
        if (appid == null || timestamp == null || nonce == null || sign == null) {
            return "{\"code\":401,\"msg\":\"missing signature headers\"}";
        }
        if (!APP_ID.equals(appid) || !md5(appid + APP_SECRET + timestamp + nonce + "1.0").equals(sign)) {
            return "{\"code\":403,\"msg\":\"bad signature\"}";
        }
        String vipid = field(body, "vipid");
        String idfv = field(body, "idfv");
        if (vipid == null || vipid.isEmpty() || idfv == null || idfv.isEmpty()) {
            return "{\"code\":400,\"msg\":\"vipid and idfv are required\"}";
        }
        try (FileWriter writer = new FileWriter(log, StandardCharsets.UTF_8, true)) {
            writer.write(body.replace('\n', ' ') + "\n");
        }
        return "{\"code\":0,\"msg\":\"ok\"}";
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        int c;
        while (matched < 4 && (c = in.read()) != -1) {
            head.write(c);
            matched = (c == "\r\n\r\n".charAt(matched)) ? matched + 1 : (c == '\r' ? 1 : 0);
        }
        String text = head.toString(StandardCharsets.US_ASCII);
        return text.endsWith("\r\n\r\n") ? text.substring(0, text.length() - 4) : text;
    }
}
