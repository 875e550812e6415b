/*
 * Integration tests that drive the account servlets over HTTP through a logged-in WebSession and
 * check the HTML pages they return. Each parameterised test runs once per account kind. Kind turns
 * a kind into servlet names and parameters, so one test body serves all three. Every test makes
 * its own client with a unique surname, so tests don't depend on each other's data.
 */
package controllers;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import static controllers.WebSession.NO_PRIVILEGE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AccountIT {

    /**
     * The three account kinds, each with its own servlets.
     */
    enum Kind {
        /**
         * Arguments are: the word put into servlet names, the deposit servlet, the expected type
         * code, the opening operation code, the create parameters, the modify parameters and the
         * expected listing cell after modify.
         */
        SALARY("Salary", "DepositMoneyToSalaryAccount", 4, 362,
                new String[] {"company", "ACME"}, new String[] {"company", "Globex"}, "Globex"),
        INVESTMENT("Investment", "DepositMoneyToInvestmentAccount", 1, 363,
                new String[] {"interestRate", "3"}, new String[] {"interest", "7"}, "7"),
        STUDENT("Student", "DepositMoneyToSudentAccount", 2, 361,
                new String[] {"studentId", "5", "schoolName", "ENS"},
                new String[] {"schoolId", "9", "schoolName", "Sorbonne"}, "9 Sorbonne");

        final String word;
        /**
         * Kept apart from word because these deposit servlet names are not built from it.
         */
        final String deposit;
        final int type;
        /**
         * Type code of the operation that creation records with amount 0.0, besides the 136 entry
         * carrying the opening balance.
         */
        final int openingOperation;
        final String[] createParams;
        final String[] modifyParams;
        /**
         * The cell text the modify parameters should produce in the account row, such as "9
         * Sorbonne" for a student.
         */
        final String detailAfterModify;

        Kind(String word, String deposit, int type, int openingOperation, String[] createParams,
                String[] modifyParams, String detailAfterModify) {
            this.word = word;
            this.deposit = deposit;
            this.type = type;
            this.openingOperation = openingOperation;
            this.createParams = createParams;
            this.modifyParams = modifyParams;
            this.detailAfterModify = detailAfterModify;
        }

        /**
         * Puts clientId and balance in front of the kind's own pairs. For STUDENT with client 42
         * that gives clientId, 42, balance, 500, studentId, 5, schoolName, ENS, eight entries.
         */
        long create(WebSession session, long clientId, String balance) throws Exception {
            String[] params = new String[createParams.length + 4];
            params[0] = "clientId";
            params[1] = String.valueOf(clientId);
            params[2] = "balance";
            params[3] = balance;
            System.arraycopy(createParams, 0, params, 4, createParams.length);
            return session.createAccount("Create" + word + "Account", params);
        }

        String operations(WebSession session, long accountId) throws Exception {
            // Returns the page body and leaves msg checks to the caller.
            return session.call("Get" + word + "AccountOperations", "accountId", String.valueOf(accountId)).page;
        }
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void createShowsInGetAllAccountsWithItsOpeningOperations(Kind kind) throws Exception {
        WebSession admin = WebSession.admin();
        long id = kind.create(admin, admin.createClient("Compte" + WebSession.unique(), "pw"), "500");
        // createAccount last loaded GetAllAccounts, so the new row should start with id, type code
        // and a balance of 500.0.
        assertTrue(admin.row(id).startsWith("<tr><td>" + id + "</td><td>" + kind.type + "</td><td>500.0</td>"), admin.page);

        String operations = kind.operations(admin, id);
        assertTrue(operations.contains("<td>136</td><td>500.0</td>"), operations);
        assertTrue(operations.contains("<td>" + kind.openingOperation + "</td><td>0.0</td>"), operations);
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void modifyChangesTheAccountInPlace(Kind kind) throws Exception {
        WebSession admin = WebSession.admin();
        long id = kind.create(admin, admin.createClient("Compte" + WebSession.unique(), "pw"), "500");
        // Counts account rows before modifying, so the later equal count shows that modify changed
        // the row in place and added none.
        int accounts = admin.count("<tr><td>");

        String[] params = new String[kind.modifyParams.length + 2];
        params[0] = "accountId";
        params[1] = String.valueOf(id);
        System.arraycopy(kind.modifyParams, 0, params, 2, kind.modifyParams.length);
        assertTrue(admin.call("Modify" + kind.word + "Account", params).msg().endsWith("a été modifié"), admin.page);

        // The modify response is not the listing, so the listing is loaded again before rows are
        // counted.
        admin.call("GetAllAccounts");
        assertEquals(accounts, admin.count("<tr><td>"));
        assertTrue(admin.row(id).contains("<td>" + kind.detailAfterModify + "</td>"), admin.page);
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void depositAndWithdrawMoveTheBalanceAndAreListed(Kind kind) throws Exception {
        WebSession admin = WebSession.admin();
        long id = kind.create(admin, admin.createClient("Compte" + WebSession.unique(), "pw"), "500");
        String account = String.valueOf(id);

        assertTrue(admin.call(kind.deposit, "accountId", account, "amount", "200").msg().startsWith("Débitez"), admin.page);
        assertTrue(admin.call("WithdrawMoneyFrom" + kind.word + "Account", "accountId", account, "amount", "50")
                .msg().startsWith("Retirer"), admin.page);

        // 500 opening plus a 200 deposit minus a 50 withdrawal gives 650.0.
        assertTrue(admin.call("GetAllAccounts").row(id).contains("<td>650.0</td>"), admin.page);
        String operations = kind.operations(admin, id);
        assertTrue(operations.contains("<td>136</td><td>200.0</td>"), operations);
        assertTrue(operations.contains("<td>137</td><td>50.0</td>"), operations);
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void deleteRemovesTheAccount(Kind kind) throws Exception {
        WebSession admin = WebSession.admin();
        long id = kind.create(admin, admin.createClient("Compte" + WebSession.unique(), "pw"), "500");

        assertTrue(admin.call("Delete" + kind.word + "Account", "accountId", String.valueOf(id)).msg()
                .endsWith("a été supprimé"), admin.page);
        // row returns the empty string when no row starts with this id.
        assertEquals("", admin.call("GetAllAccounts").row(id));
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void viewUnderWebInfFallsBackToFrame2(Kind kind) throws Exception {
        WebSession admin = WebSession.admin();
        // Every servlet of the kind, plus the shared listing, is asked for a view under WEB-INF.
        // Each must still answer a page with the msg paragraph, as frame2 does.
        for (String servlet : new String[] {"Create" + kind.word + "Account", "Modify" + kind.word + "Account", kind.deposit,
                "WithdrawMoneyFrom" + kind.word + "Account", "Get" + kind.word + "AccountOperations",
                "Delete" + kind.word + "Account", "GetAllAccounts"}) {
            assertTrue(admin.call(servlet, "view", "WEB-INF/web.xml").page.contains("<p id=\"msg\">"), servlet + ": " + admin.page);
        }
    }

    @Test
    void clientReadsOnlyItsOwnAccountOperationsAndUnknownAccountIsNotFound() throws Exception {
        WebSession admin = WebSession.admin();
        long clientId = admin.createClient("Compte" + WebSession.unique(), "secret");
        long own = Kind.SALARY.create(admin, clientId, "100");
        long other = Kind.SALARY.create(admin, admin.createClient("Compte" + WebSession.unique(), "pw"), "100");

        WebSession client = new WebSession();
        client.call("ClientLogin", "clientId", String.valueOf(clientId), "clientPassword", "secret");
        Kind.SALARY.operations(client, own);
        assertEquals("", client.msg());
        Kind.SALARY.operations(client, other);
        assertEquals(NO_PRIVILEGE, client.msg());
        Kind.SALARY.operations(client, 999_999);
        assertEquals("Compte introuvable", client.msg());
    }
}
