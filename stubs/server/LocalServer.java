// Stand-in for the app's remote hosts (config-server.example, data-server.example, speedtest.example,
// downloads.example, flagpedia.net): one local server on 127.0.0.1:80 (http) and :443 (https).
// A run points those names here with -Djdk.net.hosts.file=stubs/hosts; start() also makes the JVM trust
// the self-signed certificate it generates. Paths are relative to the project folder (the working directory).
// A test may set other answers through system properties (the server serves the whole JVM): server.config, a
// config file in place of config.txt, and server.sample, "<status> <bytes>" for the downloads of the security
// check (downloads.example's sample.zip) and the network test (speedtest.example's Defscape.zip).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class LocalServer {
    private static final Path DIR = Paths.get("stubs", "server");
    private static final Path HOSTS = Paths.get("stubs", "hosts");
    private static final Path KEYSTORE = Paths.get("target", "stub-server", "keystore.p12").toAbsolutePath();
    private static final String PASSWORD = "changeit";
    // A system property, not a static field: Robolectric loads this class again in each sandbox,
    // but the ports and the default SSLContext belong to the whole JVM.
    private static final String STARTED = "server.LocalServer.started";
    private static final String PRIVACY_POLICY = "<!DOCTYPE html><html><head><title>Privacy Policy</title></head>"
            + "<body><h1>Privacy Policy</h1><p>This app collects no personal data.</p></body></html>";

    private static byte[] zip;
    private static byte[] png;

    public static void main(String[] args) {
        start();
        System.out.println("Local server listening on 127.0.0.1:80 and 127.0.0.1:443");
    }

    /** Starts the server once per JVM and returns when both ports are listening. */
    public static synchronized void start() {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        try {
            zip = new byte[1024 * 1024];
            new Random().nextBytes(zip);
            png = flagPng();

            if (!Files.exists(KEYSTORE)) {
                createKeystore();
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(KEYSTORE)) {
                keyStore.load(in, PASSWORD.toCharArray());
            }
            // The JDK's own provider throughout: Robolectric may put Conscrypt first, and HttpsServer and
            // HttpURLConnection need the JDK's engine and trust manager.
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keyStore, PASSWORD.toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            tmf.init(keyStore);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            // Robolectric puts Conscrypt first, and then the JDK's TLS tables fail to initialise (its EC
            // parameters reject the JDK's curves); they are initialised once here, with Conscrypt set aside.
            Provider conscrypt = Security.getProvider("Conscrypt");
            int position = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
            Security.removeProvider("Conscrypt");
            ssl.createSSLEngine();
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, position);
            }

            // okhttp builds its trust manager from the default trust store (these properties);
            // HttpURLConnection uses the default SSLContext and socket factory.
            System.setProperty("javax.net.ssl.trustStore", KEYSTORE.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            SSLContext.setDefault(ssl);
            HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());

            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer server : new HttpServer[]{http, https}) {
                server.createContext("/", LocalServer::handle);
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
            }
            System.setProperty(STARTED, "true");
        } catch (Exception e) {
            throw new IllegalStateException("local server did not start", e);
        }
    }

    /** Self-signed certificate for every name in stubs/hosts, made with the JDK's keytool. */
    private static void createKeystore() throws IOException, InterruptedException {
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(HOSTS)) {
            String[] parts = line.replaceFirst("#.*", "").trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) {
                names.add("dns:" + parts[i]);
            }
        }
        Files.createDirectories(KEYSTORE.getParent());
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-alias", "local", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=config-server.example", "-ext", "SAN=" + String.join(",", names) + ",ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", KEYSTORE.toString(),
                "-storepass", PASSWORD, "-keypass", PASSWORD)
                .inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
    }

    private static byte[] flagPng() throws IOException {
        BufferedImage image = new BufferedImage(64, 43, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x30a6a6));
        g.fillRect(0, 0, 64, 43);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        long received;
        try (InputStream in = exchange.getRequestBody()) {
            received = in.transferTo(OutputStream.nullOutputStream());
        }

        if (host.equals("config-server.example") && path.endsWith("_v18_0.txt")) {
            send(exchange, "text/plain", Files.readAllBytes(DIR.resolve(System.getProperty("server.config", "config.txt"))));
        } else if (host.equals("config-server.example") && path.equals("/privacy_policy.html")) {
            send(exchange, "text/html", PRIVACY_POLICY.getBytes(StandardCharsets.UTF_8));
        } else if (host.equals("data-server.example") && path.equals("/getvideostatusfortest.php")) {
            send(exchange, "application/json", serverList().getBytes(StandardCharsets.UTF_8));
        } else if (host.equals("data-server.example") && path.startsWith("/ovpn/thumbs/")) {
            // DataManager.getThumb: ".../ovpn/thumbs/<name>.webp"; Glide reads the PNG by its content.
            send(exchange, "image/png", png);
        } else if (host.equals("data-server.example") && path.startsWith("/ovpn/")
                && Files.isRegularFile(DIR.resolve("ovpn").resolve(Paths.get(path).getFileName()))) {
            send(exchange, "text/plain", Files.readAllBytes(DIR.resolve("ovpn").resolve(Paths.get(path).getFileName())));
        } else if (host.equals("flagpedia.net") && path.startsWith("/data/flags/w702/")) {
            send(exchange, "image/png", png);
        } else if (host.equals("speedtest.example") && exchange.getRequestMethod().equals("POST")) {
            send(exchange, "text/plain", String.valueOf(received).getBytes(StandardCharsets.UTF_8));
        } else if ((host.equals("downloads.example") && path.equals("/files/sample.zip")
                || host.equals("speedtest.example") && path.equals("/Videos/Defscape.zip"))
                && System.getProperty("server.sample") != null) {
            String[] answer = System.getProperty("server.sample").split(" ");
            int bytes = Integer.parseInt(answer[1]);
            exchange.sendResponseHeaders(Integer.parseInt(answer[0]), bytes);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zip, 0, bytes);
            }
        } else if (host.equals("speedtest.example") && path.equals("/Videos/Defscape.zip")
                || host.equals("downloads.example") && path.equals("/files/sample.zip")) {
            send(exchange, "application/zip", zip);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    /** {"data":{"posts":[{"file_name":"http://data-server.example/ovpn/<file>"}, ...]}} for stubs/server/ovpn. */
    private static String serverList() throws IOException {
        try (Stream<Path> files = Files.list(DIR.resolve("ovpn"))) {
            String posts = files.map(f -> f.getFileName().toString())
                    .filter(name -> name.endsWith(".ovpn"))
                    .sorted()
                    .map(name -> "{\"file_name\":\"http://data-server.example/ovpn/" + name + "\"}")
                    .collect(Collectors.joining(","));
            return "{\"data\":{\"posts\":[" + posts + "]}}";
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
