/*
 * Integration tests for admin creation, login and deletion, and for the rule that only an admin
 * may create admins or employers. Each admin is made through the shared WebSession.create helper.
 */
package controllers;

import org.junit.jupiter.api.Test;

import static controllers.WebSession.NO_PRIVILEGE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AdminIT {

    /**
     * New admins appear in the GetAllEmployers listing, so that is where the id is looked up by
     * surname.
     */
    private static long createAdmin(WebSession admin, String surname, String password) throws Exception {
        return admin.create("CreateAdmin", "un administrateur a été créé", "GetAllEmployers", surname, password);
    }

    @Test
    void createdAdminCanLogIn() throws Exception {
        long id = createAdmin(WebSession.admin(), "Admin" + WebSession.unique(), "secret");

        WebSession created = new WebSession();
        created.call("AdminLogin", "adminId", String.valueOf(id), "adminPassword", "secret");
        assertEquals("", created.msg());
        assertEquals("", created.call("GetAllEmployers").msg());
        // The create helper always sends 1 May 1990, so the row must show that date in the page's
        // format.
        assertTrue(created.row(id).contains("<td>" + WebSession.birthDate(1990, 5, 1) + "</td>"), created.page);
    }

    @Test
    void deleteAdminRemovesAnotherAdminButNotItself() throws Exception {
        WebSession admin = WebSession.admin();
        String surname = "Admin" + WebSession.unique();
        long id = createAdmin(admin, surname, "pw");

        admin.call("DeleteAdmin", "adminId", String.valueOf(id));
        assertEquals("l'administrateur a été supprimé avec succès", admin.msg());
        assertEquals(-1, admin.call("GetAllEmployers").idOfRow(surname));

        // Admin 1 is the account that WebSession.admin logs in with, so this is a self-delete.
        admin.call("DeleteAdmin", "adminId", "1");
        assertEquals("L'administrateur ne peut pas supprimer son propre profil", admin.msg());
    }

    @Test
    void onlyAnAdminCreatesAdminsAndEmployers() throws Exception {
        WebSession employer = WebSession.employer();
        // Neither servlet needs its parameters to refuse an employer: the privilege message comes
        // first.
        assertEquals(NO_PRIVILEGE, employer.call("CreateAdmin").msg());
        assertEquals(NO_PRIVILEGE, employer.call("CreateEmployer").msg());
    }
}
