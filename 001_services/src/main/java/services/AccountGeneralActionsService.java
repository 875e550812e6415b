/*
 * Local EJB contract for moving money between accounts and for seeding test data.
 */
package services;

import javax.ejb.Local;

@Local
public interface AccountGeneralActionsService {
    String moneyTransfer(long fromAccount, long toAccount, double amount);
    void   createTestClientsAndAccounts();
}
