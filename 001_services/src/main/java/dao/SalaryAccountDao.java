/*
 * Persistence contract for salary accounts, shaped like InvestmentAccountDao: save, update,
 * refresh and delete, double-amount deposits and withdrawals, lookups, and daily operations by
 * account id.
 */
package dao;

import java.util.List;

import models.AccountOperation;
import models.SalaryAccount;

public interface SalaryAccountDao {

    void saveSalaryAccount(SalaryAccount account);

    void updateSalaryAccount(SalaryAccount account);

    void refreshSalaryAccount(SalaryAccount account);

    void deleteSalaryAccount(SalaryAccount account);

    /**
     * Amounts are double here, while AccountDao moves long amounts.
     */
    void depositMoneyToSalaryAccount(SalaryAccount account, double amount);

    void withdrawFromSalaryAccount(SalaryAccount account, double amount);

    List<SalaryAccount> findAllSalaryAccounts();

    SalaryAccount findSalaryAccountById(long id);
    
    List<AccountOperation> findSalaryAccountDailyOperations(long accountId);

}
