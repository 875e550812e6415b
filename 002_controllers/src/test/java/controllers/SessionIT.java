/*
 * Integration tests for login and logout of the three roles. Each test checks what a session may
 * do before and after a role change, using the servlet's msg paragraph and the shared NO_PRIVILEGE
 * text. Admin 1 with password admin is the built-in login that the other sessions depend on.
 */
package controllers;

import org.junit.jupiter.api.Test;

import static controllers.WebSession.NO_PRIVILEGE;
import static org.junit.jupiter.api.Assertions.assertEquals;

class SessionIT {

    @Test
    void adminLoginOpensAdminJobs() throws Exception {
        WebSession session = new WebSession();
        // A wrong password must leave the session without the admin role, so the listing below is
        // refused.
        session.call("AdminLogin", "adminId", "1", "adminPassword", "wrong");
        assertEquals("Il n' y a pas un administrateur associé à cette mot de passe", session.msg());
        assertEquals(NO_PRIVILEGE, session.call("GetAllEmployers").msg());

        session.call("AdminLogin", "adminId", "1", "adminPassword", "admin");
        assertEquals("", session.msg());
        assertEquals("", session.call("GetAllEmployers").msg());
    }

    @Test
    void employerLoginOpensEmployerJobs() throws Exception {
        long id = WebSession.admin().createEmployer("Employe" + WebSession.unique(), "secret");
        WebSession employer = new WebSession();
        // A fresh session has no role, so even the client listing is refused.
        assertEquals(NO_PRIVILEGE, employer.call("GetAllClients").msg());

        employer.call("EmployerLogin", "employerId", String.valueOf(id), "employerPassword", "secret");
        assertEquals("", employer.msg());
        assertEquals("", employer.call("GetAllClients").msg());
    }

    @Test
    void clientLoginThenLogout() throws Exception {
        String id = String.valueOf(WebSession.admin().createClient("Dupont" + WebSession.unique(), "secret"));
        WebSession client = new WebSession();
        client.call("ClientLogin", "clientId", id, "clientPassword", "secret");
        assertEquals("", client.msg());
        assertEquals("", client.call("GetClientById", "clientId", id).msg());

        // The first logout ends the session. The second finds none and says so, and client pages
        // are refused in between.
        assertEquals("l'utilisateur est déconnecté", client.call("Logout").msg());
        assertEquals(NO_PRIVILEGE, client.call("GetClientById", "clientId", id).msg());
        assertEquals("la session n'existe pas", client.call("Logout").msg());
    }

    @Test
    void loginClearsTheEarlierRole() throws Exception {
        WebSession session = WebSession.admin();
        String id = String.valueOf(session.createClient("Dupont" + WebSession.unique(), "secret"));

        // Logging in as a client on an admin session must drop the admin role, so the admin-only
        // listing is refused afterwards.
        session.call("ClientLogin", "clientId", id, "clientPassword", "secret");
        assertEquals(NO_PRIVILEGE, session.call("GetAllClients").msg());
    }
}
