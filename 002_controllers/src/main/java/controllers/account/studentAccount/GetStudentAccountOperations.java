/*
 * Lists the operations recorded on one student account. Unlike the other account actions, a client
 * session may also use it, though only for an account whose owner equals the session's client;
 * employers and admins may read any account. processRequest finds the account first and checks
 * permission after that. It then puts the operations list into the operations request attribute,
 * or sets a French message in msg. Finally it forwards to the view parameter if isPublicView
 * accepts it, else to frame2.jsp.
 */
package controllers.account.studentAccount;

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
import models.StudentAccount;
import models.SystemAdmin;

import services.StudentAccountService;

@WebServlet(name = "GetStudentAccountOperations", urlPatterns = {"/GetStudentAccountOperations"})
public class GetStudentAccountOperations extends HttpServlet {
   
    // Container-injected service, used only to fetch the account by id.
    @EJB
    private StudentAccountService studentAccountService;
    /**
     * this service processes request to retrieve all operations associated
     * to a given student account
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
        Client client   = (Client) session.getAttribute("client");
        boolean userIsEmployer = employer != null;
        boolean userIsAdmin = admin != null;
        boolean userIsClient = client != null;
        String msg = "";
            // The parameter is read before any role check, so a request with no session role still
            // gets the missing-parameter or not-found message.
            String accountIdStr = request.getParameter("accountId");
            if(accountIdStr != null && !accountIdStr.equals("")){
              long accountId = Long.parseLong(accountIdStr);
              StudentAccount studentAccount = studentAccountService.getStudentAccountById(accountId);
              if(studentAccount != null){
                // Permission depends on the fetched account, hence the lookup comes first. A
                // client session passes only when studentAccount.getClient().equals(client) holds,
                // so the result relies on Client's equals.
                if(!(userIsAdmin || userIsEmployer || 
                (userIsClient && studentAccount.getClient().equals(client)))){ // action not permitted
                    msg = "tu n'as pas le privilège pour réaliser cette action "; 
                }else{
                    List<AccountOperation> operations = studentAccount.getOperations();
                    // An empty list sets msg and leaves the operations attribute unset. A
                    // non-empty list leaves msg as the empty string, so the view can tell the two
                    // cases apart by either attribute.
                    if(operations.size() > 0){ //there are operations carried out
                      request.setAttribute("operations", operations);
                    }else{
                        msg = "Pas d'opérations sur ce compte";
                    }
                }
              }else{ //there is no account with such id
                msg = "Compte introuvable";
              }
            }else{ //no account id was specified
              msg = "IL y a quelques paramètres manquantes pour réaliser l'action";   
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
    // dropped. Example: "/x/;a/../y" returns false at the .. segment.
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
