/*
 * Signs in a client. The id and password go to the injected ClientService, and a matching Client
 * replaces any admin, employer or client held in the HTTP session. The request is then forwarded
 * to the page named by viewTarget or viewSource, with the result text in the request attribute
 * "msg".
 */
package controllers.session;

import java.io.IOException;
import java.io.PrintWriter;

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

@WebServlet(name = "ClientLogin", urlPatterns = {"/ClientLogin"})
public class ClientLogin extends HttpServlet {

    // The container injects this service, which is used once per request to look up the client by
    // id and password.
    @EJB
    private ClientService clientService;

    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        HttpSession session = request.getSession();

        // recuperation des parametres //
        String clientIdStr = request.getParameter("clientId");
        String clientPassword = request.getParameter("clientPassword");

        String msg = "";
        String view = "frame2.jsp";
        boolean sessionIsCreated = false;

        // If either value is absent or empty, the lookup is skipped and the missing-parameters
        // message is shown. A value like "12a" for clientId throws NumberFormatException from
        // Long.parseLong before any lookup.
        if (clientIdStr != null && !clientIdStr.equals("") && clientPassword != null && !clientPassword.equals("")) {

            // Convertition des types //
            long clientId = Long.parseLong(clientIdStr);

            // recuperation du client par son id ...
            Client client = clientService.getClientByIdAndPassword(clientId, clientPassword);

            // A null result means no client has this id and password, so the session is left
            // untouched.
            if (client != null) {

                // All three role attributes are removed before "client" is set, so no earlier
                // admin or employer login survives a client login.
                SystemAdmin adminInSession = (SystemAdmin) session.getAttribute("admin");
                if (adminInSession != null) {
                    session.setAttribute("admin", null);
                }
                Employer employerInSession = (Employer) session.getAttribute("employer");
                if (employerInSession != null) {
                    session.setAttribute("employer", null);
                }
                Client clientInSession = (Client) session.getAttribute("client");
                if (clientInSession != null) {
                    session.setAttribute("client", null);
                }

                // cration de la session
                session.setAttribute("client", client);
                sessionIsCreated = true;

            } else {
                msg = "Il n' y a pas un client associé à cette mot de passe";
            }

        } else {
            msg = "IL y a quelques paramètres manquantes pour réaliser l'action";
        }

        // Which page to show comes from the request itself: viewTarget on success and viewSource
        // otherwise.
        if (sessionIsCreated) {
            view = request.getParameter("viewTarget");
        } else {
            view = request.getParameter("viewSource");

        }
        // For example, "client/home.jsp" is kept, but "a/../b.jsp" or an absent parameter sends
        // the request to frame2.jsp instead.
        if (view == null || view.equals("") || !isForwardableView(view)) {
            view = "frame2.jsp";
        }

        request.setAttribute("msg", msg);

        RequestDispatcher dp = request.getRequestDispatcher(view);
        dp.forward(request, response);

        response.setContentType("text/html;charset=UTF-8");
        final PrintWriter out = response.getWriter();
        out.close();
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    // Accepts a view name unless a segment equals ".." or the first segment that is neither empty
    // nor "." is WEB-INF or META-INF, ignoring case. Backslashes count as slashes, and text after
    // ? or after a ; in a segment is ignored. So "\\META-INF\\x" is refused and "a.jsp?y=.." is
    // accepted.
    private static boolean isForwardableView(String view) {
        String path = view.replace('\\', '/');
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        boolean first = true;
        for (String segment : path.split("/")) {
            int param = segment.indexOf(';');
            if (param >= 0) {
                segment = segment.substring(0, param);
            }
            if (segment.isEmpty() || segment.equals(".")) {
                continue;
            }
            if (segment.equals("..")) {
                return false;
            }
            if (first && (segment.equalsIgnoreCase("WEB-INF") || segment.equalsIgnoreCase("META-INF"))) {
                return false;
            }
            first = false;
        }
        return true;
    }

    @Override
    public String getServletInfo() {
        return "Short description";
    }

}
