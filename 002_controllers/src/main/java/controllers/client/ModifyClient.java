package controllers.client;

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

import models.Client;
import models.Employer;
import models.SystemAdmin;

import services.ClientService;

/**
 * Servlet used by a client (Employer or SysAdminstrator) through a view to
 * Modify the information of given Client.
 * 
 */
@WebServlet(name = "ModifyClient", urlPatterns = { "/ModifyClient" })

public class ModifyClient extends HttpServlet {

    @EJB
    private ClientService clientService;

    /**
     * process function called by both request method ("GET" or "POST") :
     * attributes : -- we get from the client request these following attributes: -
     * id : ID of desired client IDN : IDN of desired client name : name of
     * desired client surname : surname of desired client email : email of desired
     * client addresse : addresse of desired client telephone : telephone of desired
     * client mobile : mobile of desired client password : password of desired client
     * yearOfbirthDate : yearOfBirthDate of desired client monthOfbirthDate :
     * monthOfBirthDate of desired client dayOfbirthDate : dayOfBirthDate of desired
     * client
     * 
     * response :
     * -------------------------------------------------------------------
     * - 'msg' attribute -- used to report the result of the request. it could be a
     * -- problem of priviliege. -- problem of missing parameter. -- problem of
     * unexisting client. -- confirmation that the client was modified.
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
            String IDNStr = request.getParameter("IDN");
            String idStr = request.getParameter("id");
            String name = request.getParameter("name");
            String surname = request.getParameter("surname");
            String email = request.getParameter("email");
            String addresse = request.getParameter("addresse");
            String telephoneStr = request.getParameter("telephone");
            String mobileStr = request.getParameter("mobile");
            String dayOfBirthDateStr = request.getParameter("dayOfbirthDate");
            String monthOfBirthDateStr = request.getParameter("monthOfbirthDate");
            String yearOfBirthDateStr = request.getParameter("yearOfbirthDate");
            String password = request.getParameter("password");

            // check missing parameters, else, client will get msg.
            if ((name == null || name.equals(""))
                    || (surname == null || surname.equals(""))
                    || (addresse == null || addresse.equals(""))
                    || (email == null || email.equals(""))
                    || (idStr == null || idStr.equals(""))
                    || (telephoneStr == null || telephoneStr.equals(""))
                    || (mobileStr == null || mobileStr.equals(""))
                    || (password == null || password.equals(""))
                    || (IDNStr == null || IDNStr.equals(""))
                    || (yearOfBirthDateStr == null || yearOfBirthDateStr.equals(""))
                    || (monthOfBirthDateStr == null || monthOfBirthDateStr.equals(""))
                    || (dayOfBirthDateStr == null || dayOfBirthDateStr.equals(""))) {
                msg = "IL y a quelques paramètres manquantes pour réaliser l'action";
            } else {

                // parameter setting
                long telephone = Long.parseLong(telephoneStr);
                long mobile = Long.parseLong(mobileStr);
                long IDN = Long.parseLong(IDNStr);
                long id = Long.parseLong(idStr);

                // get client from database by given id.
                Client client = clientService.getClientById(id);

                // check if client found or not, else, client will get a message.
                if (client != null) {

                    client.setName(name);
                    client.setSurname(surname);
                    client.setIDN(IDN);
                    client.setAddresse(addresse);
                    client.setEmail(email);
                    client.setMobileNumber(mobile);
                    client.setPhoneNumber(telephone);
                    client.setPassword(password);

                    // new Tools to create Date object;
                    int yearOfBirthDate = Integer.parseInt(yearOfBirthDateStr);
                    int monthOfBirthDate = Integer.parseInt(monthOfBirthDateStr);
                    int dayOfBirthDate = Integer.parseInt(dayOfBirthDateStr);

                    Date birthDate = new Date(yearOfBirthDate - 1900, monthOfBirthDate - 1, dayOfBirthDate);
                    client.setDateOfBirth(birthDate);

                    // modify Client
                    clientService.updateClient(client);
                    msg = "le Client a été modifié";

                } else {
                    msg = "Client introuvable";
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
