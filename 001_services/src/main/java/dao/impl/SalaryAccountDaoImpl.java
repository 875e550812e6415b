package dao.impl;

import constants.OperationTypes;

import dao.SalaryAccountDao;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import models.AccountOperation;
import models.SalaryAccount;

/**
 * The implementation of the SalaryAccountDao
 */
@Stateless
public class SalaryAccountDaoImpl implements SalaryAccountDao {

    @PersistenceContext(unitName = "Banque_de_la_Campagne_Sample_Team-ejbPU")
    private EntityManager em;

    /**
     * Save a salary account on db
     * @param salaryAccount to be persisted
     */
    @Override
    public void saveSalaryAccount(SalaryAccount salaryAccount) {
        if(salaryAccount != null){
            salaryAccount.setCreateDate(System.currentTimeMillis());
            salaryAccount.setUpdateDate(System.currentTimeMillis());
            persist(salaryAccount);
        }
    }

    /**
     * Update an existing salary account
     * @param salaryAccount to be updated
     */
    @Override
    public void updateSalaryAccount(SalaryAccount salaryAccount) {
        if(salaryAccount != null){
            salaryAccount.setUpdateDate(System.currentTimeMillis());
            em.merge(salaryAccount);
        }
    }

    /**
     * Refresh with db values a given salary account
     * @param salaryAccount to refresh
     */
    @Override
    public void refreshSalaryAccount(SalaryAccount salaryAccount) {
        if(salaryAccount != null)
            em.refresh(salaryAccount);
    }

    /**
     * Removes from db a salary account
     * @param salaryAccount to remove
     */
    @Override
    public void deleteSalaryAccount(SalaryAccount salaryAccount) {
        if(salaryAccount != null)
            em.remove(em.merge(salaryAccount));
    }

    /**
     * Deposit money into salary account balance
     * @param salaryAccount the salary account
     * @param amount to deposit into balance
     */
    @Override
    public void depositMoneyToSalaryAccount(SalaryAccount salaryAccount, double amount) {
        if(salaryAccount != null && amount > 0){
            salaryAccount.setBalance(salaryAccount.getBalance() + amount);
            AccountOperation accOp = new AccountOperation();
            accOp.setAmount(amount);
            accOp.setOperationDate(System.currentTimeMillis());
            // deposit operation type
            accOp.setType(OperationTypes.ADD_MONEY_TO_ACCOUNT);
            salaryAccount.getOperations().add(accOp);
            salaryAccount.setUpdateDate(System.currentTimeMillis());
            updateSalaryAccount(salaryAccount);

        }
    }

    /**
     * Withdraw money from salary account balance
     * @param salaryAccount: the salary account to write in
     * @param amount to withdraw from salary account
     */
    @Override
    public void withdrawFromSalaryAccount(SalaryAccount salaryAccount, double amount) {
        if(salaryAccount != null && amount > 0){
            salaryAccount.setBalance(salaryAccount.getBalance() - amount);
            AccountOperation accOp = new AccountOperation();
            accOp.setAmount(amount);
            accOp.setOperationDate(System.currentTimeMillis());
            // withdrawal operation type
            accOp.setType(OperationTypes.WITHDRAW_MONEY_FROM_THIS_ACCOUNT);
            salaryAccount.getOperations().add(accOp);
            salaryAccount.setUpdateDate(System.currentTimeMillis());
            updateSalaryAccount(salaryAccount);

        }
    }

    /**
     * Retrieves all salary accounts from db
     * @return salary account list
     */
    @Override
    public List<SalaryAccount> findAllSalaryAccounts() {
        Query q = em.createNamedQuery("salaryAccount.findAllSalaryAccounts");
        return q.getResultList();
    }

    /**
     * Retrieves the account with the given id from db
     * @param SalaryAccountId from where the account is to be looked for
     * @return the salary account with the given id
     */
    @Override
    public SalaryAccount findSalaryAccountById(long SalaryAccountId) {
        Query q = em.createNamedQuery("salaryAccount.findSalaryAccountById");
        q.setParameter("id", SalaryAccountId);
        try{
            return (SalaryAccount) q.getSingleResult();
        }catch (NoResultException nre){
            return null;
        }
    }

    /**
     * Persisting operation DB transaction
     * @param object to persist on db
     */
    public void persist(Object object) {
        em.persist(object);
    }

    /**
     * Retrieves a list of all operations done on the given Salary account in the last 24 hours
     * @param salaryAccountId the concerned account
     * @return list of recent operations, or null if there are none
     */
    @Override
    public List<AccountOperation> findSalaryAccountDailyOperations(long salaryAccountId) {
        List<AccountOperation> dailyOperations = new ArrayList<>();
        long cur = System.currentTimeMillis();
        SalaryAccount sa = findSalaryAccountById(salaryAccountId);
        List<AccountOperation> operations = (sa != null) ? sa.getOperations() : new ArrayList<>();

        for (AccountOperation ao : operations){
            if(ao.getOperationDate() >= (cur - (24*60*60*1000))){
                dailyOperations.add(ao);
            }
        }
        if (dailyOperations.size() > 0){
            return dailyOperations;
        } else
        {
            return null;
        }
    }
}
