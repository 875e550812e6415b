package dao.impl;

import constants.OperationTypes;

import dao.StudentAccountDao;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import models.AccountOperation;
import models.StudentAccount;

@Stateless
public class StudentAccountDaoImpl implements StudentAccountDao {

    @PersistenceContext(unitName = "Banque_de_la_Campagne_Sample_Team-ejbPU")
    private EntityManager em;

    /**
     * Save a student account on db
     * @param studentAccount to be persisted
     */
    @Override
    public void saveStudentAccount(StudentAccount studentAccount) {
        if(studentAccount != null){
            studentAccount.setCreateDate(System.currentTimeMillis());
            studentAccount.setUpdateDate(System.currentTimeMillis());
            persist(studentAccount);
        }
    }

    /**
     * Update an existing student account
     * @param studentAccount to be updated
     */
    @Override
    public void updateStudentAccount(StudentAccount studentAccount) {
        if(studentAccount != null){
            studentAccount.setUpdateDate(System.currentTimeMillis());
            em.merge(studentAccount);
        }
    }

    /**
     * Refresh with db values a given student account
     * @param studentAccount to refresh
     */
    @Override
    public void refreshStudentAccount(StudentAccount studentAccount) {
        if(studentAccount != null)
            em.refresh(studentAccount);
    }

    /**
     * Removes from db a student account
     * @param studentAccount to remove
     */
    @Override
    public void deleteStudentAccount(StudentAccount studentAccount) {
        if(studentAccount != null)
            em.remove(em.merge(studentAccount));
    }

    /**
     * Deposit money into student account balance
     * @param studentAccount the student account
     * @param amount to deposit into balance
     */
    @Override
    public void depositMoneyToStudentAccount(StudentAccount studentAccount, double amount) {
        if(studentAccount != null && amount > 0){
            studentAccount.setBalance(studentAccount.getBalance() + amount);
            AccountOperation accOp = new AccountOperation();
            accOp.setAmount(amount);
            accOp.setOperationDate(System.currentTimeMillis());
            // deposit operation type
            accOp.setType(OperationTypes.ADD_MONEY_TO_ACCOUNT);
            studentAccount.getOperations().add(accOp);
            studentAccount.setUpdateDate(System.currentTimeMillis());
            updateStudentAccount(studentAccount);

        }
    }

    /**
     * Withdraw money from student account balance
     * @param studentAccount: the student account to write in
     * @param amount to withdraw from student account
     */
    @Override
    public void withdrawFromStudentAccount(StudentAccount studentAccount, double amount) {
        if(studentAccount != null && amount > 0){
            studentAccount.setBalance(studentAccount.getBalance() - amount);
            AccountOperation accOp = new AccountOperation();
            accOp.setAmount(amount);
            accOp.setOperationDate(System.currentTimeMillis());
            // withdrawal operation type
            accOp.setType(OperationTypes.WITHDRAW_MONEY_FROM_THIS_ACCOUNT);
            studentAccount.getOperations().add(accOp);
            studentAccount.setUpdateDate(System.currentTimeMillis());
            updateStudentAccount(studentAccount);

        }
    }

    /**
     * Retrieves all students accounts from db
     * @return student account list
     */
    @Override
    public List<StudentAccount> findAllStudentAccounts() {
        Query q = em.createNamedQuery("studentAccount.findAllStudentAccounts");
        return q.getResultList();
    }

    /**
     * Retrieves the account with the given id from db
     * @param studentAccountId from where the account is to be looked for
     * @return the student account with the given id
     */
    @Override
    public StudentAccount findStudentAccountById(long studentAccountId) {
        Query q = em.createNamedQuery("studentAccount.findStudentAccountById");
        q.setParameter("id", studentAccountId);
        try{
            return (StudentAccount) q.getSingleResult();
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
     * Retrieves a list of all operations done on the given student account in the last 24 hours
     * @param studentAccountId the concerned account
     * @return list of recent operations, or null if there are none
     */
    @Override
    public List<AccountOperation> findStudentAccountDailyOperations(long studentAccountId) {
        List<AccountOperation> dailyOperations = new ArrayList<>();
        long cur = System.currentTimeMillis();
        StudentAccount sa = findStudentAccountById(studentAccountId);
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
