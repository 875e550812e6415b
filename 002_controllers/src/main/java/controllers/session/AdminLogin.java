/*
 * Signs in an administrator. processRequest reads the id and password, asks the injected
 * AdminService for a matching SystemAdmin and, on a match, stores it in the HTTP session under
 * "admin". It then forwards to a caller-chosen page, carrying the outcome text in the request
 * attribute "msg".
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

import services.AdminService;

@WebServlet(name = "AdminLogin", urlPatterns = {"/AdminLogin"})
public class AdminLogin extends HttpServlet {

    // The EJB container injects this service, and processRequest calls it only when both
    // parameters are present.
    @EJB
    private AdminService adminService;

    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        HttpSession session = request.getSession();

        // recuperation des parametres //
        String adminIdStr = request.getParameter("adminId");
        String adminPassword = request.getParameter("adminPassword");

        String msg = "";
        String view = "frame2.jsp";
        boolean sessionIsCreated = false;

        // Both parameters must be non-null and non-empty, or no lookup is made and the
        // missing-parameters message is set. A non-numeric id such as "abc" makes Long.parseLong
        // throw NumberFormatException out of processRequest.
        if (adminIdStr != null && !adminIdStr.equals("") && adminPassword != null && !adminPassword.equals("")) {

            // Convertition des types //
            long adminId = Long.parseLong(adminIdStr);

            // recuperation de l'admin par son id ...
            SystemAdmin systemAdmin = adminService.getAdminByIdAndPassword(adminId, adminPassword);

            if (systemAdmin != null) {

                // The admin, employer and client attributes are all cleared, so after this login
                // the session holds only the new admin.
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
                session.setAttribute("admin", systemAdmin);
                sessionIsCreated = true;

            } else {
                msg = "Il n' y a pas un administrateur associé à cette mot de passe";
            }

        } else {
            msg = "IL y a quelques paramètres manquantes pour réaliser l'action";
        }

        // Success forwards to viewTarget and any failure forwards to viewSource, so msg is empty
        // only on the target page.
        if (sessionIsCreated) {
            view = request.getParameter("viewTarget");
        } else {
            view = request.getParameter("viewSource");

        }
        // A missing, empty or refused name falls back to frame2.jsp. For example, "../x.jsp" and
        // "/WEB-INF/a.jsp" both end up on frame2.jsp.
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

    // Turns backslashes into slashes and drops the query string and ;-parameters, then checks each
    // segment. Any ".." refuses the name, as does WEB-INF or META-INF (any case) as the first real
    // segment. "./web-inf;x/p.jsp" is refused, but "pages/WEB-INF/p.jsp" passes.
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
