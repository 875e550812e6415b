/*
 * Opens a student account for an existing client, and only a session holding an employer or an
 * admin may do it. processRequest checks the session and requires four parameters. It parses them,
 * looks the client up through ClientService, fills a new StudentAccount and hands it with the
 * client to StudentAccountService. Whatever the outcome, it stores a French status text in the msg
 * request attribute. It then forwards to the view named by the view parameter, or to frame2.jsp
 * when isPublicView rejects it, and GET and POST run this same path.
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

import models.Client;
import models.Employer;
import models.StudentAccount;
import models.SystemAdmin;

import services.ClientService;
import services.StudentAccountService;

@WebServlet(name = "CreateStudentAccount", urlPatterns = {"/CreateStudentAccount"})
public class CreateStudentAccount extends HttpServlet {
    // Container-injected service, used only to resolve clientId into a Client before the account
    // is built.
    @EJB
    private ClientService clientService;
    // Container-injected service that persists the new account.
    @EJB
    private StudentAccountService studentAccountService;
    /**
     * This services processes requests to create new student accounts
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
        // Either role is enough; a session that holds only a client does not pass the check below.
        boolean userIsEmployer = employer != null;
        boolean userIsAdmin = admin != null;
        String msg = "";
        if(!(userIsAdmin || userIsEmployer)){ // action not permitted
           msg = "tu n'as pas le privilège pour réaliser cette action "; 
        }else{
            /*the student account creation request must contain these parameters:
            -> clientId
            -> studentId
            -> schoolName
            -> balance*/
            String clientIdStr = request.getParameter("clientId");
            String balanceStr = request.getParameter("balance");
            String studentIdStr = request.getParameter("studentId");
            String schoolName = request.getParameter("schoolName");
            if(clientIdStr != null && !clientIdStr.equals("") && balanceStr != null 
                && !balanceStr.equals("") && studentIdStr != null && !studentIdStr.equals("")
                && schoolName != null && !schoolName.equals("")){
               // All four values must be non-empty before parsing; a value that is not a whole
               // number makes Long.parseLong throw NumberFormatException, which propagates out of
               // this method before any forward.
               long clientId = Long.parseLong(clientIdStr);
               long studentId = Long.parseLong(studentIdStr);
               long balance = Long.parseLong(balanceStr);
               Client client = clientService.getClientById(clientId);
               if(client != null){
                   StudentAccount studentAccount = new StudentAccount();
                   // Balance and student id are set only when positive: balance=0 or balance=-5
                   // leaves the new object's balance as constructed, while schoolName is always
                   // set.
                   if(balance > 0)
                    studentAccount.setBalance(Long.parseLong(balanceStr));
                   studentAccount.setClient(client);
                   if(studentId > 0)
                    studentAccount.setStudentId(studentId);
                   studentAccount.setSchoolName(schoolName);
                   studentAccountService.createStudentAccount(studentAccount, client);
                   msg = "le compte étudiant a été crée";
               }else{ //there is no client with such id
                   msg = " Il n' y a pas un client associé à cet ID";
               }
            }else{ //some of the required parameters were not mentioned
              msg = "IL y a quelques paramètres manquantes pour réaliser l'action";   
            }
        }
        request.setAttribute("msg", msg);
        String view = request.getParameter("view");
        // An absent, empty or rejected view parameter sends the response to frame2.jsp, which
        // receives the status text through msg.
        if(view == null || view.equals("") || !isPublicView(view))
         view = "frame2.jsp";
        RequestDispatcher dp = request.getRequestDispatcher(view);
        dp.forward(request, response);
        response.setContentType("text/html;charset=UTF-8");
        try (PrintWriter out = response.getWriter()) {}
    }

    // Returns false when the path part of view has a .. segment or starts with WEB-INF or
    // META-INF, in any case. The value is cut at the first ? or #, backslashes become slashes, and
    // text after ; in each segment is dropped before comparing. Example: "./web-inf;x/a.jsp"
    // yields segments ".", "web-inf" and "a.jsp"; the dot is skipped, so web-inf is the first real
    // segment and the result is false. "pages/a.jsp?x=.." gives true because its .. lies in the
    // cut-off query.
    private static boolean isPublicView(String view) {
        String path = view.split("[?#]", 2)[0].replace('\\', '/');
        boolean first = true;
        for (String segment : path.split("/")) {
            String name = segment.split(";", 2)[0];
            if (name.equals("..")) return false;
            // Empty segments from leading, doubled or trailing slashes are skipped, and so are .
            // segments, so "/WEB-INF/x.jsp" and "//WEB-INF" still reach the first-segment test.
            if (name.isEmpty() || name.equals(".")) continue;
            if (first && (name.equalsIgnoreCase("WEB-INF") || name.equalsIgnoreCase("META-INF"))) return false;
            first = false;
        }
        return true;
    }

    // GET and POST share processRequest, so both accept the same parameters.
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

 
    @Override
    public String getServletInfo() {
        return "Short description";
    }

}
