/*
 * Stateless session bean for investment accounts. Most of its methods pass straight through to
 * InvestmentAccountDao. createInvestmentAccount builds the opening operation history, saves the
 * account, and then links it to its owning client through ClientDao.
 */
package services.impl;

import constants.OperationTypes;

import dao.ClientDao;
import dao.InvestmentAccountDao;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import models.AccountOperation;
import models.Client;
import models.InvestmentAccount;

import services.InvestmentAccountService;

@Stateless
public class InvestmentAccountServiceImpl implements InvestmentAccountService {

	@EJB
	private InvestmentAccountDao investmentAccountDao;

	@EJB
	private ClientDao clientDao;

	@Override
	public void saveInvestmentAccount(InvestmentAccount investmentAccount) {
		investmentAccountDao.saveInvestmentAccount(investmentAccount);
	}

	@Override
	public void updateInvestmentAccount(InvestmentAccount investmentAccount) {
		investmentAccountDao.updateInvestmentAccount(investmentAccount);
	}

	@Override
	public void refreshInvestmentAccount(InvestmentAccount investmentAccount) {
		investmentAccountDao.refreshInvestmentAccount(investmentAccount);
	}

	@Override
	public void deleteInvestmentAccount(InvestmentAccount investmentAccount) {
		investmentAccountDao.deleteInvestmentAccount(investmentAccount);
	}

	@Override
	public void depositMoneyToInvestmentAccount(
			InvestmentAccount investmentAccount, long amount) {
		investmentAccountDao.depositMoneyToInvestmentAccount(
				investmentAccount, amount);
	}

	/**
	 * This method adds no balance or amount check of its own and leaves any such check to the DAO.
	 */
	@Override
	public void withdrawFromInvestmentAccount(
			InvestmentAccount investmentAccount, long amount) {
		investmentAccountDao.withdrawFromInvestmentAccount(
				investmentAccount, amount);
	}

	@Override
	public List<InvestmentAccount> getAllInvestmentAccounts() {
		return investmentAccountDao.findAllInvestmentAccounts();
	}

	@Override
	public InvestmentAccount getInvestmentAccountById(long investmentAccountId) {
		return investmentAccountDao.findInvestmentAccountById(investmentAccountId);
	}

	/**
	 * Does nothing, and raises no error, when either argument is null. For example, a new account
	 * with balance 500 gets two operations: an ADD_MONEY_TO_ACCOUNT of 500 followed by
	 * CREATE_INVESTMENT_ACCOUNT. With a balance of 0 or less, only the creation operation is
	 * added.
	 */
	@Override
	public void createInvestmentAccount(InvestmentAccount investmentAccount,
			Client client) {
		if (investmentAccount != null && client != null) {
			AccountOperation accountOperation = new AccountOperation();
			accountOperation.setType(OperationTypes.CREATE_INVESTMENT_ACCOUNT);
			// This timestamp is taken before the balance operation's, so the creation operation
			// can carry an equal or earlier time even though it is appended later.
			accountOperation.setOperationDate(System.currentTimeMillis());
			if (investmentAccount.getBalance() > 0) {
				// records the initial balance as a separate operation
				AccountOperation balanceOperation = new AccountOperation();
				balanceOperation
						.setType(OperationTypes.ADD_MONEY_TO_ACCOUNT);
				balanceOperation.setAmount(investmentAccount.getBalance());
				balanceOperation.setOperationDate(System.currentTimeMillis());
				investmentAccount.getOperations().add(balanceOperation);
			}

			investmentAccount.getOperations().add(accountOperation);
			// The account is saved first and then attached to the client's list. The client is
			// updated last, only after the account has been stored.
			investmentAccountDao
					.saveInvestmentAccount(investmentAccount);
			client.getAccounts().add(investmentAccount);
			clientDao.updateClient(client);
		}
	}

}
