/*
 * Contract for investment account persistence and lookup, for deposit and withdraw calls that take
 * a long value, and for creating an account tied to a given Client. These calls take long values,
 * while the transfer service works with a double amount.
 */
package services;

import java.util.List;

import models.Client;
import models.InvestmentAccount;

public interface InvestmentAccountService {
    void saveInvestmentAccount(InvestmentAccount investmentAccount);
    void updateInvestmentAccount(InvestmentAccount investmentAccount);
    void refreshInvestmentAccount(InvestmentAccount investmentAccount);
    void deleteInvestmentAccount(InvestmentAccount investmentAccount);
    void depositMoneyToInvestmentAccount(InvestmentAccount investmentAccount, long toAccountBalance);
    void withdrawFromInvestmentAccount(InvestmentAccount investmentAccount, long toAccountBalance);
    List<InvestmentAccount> getAllInvestmentAccounts();
    InvestmentAccount getInvestmentAccountById(long investmentAccountId);
    void createInvestmentAccount(InvestmentAccount investmentAccount, Client client);
}
