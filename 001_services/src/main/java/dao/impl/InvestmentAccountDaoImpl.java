package dao.impl;

import constants.OperationTypes;

import dao.InvestmentAccountDao;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import models.AccountOperation;
import models.InvestmentAccount;

/**
 * The implementation of the InvestmentAccountDao
 */
@Stateless
public class InvestmentAccountDaoImpl implements InvestmentAccountDao {

    @PersistenceContext(unitName = "Banque_de_la_Campagne_Sample_Team-ejbPU")
    private EntityManager em;

    /**
     * Save an investment account on db
     * @param investmentAccount to be persisted
     */
    @Override
    public void saveInvestmentAccount(InvestmentAccount investmentAccount) {
        if(investmentAccount != null){
            investmentAccount.setCreateDate(System.currentTimeMillis());
            investmentAccount.setUpdateDate(System.currentTimeMillis());
            persist(investmentAccount);
        }
    }

    /**
     * Update an existing investment account
     * @param investmentAccount to be updated
     */
    @Override
    public void updateInvestmentAccount(InvestmentAccount investmentAccount) {
        if(investmentAccount != null){
            investmentAccount.setUpdateDate(System.currentTimeMillis());
            em.merge(investmentAccount);
        }
    }

    /**
     * Refresh with db values a given investment account
     * @param investmentAccount to refresh
     */
    @Override
    public void refreshInvestmentAccount(InvestmentAccount investmentAccount) {
        if(investmentAccount != null)
            em.refresh(investmentAccount);
    }

    /**
     * Removes from db an investment account
     * @param investmentAccount to remove
     */
    @Override
    public void deleteInvestmentAccount(InvestmentAccount investmentAccount) {
        if(investmentAccount != null)
            em.remove(em.merge(investmentAccount));
    }

    /**
     * Deposit money into investment account balance
     * @param investmentAccount the investment account
     * @param amount to deposit into balance
     */
    @Override
    public void depositMoneyToInvestmentAccount(InvestmentAccount investmentAccount, double amount) {
        if(investmentAccount != null && amount > 0){
            investmentAccount.setBalance(investmentAccount.getBalance() + amount);
            AccountOperation accOp = new AccountOperation();
            accOp.setAmount(amount);
            accOp.setOperationDate(System.currentTimeMillis());
            // deposit operation type
            accOp.setType(OperationTypes.ADD_MONEY_TO_ACCOUNT);
            investmentAccount.getOperations().add(accOp);
            investmentAccount.setUpdateDate(System.currentTimeMillis());
            updateInvestmentAccount(investmentAccount);

        }
    }

    /**
     * Withdraw money from investment account balance
     * @param investmentAccount: the investment account to write in
     * @param amount to withdraw from investment account
     */
    @Override
    public void withdrawFromInvestmentAccount(InvestmentAccount investmentAccount, double amount) {
        if(investmentAccount != null && amount > 0){
            investmentAccount.setBalance(investmentAccount.getBalance() - amount);
            AccountOperation accOp = new AccountOperation();
            accOp.setAmount(amount);
            accOp.setOperationDate(System.currentTimeMillis());
            // withdrawal operation type
            accOp.setType(OperationTypes.WITHDRAW_MONEY_FROM_THIS_ACCOUNT);
            investmentAccount.getOperations().add(accOp);
            investmentAccount.setUpdateDate(System.currentTimeMillis());
            updateInvestmentAccount(investmentAccount);

        }
    }

    /**
     * Retrieves all investment accounts from db
     * @return investment account list
     */
    @Override
    public List<InvestmentAccount> findAllInvestmentAccounts() {
        Query q = em.createNamedQuery("investmentAccount.findAllInvestmentAccounts");
        return q.getResultList();
    }

    /**
     * Retrieves the account with the given id from db
     * @param InvestmentAccountId from where the account is to be looked for
     * @return the investment account with the given id
     */
    @Override
    public InvestmentAccount findInvestmentAccountById(long InvestmentAccountId) {
        Query q = em.createNamedQuery("investmentAccount.findInvestmentAccountById");
        q.setParameter("id", InvestmentAccountId);
        try{
            return (InvestmentAccount) q.getSingleResult();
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
     * Retrieves a list of all operations done on the given investment account in the last 24 hours
     * @param investmentAccountId the concerned account
     * @return list of recent operations, or null if there are none
     */
    @Override
    public List<AccountOperation> findInvestmentAccountDailyOperations(long investmentAccountId) {
        List<AccountOperation> dailyOperations = new ArrayList<>();
        long cur = System.currentTimeMillis();
        InvestmentAccount ia = findInvestmentAccountById(investmentAccountId);
        List<AccountOperation> operations = (ia != null) ? ia.getOperations() : new ArrayList<>();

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
