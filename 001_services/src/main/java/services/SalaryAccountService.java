/*
 * Local EJB contract that mirrors the investment one for salary accounts. It covers persistence,
 * lookups, deposit and withdraw calls that take a long value, and creating an account for a given
 * Client.
 */
package services;

import java.util.List;

import javax.ejb.Local;

import models.Client;
import models.SalaryAccount;

@Local
public interface SalaryAccountService {
    void saveSalaryAccount(SalaryAccount salaryAccount);
    void updateSalaryAccount(SalaryAccount salaryAccount);
    void refreshSalaryAccount(SalaryAccount salaryAccount);
    void deleteSalaryAccount(SalaryAccount salaryAccount);
    void depositMoneyToSalaryAccount(SalaryAccount salaryAccount, long toAccountBalance);
    void withdrawFromSalaryAccount(SalaryAccount salaryAccount, long toAccountBalance);
    List<SalaryAccount> getAllSalaryAccounts();
    SalaryAccount getSalaryAccountById(long salaryAccountId);
    void createSalaryAccount(SalaryAccount salaryAccount,Client client);
}
