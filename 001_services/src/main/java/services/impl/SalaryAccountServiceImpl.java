/*
 * Stateless session bean for salary accounts. Routine persistence and money calls go unchanged to
 * SalaryAccountDao. createSalaryAccount records the opening operations, persists the account, and
 * then adds it to the client via ClientDao.
 */
package services.impl;

import constants.OperationTypes;

import dao.ClientDao;
import dao.SalaryAccountDao;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import models.AccountOperation;
import models.Client;
import models.SalaryAccount;

import services.SalaryAccountService;

@Stateless
public class SalaryAccountServiceImpl implements SalaryAccountService {

	@EJB
	private SalaryAccountDao salaryAccountDao;

	@EJB
	private ClientDao clientDao;

	@Override
	public void saveSalaryAccount(SalaryAccount salaryAccount) {
		salaryAccountDao.saveSalaryAccount(salaryAccount);
	}

	@Override
	public void updateSalaryAccount(SalaryAccount salaryAccount) {
		salaryAccountDao.updateSalaryAccount(salaryAccount);
	}

	@Override
	public void refreshSalaryAccount(SalaryAccount salaryAccount) {
		salaryAccountDao.refreshSalaryAccount(salaryAccount);
	}

	@Override
	public void deleteSalaryAccount(SalaryAccount salaryAccount) {
		salaryAccountDao.deleteSalaryAccount(salaryAccount);
	}

	@Override
	public void depositMoneyToSalaryAccount(SalaryAccount salaryAccount,
			long amount) {
		// The amount is passed on as given, with no sign or limit check here.
		salaryAccountDao.depositMoneyToSalaryAccount(salaryAccount, amount);
	}

	@Override
	public void withdrawFromSalaryAccount(SalaryAccount salaryAccount,
			long amount) {
		salaryAccountDao.withdrawFromSalaryAccount(salaryAccount, amount);
	}

	@Override
	public List<SalaryAccount> getAllSalaryAccounts() {
		return salaryAccountDao.findAllSalaryAccounts();
	}

	@Override
	public SalaryAccount getSalaryAccountById(long salaryAccountId) {
		return salaryAccountDao.findSalaryAccountById(salaryAccountId);
	}

	@Override
	public void createSalaryAccount(SalaryAccount salaryAccount, Client client) {
		if (salaryAccount != null && client != null) {
			AccountOperation accOp = new AccountOperation();
			accOp.setType(OperationTypes.CREATE_SALARY_ACCOUNT);
			accOp.setOperationDate(System.currentTimeMillis());
			// Only a strictly positive balance is recorded; a zero or negative balance adds no
			// money operation.
			if (salaryAccount.getBalance() > 0) {
				// records the initial balance as a separate operation
				AccountOperation balanceOperation = new AccountOperation();
				balanceOperation.setType(OperationTypes.ADD_MONEY_TO_ACCOUNT);
				balanceOperation.setAmount(salaryAccount.getBalance());
				balanceOperation.setOperationDate(System.currentTimeMillis());
				salaryAccount.getOperations().add(balanceOperation);
			}

			salaryAccount.getOperations().add(accOp);
			// The order matters: the account is stored before the client, which now lists it, is
			// updated.
			salaryAccountDao.saveSalaryAccount(salaryAccount);
			client.getAccounts().add(salaryAccount);
			clientDao.updateClient(client);
		}
	}

}
