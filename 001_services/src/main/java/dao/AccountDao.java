/*
 * Local EJB interface for account persistence, whole-account deposits and withdrawals in long
 * amounts, and transfers between two accounts named by id.
 */
package dao;

import java.util.List;

import javax.ejb.Local;

import models.Account;
import models.Client;

@Local
public interface AccountDao {

    void saveAccount(Account account);

    void createAccount(Account account, Client accountHolder);

    void updateAccount(Account account);

    void refreshAccount(Account account);

    void deleteAccount(Account account);

    void addMoneyToAccount(Account account, long amount);

    void withdrawFromAccount(Account account, long amount);

    List<Account> getAllAccounts();

    Account getAccountById(long id);

    /**
     * Takes ids rather than Account objects, and returns a String.
     */
    String transferAmount(long fromAccountId, long toAccountId, long amount);

    void createTestAccounts();
}
