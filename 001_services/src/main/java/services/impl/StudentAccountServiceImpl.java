/*
 * Stateless session bean for student accounts whose plain operations are thin calls into
 * StudentAccountDao. createStudentAccount is the one method with logic: it assembles the new
 * account's operation history and persists the account before updating the owning client.
 */
package services.impl;

import constants.OperationTypes;

import dao.ClientDao;
import dao.StudentAccountDao;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import models.AccountOperation;
import models.Client;
import models.StudentAccount;

import services.StudentAccountService;

@Stateless
public class StudentAccountServiceImpl implements StudentAccountService {

	@EJB
	private StudentAccountDao studentAccountDao;

	@EJB
	private ClientDao clientDao;

	@Override
	public void saveStudentAccount(StudentAccount studentAccount) {
		studentAccountDao.saveStudentAccount(studentAccount);
	}

	@Override
	public void updateStudentAccount(StudentAccount studentAccount) {
		studentAccountDao.updateStudentAccount(studentAccount);
	}

	@Override
	public void refreshStudentAccount(StudentAccount studentAccount) {
		studentAccountDao.refreshStudentAccount(studentAccount);
	}

	@Override
	public void deleteStudentAccount(StudentAccount studentAccount) {
		studentAccountDao.deleteStudentAccount(studentAccount);
	}

	@Override
	public void depositMoneyToStudentAccount(StudentAccount studentAccount,
			long amount) {
		studentAccountDao.depositMoneyToStudentAccount(studentAccount, amount);
	}

	@Override
	public void withdrawFromStudentAccount(StudentAccount studentAccount,
			long amount) {
		studentAccountDao.withdrawFromStudentAccount(studentAccount, amount);
	}

	@Override
	public List<StudentAccount> getAllStudentAccounts() {
		return studentAccountDao.findAllStudentAccounts();
	}

	@Override
	public StudentAccount getStudentAccountById(long studentAccountId) {
		return studentAccountDao.findStudentAccountById(studentAccountId);
	}

	/**
	 * Both arguments must be non-null; otherwise the call returns without doing anything. For an
	 * initial balance of 1000, the account ends with two new operations in this order:
	 * ADD_MONEY_TO_ACCOUNT with amount 1000, then CREATE_STUDENT_ACCOUNT.
	 */
	@Override
	public void createStudentAccount(StudentAccount studentAccount, Client client) {
		if (studentAccount != null && client != null) {
			AccountOperation accountOperation = new AccountOperation();
			accountOperation.setType(OperationTypes.CREATE_STUDENT_ACCOUNT);
			// The creation operation carries no amount; only the balance operation sets one.
			accountOperation.setOperationDate(System.currentTimeMillis());
			if (studentAccount.getBalance() > 0) {
				// records the initial balance as a separate operation
				AccountOperation balanceOperation = new AccountOperation();
				balanceOperation
						.setType(OperationTypes.ADD_MONEY_TO_ACCOUNT);
				balanceOperation.setAmount(studentAccount.getBalance());
				balanceOperation.setOperationDate(System.currentTimeMillis());
				studentAccount.getOperations().add(balanceOperation);
			}

			// Appended after any balance entry, so creation is the last operation in the list.
			studentAccount.getOperations().add(accountOperation);
			studentAccountDao
					.saveStudentAccount(studentAccount);
			// Adding the account to the client's list and then calling updateClient ties the
			// already saved account to its owner.
			client.getAccounts().add(studentAccount);
			clientDao.updateClient(client);
		}
	}	

}
