package controllers.client;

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

/**
 * Servlet used by a client (Employer or SysAdminstrator) through a view to get
 * one client that has the same IDN.
 *
 */
@WebServlet(name = "GetClientByIDN", urlPatterns = { "/GetClientByIDN" })
public class GetClientByIDN extends HttpServlet {

    @EJB
    private ClientService clientService;

    /**
     * process function called by both request method ("GET" or "POST") :
     * attributes : -- we get from the client request these following attributes: -
     * clientIDN : IDN of desired client
     * 
     * response :
     * -------------------------------------------------------------------
     * - 'msg' attribute -- used if there is a problem is the request. it could be a
     * -- problem of priviliege. -- problem of missing parameter. -- problem of
     * unexisting client. - 'client' attribute -- used to pass the desired client
     * found to the view.
     * -------------------------------------------------------------------
     * 
     * privilege : the able to realize this action are System Admin and Employer
     * 
     * 
     * @param request  list servlet request
     * @param response list servlet response
     * @throws ServletException
     * @throws IOException
     * 
     * 
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        HttpSession session = request.getSession();
        SystemAdmin adminInSession = (SystemAdmin) session.getAttribute("admin");
        Employer employerInSession = (Employer) session.getAttribute("employer");

        boolean userIsAdmin = (adminInSession != null);
        boolean userIsEmployer = (employerInSession != null);

        // tools used to send msg to client through the view.
        String msg = "";

        // check the priviliges of this action. else, client witll get msg.
        if (!userIsAdmin && !userIsEmployer) {

            msg = "tu n'as pas le privilège pour réaliser cette action ";
        } else {

            // retrieve parameters from client request.
            String clientIDNStr = request.getParameter("clientIDN");

            // check missing parameters, else, client will get msg.
            if (clientIDNStr == null || clientIDNStr.equals("")) {

                msg = "IL y a quelques paramètres manquantes pour réaliser l'action";
            } else {

                // parameter setting
                long clientIDN = Long.parseLong(clientIDNStr);

                // get client from database by given IDN.
                Client client = clientService.getClientByIDN(clientIDN);

                // check if client found or not, else, client will get a message.
                if (client != null) {

                    request.setAttribute("client", client);
                } else {

                    msg = "Il n' y a pas un client associé à cet IDN";
                }
            }

        }

        request.setAttribute("msg", msg);

        // redirection and sending msg to client through the view.
        String view = request.getParameter("view");
        if (view == null || view.equals("") || !isForwardableView(view)) {

            view = "frame2.jsp";
        }

        RequestDispatcher dp = request.getRequestDispatcher(view);
        dp.forward(request, response);

        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.close();
    }

    private static boolean isForwardableView(String view) {
        String path = view;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.indexOf('%') >= 0) {
            return false;
        }
        String first = null;
        for (String segment : path.replace('\\', '/').split("/")) {
            int param = segment.indexOf(';');
            if (param >= 0) {
                segment = segment.substring(0, param);
            }
            if (segment.equals("..")) {
                return false;
            }
            if (first == null && !segment.isEmpty() && !segment.equals(".")) {
                first = segment;
            }
        }
        return first == null || !(first.equalsIgnoreCase("WEB-INF") || first.equalsIgnoreCase("META-INF"));
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);

    }

    /**
     * Returns a short description of the servlet.
     *
     * @return a String containing servlet description
     */
    public String getServletInfo() {
        return "Short description";
    }

}
