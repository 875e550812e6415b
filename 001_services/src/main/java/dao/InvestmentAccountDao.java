/*
 * Persistence contract for investment accounts: save, update, refresh and delete, deposits and
 * withdrawals in double amounts, lookup by id, and the list of an account's daily operations.
 * Unlike AccountDao it carries no @Local annotation.
 */
package dao;

import java.util.List;

import models.AccountOperation;
import models.InvestmentAccount;

public interface InvestmentAccountDao {

    void saveInvestmentAccount(InvestmentAccount account);

    void updateInvestmentAccount(InvestmentAccount account);

    void refreshInvestmentAccount(InvestmentAccount account);

    void deleteInvestmentAccount(InvestmentAccount account);

    void depositMoneyToInvestmentAccount(InvestmentAccount account, double amount);

    void withdrawFromInvestmentAccount(InvestmentAccount account, double amount);

    List<InvestmentAccount> findAllInvestmentAccounts();

    InvestmentAccount findInvestmentAccountById(long id);
    
    /**
     * Takes the account id rather than the entity.
     */
    List<AccountOperation> findInvestmentAccountDailyOperations(long accountId);

}
