package controllers;

import org.junit.jupiter.api.Test;

import static controllers.WebSession.NO_PRIVILEGE;
import static org.junit.jupiter.api.Assertions.assertEquals;

class SessionIT {

    @Test
    void adminLoginOpensAdminJobs() throws Exception {
        WebSession session = new WebSession();
        session.call("AdminLogin", "adminId", "1", "adminPassword", "wrong");
        assertEquals("Il n' y a pas un administrateur associé à cette mot de passe", session.msg());
        assertEquals(NO_PRIVILEGE, session.call("GetAllEmployers").msg());

        session.call("AdminLogin", "adminId", "1", "adminPassword", "admin");
        assertEquals("", session.msg());
        assertEquals("", session.call("GetAllEmployers").msg());
    }
}
