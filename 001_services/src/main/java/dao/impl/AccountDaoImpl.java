package dao.impl;

import constants.OperationTypes;

import dao.AccountDao;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import models.Account;
import models.AccountOperation;
import models.Client;

/**
 * The implementation of the account Dao service
 */
@Stateless
public class AccountDaoImpl implements AccountDao{

    @PersistenceContext(unitName = "Banque_de_la_Campagne_Sample_Team-ejbPU")
    private EntityManager em;

    /**
     * Saves an account to db
     * @param account new generated account
     */
    @Override
    public void saveAccount(Account account) {
        if(account != null)
            persist(account);
    }

    @Override
    public void createAccount(Account account, Client client) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Updates an existing account
     * @param account the account to update
     */
    @Override
    public void updateAccount(Account account) {
        if(account != null)
            em.merge(account);
    }

    /**
     * Refresh account with db content
     * @param account the account to refresh
     */
    @Override
    public void refreshAccount(Account account) {
        if(account != null)
            em.refresh(account);
    }

    /**
     * Deletes an existing account from db
     * @param account to delete
     */
    @Override
    public void deleteAccount(Account account) {
        if(account != null){
            em.remove(em.merge(account));
        }
    }

    /**
     * Add amount to the existing account balance
     * @param account the account which amount will be added
     * @param amount to add to balance
     */
    @Override
    public void addMoneyToAccount(Account account, long amount) {
        if (account != null && amount > 0){
            account.setBalance(account.getBalance() + amount);
            AccountOperation accOp = new AccountOperation();
            accOp.setAmount(amount);
            accOp.setOperationDate(System.currentTimeMillis());
            // deposit operation type
            accOp.setType(OperationTypes.ADD_MONEY_TO_ACCOUNT);
            account.getOperations().add(accOp);
            updateAccount(account);
        }

    }

    /**
     * Withdraw money from account's balance
     * @param account the account to withdraw money from
     * @param amount to withdraw
     */
    @Override
    public void withdrawFromAccount(Account account, long amount) {
        if (account != null && amount > 0){
            account.setBalance(account.getBalance() - amount);
            AccountOperation accOp = new AccountOperation();
            accOp.setAmount(amount);
            accOp.setOperationDate(System.currentTimeMillis());
            // withdrawal operation type
            accOp.setType(OperationTypes.WITHDRAW_MONEY_FROM_THIS_ACCOUNT);
            account.getOperations().add(accOp);
            updateAccount(account);
        }
    }

    /**
     * Retrieves all accounts from db
     * @return the list of result
     */
    @Override
    public List<Account> getAllAccounts() {
        Query q = em.createNamedQuery("account.findAllAccounts");
        return q.getResultList();
    }

    /**
     * Retrieves an account by the given id
     * @param accountId being search for
     * @return the account with the given id
     */
    @Override
    public Account getAccountById(long accountId) {
        Query q = em.createNamedQuery("account.findAccountById");
        q.setParameter("id", accountId);
        try {
            return (Account) q.getSingleResult();
        } catch (NoResultException nre){
            return null;
        }
    }

    @Override
    public String transferAmount(long fromAccountId, long toAccountId, long amount) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void createTestAccounts() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void persist(Object object) {
        em.persist(object);
    }
}
