/*
 * Creates a new SystemAdmin from form parameters on behalf of a logged-in admin, saves it through
 * AdminService, and forwards to a view with a result message. processRequest checks the session
 * for an admin, then checks that all twelve parameters are present, parses the numeric ones and
 * the birth date, and saves. Each path that returns normally stores its message in the request
 * attribute msg before forwarding. The target page comes from the view parameter only when
 * isPublicView accepts it; otherwise frame2.jsp is used. GET and POST both run processRequest.
 */
package controllers.admin;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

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

@WebServlet(name = "CreateAdmin", urlPatterns = {"/CreateAdmin"})
public class CreateAdmin extends HttpServlet {
    
    // Set by the container through @EJB. It is the only field, so request data stays in locals of
    // processRequest while one servlet instance serves concurrent requests.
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

        // getSession() creates a session when none exists, so a first visit reaches the admin
        // check with an empty session and is refused.
        HttpSession session = request.getSession();
        SystemAdmin admin = (SystemAdmin)session.getAttribute("admin");
        // Only a non-null admin attribute grants access; the stored SystemAdmin itself is not
        // inspected.
        boolean userIsAdmin = admin != null;
        String msg = "";
        
        if(userIsAdmin){
            String name = request.getParameter("name");
            String surname = request.getParameter("surname");
            String IDNStr = request.getParameter("IDN");
            String email = request.getParameter("email");
            String addresse = request.getParameter("addresse");
            String telephoneStr = request.getParameter("telephone");
            String mobileStr = request.getParameter("mobile");
            String dayOfBirthDateStr = request.getParameter("dayOfbirthDate");
            String monthOfBirthDateStr = request.getParameter("monthOfbirthDate");
            String yearOfBirthDateStr = request.getParameter("yearOfbirthDate");
            String salaryStr = request.getParameter("salary");
            String password = request.getParameter("password");
            
            // Only presence is checked. Each value must be non-null and not the empty string, so a
            // value of spaces passes: text fields are stored as given, and numeric fields fail in
            // parsing.
            if(name != null && !name.equals("") 
                    && surname != null && !surname.equals("")
                    && addresse != null && !addresse.equals("")
                    && email != null && !email.equals("")
                    && salaryStr != null && !salaryStr.equals("")
                    && telephoneStr != null && !telephoneStr.equals("")
                    && mobileStr != null && !mobileStr.equals("")
                    && password != null && !password.equals("")
                    && IDNStr != null && !IDNStr.equals("")
                    && yearOfBirthDateStr != null && !yearOfBirthDateStr.equals("")
                    && monthOfBirthDateStr != null && !monthOfBirthDateStr.equals("")
                    && dayOfBirthDateStr != null && !dayOfBirthDateStr.equals("")){
                
                // A value that is not a whole number, such as 12.5 for salary, throws
                // NumberFormatException here. Nothing is built or saved, and processRequest ends
                // without setting a message or forwarding.
                long telephone = Long.parseLong(telephoneStr);
                long mobile = Long.parseLong(mobileStr);
                long salary = Long.parseLong(salaryStr);
                long IDN = Long.parseLong(IDNStr);
                
                SystemAdmin sa = new SystemAdmin();
                sa.setName(name);
                sa.setSurname(surname);
                sa.setIDN(IDN);
                sa.setAddresse(addresse);
                sa.setEmail(email);
                sa.setMobileNumber(mobile);
                sa.setPhoneNumber(telephone);
                sa.setPassword(password);
                sa.setSalary(salary);
                int yearOfBirthDate = Integer.parseInt(yearOfBirthDateStr);
                int monthOfBirthDate = Integer.parseInt(monthOfBirthDateStr);
                int dayOfBirthDate = Integer.parseInt(dayOfBirthDateStr);
                // Date takes years since 1900 and a zero-based month, so form values 1985, 3, 14
                // become Date(85, 2, 14), which is 14 March 1985. Out-of-range values roll over,
                // so day 31 of month 2 lands in March.
                Date birthDate = new Date(yearOfBirthDate - 1900, monthOfBirthDate - 1, dayOfBirthDate);
                sa.setDateOfBirth(birthDate);
                
                // The success message is set only after saveAdmin returns; if the call throws, no
                // view is forwarded.
                adminService.saveAdmin(sa);
                
                msg = "un administrateur a été créé";
            }
            else
                msg = "IL y a quelques paramètres manquantes pour réaliser l'action";
        }else {
            msg = "tu n'as pas le privilège pour réaliser cette action ";
        }
        request.setAttribute("msg", msg);
        String view = request.getParameter("view");
        // A missing, empty or rejected view falls back to frame2.jsp, so the forward target is
        // always either a checked path or that default.
        if(view == null || view.equals("") || !isPublicView(view))
            view = "frame2.jsp";
        RequestDispatcher dp = request.getRequestDispatcher(view);
        // The same request object is forwarded, so the view reads the msg attribute set above.
        dp.forward(request, response);
        
        // These lines run only after forward has returned, after the view has produced the
        // response.
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.close();
    }

    // Accepts a path unless a segment is .. or the first real segment is WEB-INF or META-INF in
    // any letter case. For example, /WEB-INF/a.jsp and ./meta-inf/x give false, while
    // pages/list.jsp?id=1 gives true.
    private static boolean isPublicView(String view) {
        // The path is cut at the first ? or #, and backslashes become slashes, so pages\..\x is
        // split like pages/../x.
        String path = view.split("[?#]", 2)[0].replace('\\', '/');
        boolean first = true;
        for (String segment : path.split("/")) {
            // Text after ; is dropped, so WEB-INF;x=1 is still matched as WEB-INF.
            String name = segment.split(";", 2)[0];
            if (name.equals("..")) return false;
            // Empty and . segments are skipped without clearing first, so leading slashes or ./
            // cannot move WEB-INF out of the first position.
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
        // GET shares the full handling with POST, so the admin can be created through either
        // method.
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
