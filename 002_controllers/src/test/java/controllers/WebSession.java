package controllers;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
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

    /**
     * @return a birth date as the pages show it
     */
    static String birthDate(int year, int month, int day) {
        return Date.from(LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant()).toString();
    }

    static WebSession admin() throws Exception {
        WebSession session = new WebSession();
        session.call("AdminLogin", "adminId", "1", "adminPassword", "admin");
        assertEquals("", session.msg());
        return session;
    }

    /**
     * @return the session of a new employer, logged in
     */
    static WebSession employer() throws Exception {
        long id = admin().createEmployer("Employe" + unique(), "pw");
        WebSession employer = new WebSession();
        employer.call("EmployerLogin", "employerId", String.valueOf(id), "employerPassword", "pw");
        assertEquals("", employer.msg());
        return employer;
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
     * @return the table row whose first cell is id, or "" when the page shows none
     */
    String row(long id) {
        Matcher m = Pattern.compile("<tr><td>" + id + "</td>.*?</tr>").matcher(page);
        return m.find() ? m.group() : "";
    }

    /**
     * @return how many times text stands in the page
     */
    int count(String text) {
        return page.split(Pattern.quote(text), -1).length - 1;
    }

    /**
     * Calls a servlet that creates an account; returns the id of the newest account.
     */
    long createAccount(String servlet, String... params) throws Exception {
        assertTrue(call(servlet, params).msg().startsWith("le compte"), page);
        Matcher m = Pattern.compile("<tr><td>(\\d+)</td>").matcher(call("GetAllAccounts").page);
        long newest = -1;
        while (m.find()) {
            newest = Math.max(newest, Long.parseLong(m.group(1)));
        }
        return newest;
    }

    /**
     * Creates a client with the given surname and a unique IDN; returns its id.
     */
    long createClient(String surname, String password) throws Exception {
        return create("CreateClient", "le Client a été crée", "GetAllClients", surname, password);
    }

    /**
     * Creates an employer with the given surname and a unique IDN; returns its id.
     */
    long createEmployer(String surname, String password) throws Exception {
        return create("CreateEmployer", "un employé a été créé", "GetAllEmployers", surname, password);
    }

    /**
     * Calls a servlet that creates a person and expects its message; returns the id that the
     * listing servlet shows for the surname.
     */
    long create(String servlet, String expected, String listing, String surname, String password) throws Exception {
        call(servlet, "name", "Jean", "surname", surname, "IDN", String.valueOf(unique()),
                "email", "jean@example.org", "addresse", "1 rue du Test", "telephone", "11", "mobile", "22",
                "dayOfbirthDate", "1", "monthOfbirthDate", "5", "yearOfbirthDate", "1990", "salary", "1500",
                "password", password);
        assertEquals(expected, msg());
        return call(listing).idOfRow(surname);
    }
}
