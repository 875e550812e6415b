/*
 * Ends a login by removing the role attribute from the HTTP session. The attributes are checked in
 * the order admin, employer, client, and only the first one found is cleared. The result text goes
 * into the request attribute "msg" before the request is forwarded to the page named by the "view"
 * parameter, or to frame2.jsp.
 */
package controllers.session;

import java.io.IOException;
import java.io.PrintWriter;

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

@WebServlet(name = "Logout", urlPatterns = {"/Logout"})
public class Logout extends HttpServlet {

    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        // getSession(true) creates a new, empty session when none exists, which then leads to the
        // "la session n'existe pas" message.
        HttpSession session = request.getSession(true);

        //Récupération des attributs de la session //
        SystemAdmin adminInSession = (SystemAdmin) session.getAttribute("admin");
        Employer employerInSession = (Employer) session.getAttribute("employer");
        Client clientInSession = (Client) session.getAttribute("client");

        // test l'existance de la session //
        boolean isAdminInSession = (adminInSession != null);
        boolean isEmployerInSession = (employerInSession != null);
        boolean isClientInSession = (clientInSession != null);

        String msg = "";

        // Only one role is removed per request. If a session somehow held both "admin" and
        // "client", the client attribute would stay until a second logout.
        if (isAdminInSession) {
            session.setAttribute("admin", null);
            msg = "l'utilisateur est déconnecté";

        } else if (isEmployerInSession) {
            session.setAttribute("employer", null);
            msg = "l'utilisateur est déconnecté";

        } else if (isClientInSession) {
            session.setAttribute("client", null);
            msg = "l'utilisateur est déconnecté";

        } else {
            // None of the three attributes was set, so nothing in the session changes.
            msg = "la session n'existe pas";
        }
        
        request.setAttribute("msg", msg);

        // Unlike the login servlets, a single "view" parameter picks the page whatever the
        // outcome.
        String view = request.getParameter("view");
        // A missing, empty or refused name, such as "../index.jsp", is replaced by frame2.jsp.
        if (view == null || view.equals("") || !isForwardableView(view)) {
            view = "frame2.jsp";
        }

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

    // Refuses a view name if any segment is "..", or if the first real segment is WEB-INF or
    // META-INF, ignoring case. It counts backslashes as slashes, ignores a query string and any
    // ;-parameters, and skips empty and "." segments. For example, "WEB-INF/x.jsp" is refused and
    // "pages/logout.jsp" is accepted.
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
