/*
 * Integration tests for the client servlets: create, modify, delete, and lookups by id, IDN, name
 * and surname. They also cover access rules for a logged-in client, the missing-parameter message
 * and view paths that must fall back to frame2. Surnames carry a unique number, so each test finds
 * its own row in shared listings.
 */
package controllers;

import org.junit.jupiter.api.Test;

import static controllers.WebSession.MISSING;
import static controllers.WebSession.NO_PRIVILEGE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClientIT {

    @Test
    void createClientShowsInGetAllClients() throws Exception {
        WebSession admin = WebSession.admin();
        long id = admin.createClient("Dupont" + WebSession.unique(), "pw");
        // createClient returns -1 when its surname is not in the listing, so a positive id shows
        // the row was found.
        assertTrue(id > 0, admin.page);
        admin.call("GetClientById", "clientId", String.valueOf(id));
        assertTrue(admin.row(id).contains("<td>" + WebSession.birthDate(1990, 5, 1) + "</td>"), admin.page);
    }

    @Test
    void employerModifiesClientAndGetClientByIdShowsIt() throws Exception {
        WebSession employer = WebSession.employer();
        String surname = "Dupont" + WebSession.unique();
        String id = String.valueOf(employer.createClient(surname, "pw"));

        // Sends every field again with a new unique IDN and the birth date 3 April 1985, so the
        // lookup below can see both name and date changed.
        employer.call("ModifyClient", "id", id, "name", "Paul", "surname", surname, "IDN", String.valueOf(WebSession.unique()),
                "email", "paul@example.org", "addresse", "2 rue du Test", "telephone", "33", "mobile", "44",
                "dayOfbirthDate", "3", "monthOfbirthDate", "4", "yearOfbirthDate", "1985", "password", "pw");
        assertEquals("le Client a été modifié", employer.msg());

        assertTrue(employer.call("GetClientById", "clientId", id).page.contains("<td>Paul</td>"), employer.page);
        assertTrue(employer.page.contains("<td>" + WebSession.birthDate(1985, 4, 3) + "</td>"), employer.page);
    }

    @Test
    void deleteClientWithAnAccount() throws Exception {
        WebSession admin = WebSession.admin();
        String surname = "Dupont" + WebSession.unique();
        long id = admin.createClient(surname, "pw");
        long account = AccountIT.Kind.SALARY.create(admin, id, "100");

        // The client owns a salary account, so deletion must succeed and also remove that account
        // from the listing.
        assertEquals("le client a été supprimé avec succès", admin.call("DeleteClient", "clientId", String.valueOf(id)).msg());
        assertEquals(-1, admin.call("GetAllClients").idOfRow(surname));
        assertEquals("", admin.call("GetAllAccounts").row(account));
    }

    @Test
    void employerFindsClientByIdnNameAndSurname() throws Exception {
        WebSession employer = WebSession.employer();
        String surname = "Dupont" + WebSession.unique();
        long id = employer.createClient(surname, "pw");
        // The page is still the client listing from createClient. Splitting the row on cell
        // borders gives the first cell with the row tag at index 0, so index 3 is the fourth cell,
        // taken here as the IDN.
        String idn = employer.row(id).split("</td><td>")[3];

        assertTrue(employer.call("GetClientByIDN", "clientIDN", idn).page.contains("<td>" + surname + "</td>"), employer.page);
        // Every created client is named Jean, so the search returns many rows and the unique
        // surname picks this one.
        assertEquals(id, employer.call("GetClientByName", "clientName", "Jean").idOfRow(surname));
        assertEquals(id, employer.call("GetClientBySurname", "clientSurname", surname).idOfRow(surname));
    }

    @Test
    void getClientByFindsByEachKey() throws Exception {
        WebSession employer = WebSession.employer();
        String surname = "Dupont" + WebSession.unique();
        long id = employer.createClient(surname, "pw");
        String idn = employer.row(id).split("</td><td>")[3];

        // GetClientBy takes whichever single key is sent. Each of the four keys must lead to the
        // same id.
        assertEquals(id, employer.call("GetClientBy", "clientIDN", idn).idOfRow(surname));
        assertEquals(id, employer.call("GetClientBy", "clientId", String.valueOf(id)).idOfRow(surname));
        assertEquals(id, employer.call("GetClientBy", "clientName", "Jean").idOfRow(surname));
        assertEquals(id, employer.call("GetClientBy", "clientSurname", surname).idOfRow(surname));
    }

    @Test
    void clientReadsOnlyItsOwnRecordAndUnknownClientIsNotFound() throws Exception {
        WebSession admin = WebSession.admin();
        long own = admin.createClient("Dupont" + WebSession.unique(), "secret");
        long other = admin.createClient("Dupont" + WebSession.unique(), "pw");
        // The expected message keeps its leading space exactly as the servlet writes it.
        assertEquals(" Il n' y a pas un client associé à cet ID", admin.call("GetClientById", "clientId", "999999").msg());

        WebSession client = new WebSession();
        client.call("ClientLogin", "clientId", String.valueOf(own), "clientPassword", "secret");
        // A non-empty row shows that the client was allowed to see its own record.
        assertTrue(client.call("GetClientById", "clientId", String.valueOf(own)).row(own).length() > 0, client.page);
        assertEquals(NO_PRIVILEGE, client.call("GetClientById", "clientId", String.valueOf(other)).msg());
    }

    @Test
    void missingParameterIsReported() throws Exception {
        assertEquals(MISSING, WebSession.admin().call("DeleteClient").msg());
    }

    @Test
    void viewUnderWebInfOrWithDotDotFallsBackToFrame2() throws Exception {
        WebSession admin = WebSession.admin();
        assertEquals("", admin.call("GetAllClients", "view", "WEB-INF/web.xml").msg());
        // A path that climbs back into WEB-INF through dot-dot must be refused the same way as a
        // direct one.
        assertEquals("", admin.call("GetAllClients", "view", "x/../WEB-INF/web.xml").msg());
    }
}
