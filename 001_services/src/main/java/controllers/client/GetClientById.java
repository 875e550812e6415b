package controllers.client;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.Locale;

import javax.ejb.EJB;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import models.Client;
import models.Employer;
import models.SystemAdmin;

import services.ClientService;

/**
 * if the client associated with id exists and the person calling this servlet
 * has the previlleges to request this information, return the data to jsp page
 * otherwise if no client is found or the person has no privilege, show an error
 * message
 *
 */
@WebServlet(name = "GetClientById", urlPatterns = {"/GetClientById"})
public class GetClientById extends HttpServlet {

    @EJB
    private ClientService clientService;

    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // getSession() creates a session if none exists, so a new visitor gets the no-privilege
        // message.
        HttpSession session = request.getSession();
        SystemAdmin adminInSession = (SystemAdmin) session.getAttribute("admin");
        Employer employerInSession = (Employer) session.getAttribute("employer");
        Client clientInSession = (Client) session.getAttribute("client");
        boolean userIsAdmin = (adminInSession != null);
        boolean userIsEmployer = employerInSession != null;
        boolean userIsClient = clientInSession != null;
        String msg = "";
        boolean privilege = true;

        // Any one role may continue. Only a client is limited to its own record.
        if (!userIsAdmin && !userIsEmployer && !userIsClient) {
            msg = "tu n'as pas le privilège pour réaliser cette action ";
        } else {
            String clientIdStr = request.getParameter("clientId");

            if (clientIdStr != null && !clientIdStr.equals("")) {
                // A non-numeric clientId throws NumberFormatException here, and no message is set.
                long clientId = Long.parseLong(clientIdStr);
                if (userIsClient) {
                    // The ids are compared as text, so "07" for client 7 is refused even though it
                    // parses to 7.
                    if (!String.valueOf(clientInSession.getId()).equals(clientIdStr)) {
                        privilege = false;
                    }
                }
                if (privilege) {
                    Client client = clientService.getClientById(clientId);

                    if (client != null) {
                        request.setAttribute("client", client);
                    } else {
                        msg = " Il n' y a pas un client associé à cet ID";
                    }
                } else {
                    msg = "tu n'as pas le privilège pour réaliser cette action ";
                }
            } else {
                msg = "IL y a quelques paramètres manquantes pour réaliser l'action";
            }
        }

        // Always set; it stays empty when the client was found.
        request.setAttribute("msg", msg);

        String view = request.getParameter("view");

        // Falls back to frame2.jsp when view is missing or isForwardableView rejects it.
        if (view == null || view.equals("") || !isForwardableView(view)) {
            view = "frame2.jsp";
        }

        RequestDispatcher dp = request.getRequestDispatcher(view);
        dp.forward(request, response);

        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.close();
    }

    // Reduces view to a canonical path before checking it. Example: "a/../../WEB-INF/x.jsp"
    // normalizes to "/../WEB-INF/x.jsp" and is refused.
    private static boolean isForwardableView(String view) {
        String path = view;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        try {
            // Drops ";" path parameters before decoding.
            path = path.replaceAll(";[^/]*", "");
            // '+' is re-encoded so URLDecoder keeps it instead of turning it into a space.
            // Malformed % escapes throw IllegalArgumentException, which leads to false.
            path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8").replace('\\', '/');
            // Decoding "%3B" can produce a new ';', so the parameters are stripped again.
            path = path.replaceAll(";[^/]*", "");
            if (!path.startsWith("/")) {
                path = "/" + path;
            }
            // Collapses "//" so "/WEB-INF//x" cannot slip past the prefix tests.
            path = path.replaceAll("/+", "/");
            // Upper-casing with Locale.ROOT makes "web-inf" match regardless of the default
            // locale.
            String normalized = new URI(null, null, path, null).normalize().getPath().toUpperCase(Locale.ROOT);
            // Refuses paths above the root and anything under WEB-INF or META-INF.
            return !normalized.startsWith("/..")
                    && !normalized.equals("/WEB-INF") && !normalized.startsWith("/WEB-INF/")
                    && !normalized.equals("/META-INF") && !normalized.startsWith("/META-INF/");
        } catch (URISyntaxException | IllegalArgumentException | UnsupportedEncodingException e) {
            // Any parse failure refuses the view.
            return false;
        }
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // GET and POST are handled identically.
        processRequest(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    @Override
    public String getServletInfo() {
        return "Short description";
    }

}
