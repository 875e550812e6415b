/*
 * Creates a new employer record from form parameters when the session holds an administrator, then
 * forwards to a JSP view with a status message. processRequest checks the "admin" session
 * attribute and requires all twelve fields to be non-empty. It then parses the numeric ones, fills
 * a fresh Employer and hands it to the injected EmployerService. GET and POST share that path, and
 * whatever the outcome the message goes into the request attribute "msg". The view named by the
 * "view" parameter is used only if isForwardableView accepts it, otherwise frame2.jsp.
 */
package controllers.employer;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;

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

@WebServlet(name = "CreateEmployer", urlPatterns = {"/CreateEmployer"})
public class CreateEmployer extends HttpServlet {

    @EJB
    private EmployerService employerService;

    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        HttpSession session = request.getSession();

        SystemAdmin admin = (SystemAdmin) session.getAttribute("admin");
        // Any object stored under "admin" is the only privilege check here; a session without it
        // gets the privilege message and nothing is read or saved.
        boolean userIsAdmin = admin != null;
        String msg = "";
        if (userIsAdmin) {
            // debut récupération des données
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

            // fin récupération de données
            //vérification de la nullité des données
            if (name != null && !name.equals("")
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
                    && dayOfBirthDateStr != null && !dayOfBirthDateStr.equals("")) {
                // conversion des données
                long telephone = Long.parseLong(telephoneStr);
                // Long.parseLong throws NumberFormatException on non-numeric or too-large text,
                // which leaves processRequest before saveEmployer is called, so nothing is saved
                // and no view is forwarded.
                long mobile = Long.parseLong(mobileStr);
                long salary = Long.parseLong(salaryStr);
                long IDN = Long.parseLong(IDNStr);

                // debut construction de la classe employer
                Employer employer = new Employer();
                employer.setName(name);
                employer.setSurname(surname);

                employer.setIDN(IDN);
                employer.setAddresse(addresse);
                employer.setEmail(email);
                employer.setMobileNumber(mobile);
                employer.setPhoneNumber(telephone);
                employer.setPassword(password);

                employer.setSalary(salary);

                int yearOfBirthDate = Integer.parseInt(yearOfBirthDateStr);
                int monthOfBirthDate = Integer.parseInt(monthOfBirthDateStr);
                int dayOfBirthDate = Integer.parseInt(dayOfBirthDateStr);
                // java.util.Date counts years from 1900 and months from zero, so year 1990, month
                // 5, day 14 becomes Date(90, 4, 14), 14 May 1990; out-of-range days or months roll
                // over into later dates rather than failing.
                Date birthDate = new Date(yearOfBirthDate - 1900, monthOfBirthDate - 1, dayOfBirthDate);

                employer.setDateOfBirth(birthDate);
                // la méthode qui nous permet d'ajouter un employer

                employerService.saveEmployer(employer);
                // Reached only after saveEmployer returns; an exception from the service skips
                // this message and the forward.
                msg = "un employé a été créé";
            } else {
                msg = "IL y a quelques paramètres manquantes pour réaliser l'action";
            }// end bloc de nullité des données

        } else {
            msg = "tu n'as pas le privilège pour réaliser cette action ";
        }

        request.setAttribute("msg", msg);
        String view = request.getParameter("view");
        // A missing or empty view, or one refused by isForwardableView, falls back to frame2.jsp.
        if (view == null || view.equals("") || !isForwardableView(view)) {
            view = "frame2.jsp";
        }
        RequestDispatcher dp = request.getRequestDispatcher(view);
        dp.forward(request, response);
        response.setContentType("text/html;charset=UTF-8");

        try (PrintWriter out = response.getWriter()) {

        }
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

    @Override
    public String getServletInfo() {
        return "Short description";
    }

    // Accepts a view path only if, after its query string is cut and it is URL-decoded, no segment
    // is ".." and its first real segment is neither WEB-INF nor META-INF, case ignored. For
    // example "frame2.jsp?x=1" passes, "a/%2e%2e/b.jsp" decodes to "a/../b.jsp" and fails, and
    // "./web-inf;x=1/a.jsp" fails because "." is skipped and ";x=1" is dropped.
    private static boolean isForwardableView(String view) {
        String path = view;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        try {
            // Decoding before the checks means percent-encoded dots and slashes are judged as the
            // characters they stand for; a malformed escape such as "%zz" throws
            // IllegalArgumentException and the view is refused.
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
            // Empty segments from leading, doubled or trailing slashes, and "." segments, do not
            // count as the first segment, so "//WEB-INF/x.jsp" is still refused.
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
