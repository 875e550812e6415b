/*
 * Integration tests for employer creation, in-place modification and deletion, through an admin
 * session and the shared WebSession helpers. Each employer gets a unique surname, so its row can
 * be found and counted in the shared listing.
 */
package controllers;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EmployerIT {

    @Test
    void createEmployerShowsInGetAllEmployers() throws Exception {
        WebSession admin = WebSession.admin();
        long id = admin.createEmployer("Employe" + WebSession.unique(), "pw");
        assertTrue(id > 0, admin.page);
        assertTrue(admin.row(id).contains("<td>" + WebSession.birthDate(1990, 5, 1) + "</td>"), admin.page);
    }

    @Test
    void modifyEmployerChangesItInPlace() throws Exception {
        WebSession admin = WebSession.admin();
        String surname = "Employe" + WebSession.unique();
        String id = String.valueOf(admin.createEmployer(surname, "pw"));

        // Employer modify takes a salary field on top of the person fields. All the fields are
        // sent again, with a new unique IDN and the birth date 3 April 1985.
        admin.call("ModifyEmployer", "id", id, "name", "Paul", "surname", surname, "IDN", String.valueOf(WebSession.unique()),
                "email", "paul@example.org", "addresse", "2 rue du Test", "telephone", "33", "mobile", "44",
                "dayOfbirthDate", "3", "monthOfbirthDate", "4", "yearOfbirthDate", "1985", "salary", "2000",
                "password", "pw");
        assertEquals("un employé a été modifié", admin.msg());

        assertTrue(admin.call("GetEmployerById", "employerId", id).page.contains("<td>Paul</td>"), admin.page);
        assertTrue(admin.page.contains("<td>" + WebSession.birthDate(1985, 4, 3) + "</td>"), admin.page);
        // A count of exactly one surname cell shows the modify replaced the employer rather than
        // adding a second one.
        assertEquals(1, admin.call("GetAllEmployers").count("<td>" + surname + "</td>"));
    }

    @Test
    void deletedEmployerIsNotFound() throws Exception {
        WebSession admin = WebSession.admin();
        String id = String.valueOf(admin.createEmployer("Employe" + WebSession.unique(), "pw"));

        assertEquals("l'employé a été supprimé avec succès", admin.call("DeleteEmployer", "employerId", id).msg());
        // After deletion a lookup by the same id must give the not-found message, not an empty
        // record.
        assertEquals("Il n' y a pas un employer associé à cet ID", admin.call("GetEmployerById", "employerId", id).msg());
    }
}
