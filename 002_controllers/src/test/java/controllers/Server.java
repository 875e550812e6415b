/*
 * Starts one Payara Micro child process per test JVM and hands every test the same base URL. The
 * first call to base picks a free loopback port, launches the war given by the war.file and
 * payara.jar system properties, and polls until frame2.jsp answers. Later calls return the cached
 * URL. The method is synchronized, so parallel first calls still start only one server.
 */
package controllers;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Test harness: starts Payara Micro with the built war once for the whole run, on a free loopback
 * port, as a child process, and stops it when the run ends.
 */
final class Server {

    /**
     * Stays null until the first successful start. After that it is reused for the rest of the
     * run.
     */
    private static String base;

    private Server() {
    }

    /**
     * @return the application's base URL, ending with "/"
     */
    static synchronized String base() throws Exception {
        if (base == null) {
            int port;
            // Binding port 0 lets the OS choose a free port. The socket is closed again, so Payara
            // can bind it.
            try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
                port = socket.getLocalPort();
            }
            File war = new File(System.getProperty("war.file"));
            File log = new File(war.getParentFile(), "payara-it.log");
            String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
            Process process = new ProcessBuilder(java, "-jar", System.getProperty("payara.jar"),
                    "--deploy", war.getPath(), "--port", String.valueOf(port), "--noCluster")
                    .redirectErrorStream(true).redirectOutput(log).start();
            // Destroys the child when the test JVM exits, so no server outlives the run.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            String url = "http://127.0.0.1:" + port + "/banque/";
            // Waits up to 300 seconds, polling every 500 ms.
            long deadline = System.currentTimeMillis() + 300_000;
            while (!answers(url + "frame2.jsp")) {
                // A dead child or a passed deadline ends the wait, and the server log goes into
                // the exception text for diagnosis.
                if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                    process.destroy();
                    throw new IllegalStateException("Payara Micro did not start:\n"
                            + new String(Files.readAllBytes(log.toPath())));
                }
                Thread.sleep(500);
            }
            base = url;
        }
        return base;
    }

    /**
     * True only for HTTP 200. Refused connections and other I/O errors count as not ready yet.
     */
    private static boolean answers(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }
}
