package controllers.account.SalaryAccount;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.ejb.EJB;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import models.AccountOperation;
import models.Client;
import models.Employer;
import models.SalaryAccount;
import models.SystemAdmin;

import services.SalaryAccountService;

/**
 * this is a servlet class allows to get all operations on salary account
 */
@WebServlet(name = "GetSalaryAccountOperations", urlPatterns = {"/GetSalaryAccountOperations"})
public class GetSalaryAccountOperations extends HttpServlet {

    @EJB
    private SalaryAccountService salaryAccountService;

    /**
     * Processes requests for both HTTP <code>GET</code> and <code>POST</code>
     * methods.
     *
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        HttpSession session = request.getSession();

        Employer employer = (Employer) session.getAttribute("employer");
        SystemAdmin admin = (SystemAdmin) session.getAttribute("admin");
        Client client = (Client) session.getAttribute("client");

        // Check if the current user is an employer
        boolean userIsEmployer = (employer != null);
        // Check if the current user is an admin
        boolean userIsAdmin = (admin != null);
        // Check if the current user is a client
        boolean userIsClient = (client != null);

        String msg = "";
        String accountIdStr = request.getParameter("accountId");
        if (accountIdStr != null && !accountIdStr.equals("")) {
            long accountId = Long.parseLong(accountIdStr);
            SalaryAccount salaryAccount = salaryAccountService.getSalaryAccountById(accountId);
            if (salaryAccount != null) {
                // this request is only valid for employers, admins or clients who consern by the refernced operation.
                if (!userIsAdmin && !userIsEmployer && !(userIsClient && salaryAccount.getClient().equals(client))) {
                    msg = "tu n'as pas le privilège pour réaliser cette action ";
                } else {
                    List<AccountOperation> operations = salaryAccount.getOperations();
                    if (operations.size() > 0) {
                        request.setAttribute("operations", operations);
                    } else {
                        msg = "Pas d'opérations sur ce compte";
                    }
                }

            } else {
                msg = "Compte introuvable";
            }
        } else {
            msg = "IL y a quelques paramètres manquantes pour réaliser l'action";
        }
        request.setAttribute("msg", msg);
        String view = request.getParameter("view");
        if (view == null || view.equals("") || !isPublicView(view)) {
            view = "frame2.jsp";
        }
        RequestDispatcher dp = request.getRequestDispatcher(view);
        dp.forward(request, response);

        response.setContentType("text/html;charset=UTF-8");

        try (PrintWriter out = response.getWriter()) {

        }
    }

    private static boolean isPublicView(String view) {
        String path = view.split("[?#]", 2)[0].replace('\\', '/');
        boolean first = true;
        for (String segment : path.split("/")) {
            String name = segment.split(";", 2)[0];
            if (name.equals("..")) return false;
            if (name.isEmpty() || name.equals(".")) continue;
            if (first && (name.equalsIgnoreCase("WEB-INF") || name.equalsIgnoreCase("META-INF"))) return false;
            first = false;
        }
        return true;
    }

    // <editor-fold defaultstate="collapsed" desc="HttpServlet methods. Click on the + sign on the left to edit the code.">
    /**
     * Handles the HTTP <code>GET</code> method.
     *
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    /**
     * Handles the HTTP <code>POST</code> method.
     *
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    /**
     * Returns a short description of the servlet.
     *
     * @return a String containing servlet description
     */
    @Override
    public String getServletInfo() {
        return "Short description";
    }// </editor-fold>

}
