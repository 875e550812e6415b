/*
 * Local EJB interface for student accounts with the same shape as the salary and investment DAOs;
 * of the three, only this one is marked @Local.
 */
package dao;

import java.util.List;

import javax.ejb.Local;

import models.AccountOperation;
import models.StudentAccount;

@Local
public interface StudentAccountDao {

    void saveStudentAccount(StudentAccount account);

    void updateStudentAccount(StudentAccount account);

    void refreshStudentAccount(StudentAccount account);

    void deleteStudentAccount(StudentAccount account);

    void depositMoneyToStudentAccount(StudentAccount account, double amount);

    void withdrawFromStudentAccount(StudentAccount account, double amount);

    List<StudentAccount> findAllStudentAccounts();

    StudentAccount findStudentAccountById(long id);

    /**
     * Returns AccountOperation records for the given account id, so the list holds operations, not
     * accounts.
     */
    List<AccountOperation> findStudentAccountDailyOperations(long accountId);
}
