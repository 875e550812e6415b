/*
 * Integration tests for MoneyTransferBetweenAccounts: a successful transfer and its recorded
 * operations, each refusal message, a limit reached by earlier transfers and the rule that a
 * client may move money only between its own accounts. Accounts are created through
 * AccountIT.Kind, so each test can mix account kinds.
 */
package controllers;

import controllers.AccountIT.Kind;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TransferIT {

    /**
     * Returns the id as a string, ready to pass as a servlet parameter.
     */
    private static String account(WebSession admin, long clientId, Kind kind, String balance) throws Exception {
        return String.valueOf(kind.create(admin, clientId, balance));
    }

    /**
     * Returns only the message. Callers reload pages when they need balances.
     */
    private static String transfer(WebSession session, String from, String to, String amount) throws Exception {
        return session.call("MoneyTransferBetweenAccounts", "fromAccountId", from, "toAccountId", to, "amount", amount).msg();
    }

    @Test
    void transferMovesBothBalancesAndIsListed() throws Exception {
        WebSession admin = WebSession.admin();
        long client = admin.createClient("Virement" + WebSession.unique(), "pw");
        String from = account(admin, client, Kind.SALARY, "1000");
        String to = account(admin, client, Kind.STUDENT, "100");

        // 1000 minus 300 leaves 700.0 on the salary account, and 100 plus 300 gives 400.0 on the
        // student account.
        assertEquals("le transfert d'argent est réalisée avec succès. ", transfer(admin, from, to, "300"));

        admin.call("GetAllAccounts");
        assertTrue(admin.row(Long.parseLong(from)).contains("<td>700.0</td>"), admin.page);
        assertTrue(admin.row(Long.parseLong(to)).contains("<td>400.0</td>"), admin.page);
        // The source account records type 134 for 300.0 and the target records 135, so each side
        // logs the same amount under its own code.
        assertTrue(admin.call("GetSalaryAccountOperations", "accountId", from).page.contains("<td>134</td><td>300.0</td>"), admin.page);
        assertTrue(admin.call("GetStudentAccountOperations", "accountId", to).page.contains("<td>135</td><td>300.0</td>"), admin.page);
    }

    @Test
    void refusedTransfers() throws Exception {
        WebSession admin = WebSession.admin();
        long client = admin.createClient("Virement" + WebSession.unique(), "pw");
        String rich = account(admin, client, Kind.INVESTMENT, "5000");
        String poor = account(admin, client, Kind.INVESTMENT, "500");

        // The expected texts keep the servlet's trailing and doubled spaces, since assertEquals
        // compares them exactly.
        assertEquals("Le solde à transférer doit être supérieur à 0 ! ", transfer(admin, rich, poor, "0"));
        assertEquals("Compte à débiter et à créditer est le même   ", transfer(admin, rich, rich, "10"));
        assertEquals(" Le numéro de compte à débiter n'existe pas ! ! ", transfer(admin, "999999", poor, "10"));
        assertEquals(" Le numéro de compte à créditer n'existe pas ! ! ", transfer(admin, rich, "999999", "10"));
        // 600 exceeds the 500 balance of the poorer account.
        assertEquals("Impossible de transférer un montant supérieur au solde du compte ! ", transfer(admin, poor, rich, "600"));
        // The balance of 5000 covers 1001, so only the investment transfer limit can cause this
        // refusal.
        assertEquals("Le montant a dépasser la limite de transfert d'un compte investissement", transfer(admin, rich, poor, "1001"));
    }

    @Test
    void dailyCapReachedByEarlierTransfersRefusesTheNext() throws Exception {
        WebSession admin = WebSession.admin();
        long client = admin.createClient("Virement" + WebSession.unique(), "pw");
        String from = account(admin, client, Kind.STUDENT, "1000");
        String to = account(admin, client, Kind.SALARY, "0");

        assertEquals("le transfert d'argent est réalisée avec succès. ", transfer(admin, from, to, "400"));
        // After the first transfer 600 remains, which covers 400. The refusal therefore comes from
        // the amount already sent, and the unchanged 600.0 shows the second transfer moved
        // nothing.
        assertEquals("Le transfert est impossible ", transfer(admin, from, to, "400"));
        assertTrue(admin.call("GetAllAccounts").row(Long.parseLong(from)).contains("<td>600.0</td>"), admin.page);
    }

    @Test
    void clientTransfersOnlyBetweenItsOwnAccounts() throws Exception {
        WebSession admin = WebSession.admin();
        long owner = admin.createClient("Virement" + WebSession.unique(), "secret");
        String from = account(admin, owner, Kind.SALARY, "1000");
        String own = account(admin, owner, Kind.SALARY, "0");
        String other = account(admin, admin.createClient("Virement" + WebSession.unique(), "pw"), Kind.SALARY, "0");

        WebSession client = new WebSession();
        client.call("ClientLogin", "clientId", String.valueOf(owner), "clientPassword", "secret");
        assertEquals("le transfert d'argent est réalisée avec succès. ", transfer(client, from, own, "10"));
        // This refusal is in English and differs from NO_PRIVILEGE, so it is matched in full here.
        assertEquals("You don't have privilege to perform this action ", transfer(client, from, other, "10"));
    }
}
