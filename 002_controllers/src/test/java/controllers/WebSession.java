package controllers;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * One visitor of the application with its own cookie session; keeps the last page it was sent.
 */
final class WebSession {

    static final String NO_PRIVILEGE = "tu n'as pas le privilège pour réaliser cette action ";
    static final String MISSING = "IL y a quelques paramètres manquantes pour réaliser l'action";

    private static final AtomicLong UNIQUE = new AtomicLong(System.currentTimeMillis() % 1_000_000 * 1000);

    private final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    String page;

    /**
     * @return a number used once in the run, for names and IDNs that no other test shares
     */
    static long unique() {
        return UNIQUE.incrementAndGet();
    }

    static WebSession admin() throws Exception {
        WebSession session = new WebSession();
        session.call("AdminLogin", "adminId", "1", "adminPassword", "admin");
        assertEquals("", session.msg());
        return session;
    }

    /**
     * Calls a servlet with name/value pairs as its parameters.
     */
    WebSession call(String servlet, String... params) throws Exception {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(Server.base() + servlet + query)).build();
        HttpResponse<String> response = http.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        assertEquals(200, response.statusCode(), servlet + " answered " + response.body());
        page = response.body();
        return this;
    }

    String msg() {
        Matcher m = Pattern.compile("<p id=\"msg\">(.*?)</p>", Pattern.DOTALL).matcher(page);
        assertTrue(m.find(), page);
        return m.group(1);
    }

    /**
     * @return the id in the first cell of the table row that shows cell, or -1
     */
    long idOfRow(String cell) {
        Matcher m = Pattern.compile("<tr><td>(\\d+)</td>[^\\n]*<td>" + Pattern.quote(cell) + "</td>").matcher(page);
        return m.find() ? Long.parseLong(m.group(1)) : -1;
    }

    /**
     * Creates a client with the given surname and a unique IDN; returns its id.
     */
    long createClient(String surname, String password) throws Exception {
        call("CreateClient", "name", "Jean", "surname", surname, "IDN", String.valueOf(unique()),
                "email", "jean@example.org", "addresse", "1 rue du Test", "telephone", "11", "mobile", "22",
                "dayOfbirthDate", "1", "monthOfbirthDate", "2", "yearOfbirthDate", "90", "password", password);
        assertEquals("le Client a été crée", msg());
        return call("GetAllClients").idOfRow(surname);
    }
}
