package controllers.action;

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

import models.Account;
import models.Client;
import models.Employer;
import models.SystemAdmin;

import services.AccountGeneralActionsService;

@WebServlet(name = "MoneyTransferBetweenAccounts", urlPatterns = {"/MoneyTransferBetweenAccounts"})
public class MoneyTransferBetweenAccounts extends HttpServlet {

    @EJB
    private AccountGeneralActionsService accountGeneralActionsService;
    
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
        Employer employer = (Employer)session.getAttribute("employer");
        SystemAdmin admin = (SystemAdmin)session.getAttribute("admin");
        Client client = (Client)session.getAttribute("client");

        boolean userIsEmployer = employer != null;
        boolean userIsAdmin = admin != null;
        boolean userIsClient = client != null;
        
        String msg = "";
        String fromAccountIdStr = request.getParameter("fromAccountId");
        String toAccountIdStr = request.getParameter("toAccountId");
        String amountStr = request.getParameter("amount");
        
        if(fromAccountIdStr != null && !fromAccountIdStr.equals("") 
                && toAccountIdStr != null && !toAccountIdStr.equals("")
                && amountStr != null && !amountStr.equals("")){
            
            boolean fromAccountIsSessionUsersAccount = false;
            boolean toAccountIsSessionUsersAccount = false;
            
            long fromAccountId = Long.parseLong(fromAccountIdStr);
            long toAccountId = Long.parseLong(toAccountIdStr);
            
            if(userIsClient){
                List<Account> sessionClientAccounts = client.getAccounts();
                for(Account account : sessionClientAccounts){
                    if(account.getId() == fromAccountId)
                        fromAccountIsSessionUsersAccount = true;
                    if(account.getId() == toAccountId)
                        toAccountIsSessionUsersAccount = true;
                }
            }
            
            // a client may only transfer between his own accounts
            if(userIsAdmin || userIsEmployer || 
                    (fromAccountIsSessionUsersAccount && toAccountIsSessionUsersAccount)){
                double amount = Double.parseDouble(amountStr);
                msg = accountGeneralActionsService.moneyTransfer(fromAccountId, toAccountId, amount);
            }
            else{
                msg = "You don't have privilege to perform this action ";
            }
        }
        else
            msg = "From account id and/or to account id and/or transfer amount is missing ";
        request.setAttribute("msg", msg);
        
        String view = request.getParameter("view");
        if(view == null || view.equals("") || !isPublicView(view))
            view = "frame2.jsp";
        
        RequestDispatcher dp = request.getRequestDispatcher(view);
        dp.forward(request, response);
        
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.close();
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
