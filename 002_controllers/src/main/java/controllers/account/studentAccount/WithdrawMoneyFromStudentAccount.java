/*
 * Takes money out of a student account, and only a session holding an employer or an admin may do
 * it. processRequest requires accountId and amount and finds the account through
 * StudentAccountService. It passes the account and the parsed amount to
 * withdrawFromStudentAccount. A French status text is stored in the msg request attribute. The
 * request is then forwarded to the view parameter when isPublicView accepts it, or to frame2.jsp
 * otherwise.
 */
package controllers.account.studentAccount;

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

import models.Employer;
import models.StudentAccount;
import models.SystemAdmin;

import services.StudentAccountService;

@WebServlet(name = "WithdrawMoneyFromStudentAccount", urlPatterns = {"/WithdrawMoneyFromStudentAccount"})
public class WithdrawMoneyFromStudentAccount extends HttpServlet {
   
    // Container-injected service that both looks up the account and performs the withdrawal.
    @EJB
    private StudentAccountService studentAccountService;
    /**
     * This service processes request to debit a student account by a given
     * amount
     * 
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException 
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        HttpSession session = request.getSession();
        Employer employer = (Employer) session.getAttribute("employer");
        SystemAdmin admin   = (SystemAdmin) session.getAttribute("admin");
        boolean userIsEmployer = employer != null;
        boolean userIsAdmin = admin != null;
        String msg = "";
        if(!(userIsAdmin || userIsEmployer)){ // action not permitted
           msg = "tu n'as pas le privilège pour réaliser cette action "; 
        }else{
            String accountIdStr = request.getParameter("accountId");
            String withdrawAmountStr = request.getParameter("amount");
            // Both parameters must be present and non-empty; otherwise the missing-parameters
            // message is set and the service is not called.
            if(accountIdStr != null && !accountIdStr.equals("") && withdrawAmountStr != null
                && !withdrawAmountStr.equals("")){
              long accountId = Long.parseLong(accountIdStr);
              StudentAccount studentAccount = studentAccountService.getStudentAccountById(accountId);
              if(studentAccount != null){
                // The amount is parsed only after the account is found, so with an unknown id a
                // malformed amount is never read. This method checks neither the sign nor the
                // balance: an amount of 500 is passed on as 500 whatever the account holds.
                long withdrawAmount  = Long.parseLong(withdrawAmountStr);
                studentAccountService.withdrawFromStudentAccount(studentAccount, withdrawAmount);
                msg = "Retirer de l'argent du compte des étudiants est effectuée";
              }else{ //there is no account with such id
                msg = "Compte introuvable";
              }
            }else{ //no account id was specified or withdraw amount was not mentioned
              msg = "IL y a quelques paramètres manquantes pour réaliser l'action";   
            }
        }
        request.setAttribute("msg", msg);
        String view = request.getParameter("view");
        // Falls back to frame2.jsp when view is missing, empty or rejected by isPublicView.
        if(view == null || view.equals("") || !isPublicView(view))
         view = "frame2.jsp";
        RequestDispatcher dp = request.getRequestDispatcher(view);
        dp.forward(request, response);
        response.setContentType("text/html;charset=UTF-8");
        try (PrintWriter out = response.getWriter()) {}
    }

    // Rejects a view with a .. segment, or one whose first real segment is WEB-INF or META-INF in
    // any case. The path is first cut at ? or #, backslashes become slashes and ;-parts are
    // dropped. Example: "a/b.jsp?v=WEB-INF" returns true because only a/b.jsp is checked.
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

    // GET and POST both delegate to processRequest.
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        processRequest(request, response);
    }

    @Override
    public String getServletInfo() {
        return "Short description";
    }

}
