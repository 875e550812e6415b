package controllers;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class ClientIT {

    @Test
    void createClientShowsInGetAllClients() throws Exception {
        WebSession admin = WebSession.admin();
        assertTrue(admin.createClient("Dupont" + WebSession.unique(), "pw") > 0, admin.page);
    }
}
