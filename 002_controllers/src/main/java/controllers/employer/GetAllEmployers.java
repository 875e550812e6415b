package controllers.employer;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.ejb.EJB;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import models.Employer;
import models.SystemAdmin;

import services.EmployerService;

@WebServlet(name = "GetAllEmployers", urlPatterns = {"/GetAllEmployers"})
public class GetAllEmployers extends HttpServlet {

    @EJB
    private EmployerService employerService;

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

        SystemAdmin admin = (SystemAdmin) session.getAttribute("admin");
        Employer employer = (Employer) session.getAttribute("employer");

        boolean userIsAdmin = admin != null;
        boolean userIsEmployer = employer != null;

        String msg = "";

        if (!userIsAdmin && !userIsEmployer) {
            msg = "tu n'as pas le privilège pour réaliser cette action ";
        } else {
            List<Employer> employers = employerService.getAllEmployers();

            if (employers != null && employers.size() > 0) {
                request.setAttribute("employers", employers);
            } else {
                msg = "Employé introuvable";
            }
        }

        request.setAttribute("msg", msg); // setting a msg in id "msg"
        String view = request.getParameter("view");
        if (view == null || view.equals("") || !isForwardableView(view)) {
            view = "frame2.jsp";
        }

        RequestDispatcher dp = request.getRequestDispatcher(view);
        dp.forward(request, response);
        response.setContentType("text/html;charset=UTF-8");

        try (PrintWriter out = response.getWriter()) {
        }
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

    private static boolean isForwardableView(String view) {
        String path = view;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        try {
            path = URLDecoder.decode(path, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return false;
        }
        path = path.replace('\\', '/');
        boolean first = true;
        for (String segment : path.split("/")) {
            int params = segment.indexOf(';');
            String name = params >= 0 ? segment.substring(0, params) : segment;
            if (name.equals("..")) {
                return false;
            }
            if (name.isEmpty() || name.equals(".")) {
                continue;
            }
            if (first && (name.equalsIgnoreCase("WEB-INF") || name.equalsIgnoreCase("META-INF"))) {
                return false;
            }
            first = false;
        }
        return true;
    }

}
