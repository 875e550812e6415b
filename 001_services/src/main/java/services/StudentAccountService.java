/*
 * Local EJB contract for student accounts, shaped like the salary and investment contracts. It
 * covers persistence, lookups, deposit and withdraw calls that take a long value, and creating an
 * account for a given Client.
 */
package services;

import java.util.List;

import javax.ejb.Local;

import models.Client;
import models.StudentAccount;

@Local
public interface StudentAccountService {
    void saveStudentAccount(StudentAccount studentAccount);
    void updateStudentAccount(StudentAccount studentAccount);
    void refreshStudentAccount(StudentAccount studentAccount);
    void deleteStudentAccount(StudentAccount studentAccount);
    void  depositMoneyToStudentAccount(StudentAccount studentAccount,long toAccountBalance);
    void withdrawFromStudentAccount(StudentAccount studentAccount,long toAccountBalance);
    List<StudentAccount> getAllStudentAccounts();
    StudentAccount getStudentAccountById(long studentAccountId);
    void createStudentAccount(StudentAccount studentAccount,Client client);
}
