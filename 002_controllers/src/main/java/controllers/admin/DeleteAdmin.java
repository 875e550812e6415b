package controllers.admin;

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

import models.SystemAdmin;

import services.AdminService;

@WebServlet(name = "DeleteAdmin", urlPatterns = {"/DeleteAdmin"})
public class DeleteAdmin extends HttpServlet {
    
    @EJB
    private AdminService adminService;
    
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
        SystemAdmin adminInSession = (SystemAdmin)session.getAttribute("admin");
        boolean userIsAdmin = adminInSession != null;
        String msg = "";
        if(userIsAdmin){
            String adminIdStr = request.getParameter("adminId");
            if(adminIdStr != null && !adminIdStr.equals("")){
                long adminId = Long.parseLong(adminIdStr);
                SystemAdmin sa = adminService.getAdminById(adminId);
                if(sa != null){
                    if(!sa.getId().equals(adminInSession.getId())){
                        adminService.deleteAdmin(sa);
                        msg = "l'administrateur a été supprimé avec succès";
                    }
                    else
                        msg = "L'administrateur ne peut pas supprimer son propre profil";
                }
                else
                    msg = "Il n' y a pas un administrateur associé à cet ID";
            }
            else
                msg = "IL y a quelques paramètres manquantes pour réaliser l'action";
        }else {
            msg = "tu n'as pas le privilège pour réaliser cette action ";
        }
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
