/*
 * Carries out money transfers between accounts and creates a sample client with a salary account.
 * moneyTransfer validates the request, loads both accounts through the general AccountDao, and
 * reloads each one through the DAO for its type code. It then applies per-type rules: the balance
 * must exceed the amount, the amount may not exceed that type's daily limit, and the day's
 * outgoing sum plus this amount must stay within the limit. On success it adjusts both balances in
 * memory, appends matching operation records and saves each account through its typed DAO. Every
 * outcome is reported as a French message string.
 */
package services.impl;

import constants.OperationConstants;
import constants.OperationTypes;

import dao.AccountDao;
import dao.ClientDao;
import dao.InvestmentAccountDao;
import dao.SalaryAccountDao;
import dao.StudentAccountDao;

import enums.AccountType;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import models.Account;
import models.AccountOperation;
import models.Client;
import models.InvestmentAccount;
import models.SalaryAccount;
import models.StudentAccount;

import services.AccountGeneralActionsService;

/**
 * Stateless session bean. The container injects the five DAOs and no state is kept between calls,
 * so every check works only from what the DAOs return.
 */
@Stateless
public class AccountGeneralActionsServiceImpl implements AccountGeneralActionsService {

    /**
     * accountDao handles the type-neutral lookup. The three typed DAOs read daily history and save
     * accounts of their own class, and clientDao is used only by the seeding method.
     */
    @EJB
    private AccountDao accountDao;
    @EJB
    private StudentAccountDao studentAccountDao;
    @EJB
    private SalaryAccountDao   salaryAccountDao;
    @EJB
    private InvestmentAccountDao investmentAccountDao;
    @EJB
    private ClientDao  clientDao;

    /**
     * Checks run outermost first: positive amount, distinct ids, debit account exists, credit
     * account exists. The first failure decides the message. Only the debit account's type selects
     * the limits and the daily history; the credit account's type only decides which DAO saves it.
     */
    @Override
    public String moneyTransfer(long fromAccountId, long toAccountId, double transferAmount) {
        // This text is returned unchanged when no later branch replaces it. That happens when the
        // debit account is not an instance of any of the three classes checked, or when something
        // inside a try block throws.
        String operationLog = "Transfert d'argent ne peut être réalisée. " ;
        // Zero, negative and NaN amounts all fail this test, because every comparison with NaN is
        // false.
        if(  transferAmount > 0 ){
           // Transfers to the same account are refused before any database lookup.
           if(fromAccountId != toAccountId){
               // Loaded through the general DAO only to check that it exists and to read its type
               // code.
               Account fromAccount = accountDao.getAccountById(fromAccountId);
               if(fromAccount != null){
                   // The credit account is checked only after the debit account is found. A
                   // request with both ids unknown therefore reports the debit account as missing.
                   Account toAccount   = accountDao.getAccountById(toAccountId);
                   if(toAccount  != null){

                           // reload both accounts as their concrete subtype
                           if(fromAccount.getAccountType() == AccountType.STUDENT.toInt() ){
                               // Reloading through the typed DAO lets the instanceof branches and
                               // casts below see the subclass. A type code outside the three
                               // checked skips the reload and leaves the account as it was first
                               // loaded.
                               fromAccount = studentAccountDao.findStudentAccountById(fromAccountId);
                           }else if( fromAccount.getAccountType() == AccountType.SALARY.toInt() ){
                               fromAccount = salaryAccountDao.findSalaryAccountById(fromAccountId);
                           }else if(fromAccount.getAccountType() == AccountType.INVESTMENT.toInt() ){
                               fromAccount = investmentAccountDao.findInvestmentAccountById(fromAccountId);
                           }

                           // Same reload for the credit account. Its type matters only later, to
                           // choose the DAO that saves it.
                           if(toAccount.getAccountType() == AccountType.STUDENT.toInt() ){
                               toAccount = studentAccountDao.findStudentAccountById(toAccountId);
                           }else if( toAccount.getAccountType() == AccountType.SALARY.toInt() ){
                               toAccount = salaryAccountDao.findSalaryAccountById(toAccountId);
                           }else if(toAccount.getAccountType() == AccountType.INVESTMENT.toInt() ){
                               toAccount = investmentAccountDao.findInvestmentAccountById(toAccountId);
                           }


                               Calendar calendar = Calendar.getInstance();
                               int year = calendar.get(Calendar.YEAR);
                               int month = calendar.get(Calendar.MONTH);
                               int day = calendar.get(Calendar.DAY_OF_MONTH);
                               List<AccountOperation> dailyOperations = null;

                                 // The three branches below share one shape and differ only in the
                                 // limit constant and the DAOs they use. Any change to the rules
                                 // has to be made in all three.
                                 if(fromAccount instanceof StudentAccount){
                                       // The test is strictly greater, so the whole balance cannot
                                       // be moved. For example, a balance of 100 refuses a
                                       // transfer of 100 but accepts 99.99.
                                       if(fromAccount.getBalance() > transferAmount){
                                           // Caps a single transfer at the daily limit before the
                                           // day's history is read.
                                           if(transferAmount <= OperationConstants.STUDENT_ACCOUNT_DAILY_TRANSFER_LIMIT){
                                               // Stays true when there are no daily operations (a
                                               // null or empty list), because the single-amount cap
                                               // above already holds.
                                               boolean canTransfer = true;
                                               // Fetched through the DAO for the debit account's
                                               // type; which operations count as daily is decided
                                               // by that DAO's query.
                                               dailyOperations = studentAccountDao.findStudentAccountDailyOperations(fromAccountId);
                                               if (dailyOperations!= null && dailyOperations.size() >0) {
                                                   // Once history is present, only the third case below
                                                   // turns the transfer back on.
                                                   canTransfer = false;
                                                   double sumCurrentDay = 0;
                                                   // withdrawals and outgoing transfers count against the daily limit
                                                   for (AccountOperation ao: dailyOperations) {
                                                       // Operations of any other type, such as incoming
                                                       // transfers, are not added to the sum.
                                                       if(ao.getType() == OperationTypes.WITHDRAW_MONEY_FROM_THIS_ACCOUNT
                                                               || ao.getType() == OperationTypes.MONEY_TRANSFER_FROM_THIS_ACCOUNT_TO_ANOTHER_ACCOUNT)
                                                           sumCurrentDay += ao.getAmount();
                                                   }
                                                   // Example with a limit of 500 and 400 already sent:
                                                   // a 150 transfer gives 550 and is refused by the
                                                   // second test. A 100 transfer gives exactly 500 and
                                                   // passes, since equality is allowed. Once 500 has
                                                   // been sent, the first test refuses any amount.
                                                   if (sumCurrentDay >= OperationConstants.STUDENT_ACCOUNT_DAILY_TRANSFER_LIMIT){
                                                       operationLog = "Limite de transfert de compte étudiant est déjà dépassé ";
                                                   }else if((sumCurrentDay + transferAmount) > OperationConstants.STUDENT_ACCOUNT_DAILY_TRANSFER_LIMIT){
                                                       operationLog = " Ce montant dépasse le Limite de transfert de compte étudiant , essayez un montant inférieur de transfert ";
                                                   }else{
                                                       canTransfer = true;
                                                   }
                                               }
                                               if(canTransfer ){
                                                   try{
                                                        // Balances change in memory first, then both
                                                        // operation records are appended, and only then are
                                                        // the accounts saved, debit side first. This way the
                                                        // saved state includes the new records.
                                                        fromAccount.setBalance(fromAccount.getBalance() - transferAmount);
                                                        toAccount.setBalance(toAccount.getBalance() + transferAmount);
                                                        addTransferOperations(fromAccount, toAccount, transferAmount);
                                                        studentAccountDao.updateStudentAccount((StudentAccount)fromAccount);
                                                        // The credit account is saved through the DAO that
                                                        // matches its class. If it is none of the three
                                                        // classes, no save call is made for it.
                                                        if(toAccount instanceof StudentAccount){
                                                            studentAccountDao.updateStudentAccount((StudentAccount)toAccount);
                                                        }else if(toAccount instanceof SalaryAccount)
                                                            salaryAccountDao.updateSalaryAccount((SalaryAccount)toAccount);
                                                       else if(toAccount instanceof InvestmentAccount)
                                                           investmentAccountDao.updateInvestmentAccount((InvestmentAccount)toAccount);

                                                        // Set only after every save call returns. An
                                                        // exception skips this line, and the empty catch
                                                        // leaves the earlier message in place.
                                                        operationLog = "le transfert d'argent est réalisée avec succès. ";
                                                   }catch (Exception e){ }
                                               }else {
                                                   // Replaces any daily-limit message set above, so a
                                                   // refusal from the daily check is reported with this
                                                   // general text.
                                                   operationLog = "Le transfert est impossible ";
                                               }
                                           }else {
                                               operationLog = "Le montant a dépasser la limite de transfert d'un compte étudiant ";
                                           }
                                       }else{
                                           operationLog = "Impossible de transférer un montant supérieur au solde du compte ! ";
                                       }
                                }else if(fromAccount instanceof SalaryAccount){
                                       if(fromAccount.getBalance() > transferAmount){
                                           if(transferAmount <= OperationConstants.SALARY_ACCOUNT_DAILY_TRANSFER_LIMIT){
                                               boolean canTransfer = true;
                                               dailyOperations = salaryAccountDao.findSalaryAccountDailyOperations(fromAccountId);
                                               if (dailyOperations!= null && dailyOperations.size() >0) {
                                                   canTransfer = false;
                                                   double sumCurrentDay = 0;
                                                   for (AccountOperation ao: dailyOperations) {
                                                       if(ao.getType() == OperationTypes.WITHDRAW_MONEY_FROM_THIS_ACCOUNT
                                                               || ao.getType() == OperationTypes.MONEY_TRANSFER_FROM_THIS_ACCOUNT_TO_ANOTHER_ACCOUNT)
                                                           sumCurrentDay += ao.getAmount();

                                                   }
                                                   if (sumCurrentDay >= OperationConstants.SALARY_ACCOUNT_DAILY_TRANSFER_LIMIT){
                                                       operationLog = "Limite de transfert de compte salarié est déjà dépassé ";
                                                   }else if((sumCurrentDay + transferAmount) > OperationConstants.SALARY_ACCOUNT_DAILY_TRANSFER_LIMIT){
                                                       operationLog = "Ce montant dépasse le Limite de transfert de compte salarié , essayez un montant inférieur de transfert ";
                                                   }else{
                                                       canTransfer = true;
                                                   }
                                               }

                                               if(canTransfer ){
                                                   try{
                                                       fromAccount.setBalance(fromAccount.getBalance() - transferAmount);
                                                       toAccount.setBalance(toAccount.getBalance() + transferAmount);
                                                       addTransferOperations(fromAccount, toAccount, transferAmount);
                                                       salaryAccountDao.updateSalaryAccount((SalaryAccount)fromAccount);

                                                       if(toAccount instanceof  StudentAccount){
                                                           studentAccountDao.updateStudentAccount((StudentAccount)toAccount);
                                                       }else if(toAccount instanceof SalaryAccount)
                                                           salaryAccountDao.updateSalaryAccount((SalaryAccount)toAccount);
                                                       else if( toAccount instanceof InvestmentAccount)
                                                           investmentAccountDao.updateInvestmentAccount((InvestmentAccount)toAccount);

                                                       operationLog = "le transfert d'argent est réalisée avec succès. ";
                                                   }catch (Exception e){ }
                                               }else {
                                                   operationLog = "Le transfert est impossible ";
                                               }
                                           }else {
                                               operationLog = "Le montant a dépasser la limite de transfert d'un compte salarié ";
                                           }
                                       }else{
                                           operationLog = "Impossible de transférer un montant supérieur au solde du compte ! ";
                                       }
                                  }else if(fromAccount instanceof InvestmentAccount){
                                   if(fromAccount.getBalance() > transferAmount){
                                       if(transferAmount <= OperationConstants.INVESTMENT_ACCOUNT_DAILY_TRANSFER_LIMIT){
                                           boolean canTransfer = true;
                                           dailyOperations = investmentAccountDao.findInvestmentAccountDailyOperations(fromAccountId);
                                           if (dailyOperations!= null && dailyOperations.size() >0) {
                                               canTransfer = false;
                                               double sumCurrentDay = 0;
                                               for (AccountOperation ao: dailyOperations) {
                                                   if(ao.getType() == OperationTypes.WITHDRAW_MONEY_FROM_THIS_ACCOUNT
                                                           || ao.getType() == OperationTypes.MONEY_TRANSFER_FROM_THIS_ACCOUNT_TO_ANOTHER_ACCOUNT)
                                                       sumCurrentDay += ao.getAmount();

                                               }
                                               if (sumCurrentDay >= OperationConstants.INVESTMENT_ACCOUNT_DAILY_TRANSFER_LIMIT){
                                                   operationLog = "Limite de transfert de compte investissement est déjà dépassé ";
                                               }else if((sumCurrentDay + transferAmount) > OperationConstants.INVESTMENT_ACCOUNT_DAILY_TRANSFER_LIMIT){
                                                   operationLog = "Ce montant dépasse le Limite de transfert de compte investissement , essayez un montant inférieur de transfert ";
                                               }else{
                                                   canTransfer = true;
                                               }
                                           }

                                           if(canTransfer ){
                                               try{
                                                   fromAccount.setBalance(fromAccount.getBalance() - transferAmount);
                                                   toAccount.setBalance(toAccount.getBalance() + transferAmount);
                                                   addTransferOperations(fromAccount, toAccount, transferAmount);
                                                   investmentAccountDao.updateInvestmentAccount((InvestmentAccount)fromAccount);

                                                   if(toAccount instanceof StudentAccount){
                                                       studentAccountDao.updateStudentAccount((StudentAccount)toAccount);
                                                   }else if(toAccount instanceof SalaryAccount)
                                                       salaryAccountDao.updateSalaryAccount((SalaryAccount)toAccount);
                                                   else if(toAccount instanceof InvestmentAccount)
                                                       investmentAccountDao.updateInvestmentAccount((InvestmentAccount)toAccount);

                                                   operationLog = "le transfert d'argent est réalisée avec succès. ";
                                               }catch (Exception e){ }
                                           }else {
                                               operationLog = "Le transfert est impossible ";
                                           }
                                       }else {
                                           operationLog = "Le montant a dépasser la limite de transfert d'un compte investissement";
                                       }
                                   }else{
                                       operationLog = "Impossible de transférer un montant supérieur au solde du compte ! ";
                                   }
                               }
                  }else {
                       operationLog = " Le numéro de compte à créditer n'existe pas ! ! ";
                   }
               }else {
                   operationLog = " Le numéro de compte à débiter n'existe pas ! ! ";
               }
           }else {
               operationLog = "Compte à débiter et à créditer est le même   ";
           }
        }else{
            operationLog = "Le solde à transférer doit être supérieur à 0 ! ";
        }
        // Callers learn the outcome only from this text; the method has no other success or
        // failure signal.
        return  operationLog;
    }


    /**
     * Records a transfer on both accounts: type 134 on the debited one, 135 on the credited one
     * @param fromAccount the debited account
     * @param toAccount the credited account
     * @param amount the amount transferred
     */
    private void addTransferOperations(Account fromAccount, Account toAccount, double amount) {
        // Each record is attached only by adding it to the account's operation list; no account
        // reference is set on it here.
        AccountOperation fromOperation = new AccountOperation();
        fromOperation.setAmount(amount);
        // Each record reads the clock separately, so the two timestamps may differ slightly.
        fromOperation.setOperationDate(System.currentTimeMillis());
        fromOperation.setType(OperationTypes.MONEY_TRANSFER_FROM_THIS_ACCOUNT_TO_ANOTHER_ACCOUNT);
        fromAccount.getOperations().add(fromOperation);
        AccountOperation toOperation = new AccountOperation();
        toOperation.setAmount(amount);
        toOperation.setOperationDate(System.currentTimeMillis());
        toOperation.setType(OperationTypes.MONEY_TRASNFER_TO_THIS_ACCOUNT_FROM_ANOTHER_ACCOUNT);
        toAccount.getOperations().add(toOperation);
    }

    /**
     * Seeds one client and one salary account. The client is saved and refreshed before the
     * account is created, so the account can point at a stored client.
     */
    @Override
    public void createTestClientsAndAccounts(){
        Client client1 = new Client();
        client1.setName("Jean");
        client1.setSurname("Exemple");
        client1.setEmail("client.test@mail.example");
        client1.setPhoneNumber(2064583565L);
        client1.setMobileNumber(2132642453L);
        client1.setAddresse("1 Rue de l'Exemple, Ville");
        // The deprecated Date constructor takes the year minus 1900 and a zero-based month, hence
        // the two subtractions.
        client1.setDateOfBirth(new Date( 1983 - 1900 , 3 - 1 , 22 ) );
        client1.setCreateDate(System.currentTimeMillis());

        clientDao.saveClient(client1);
        clientDao.refreshClient(client1);

        SalaryAccount sa = new SalaryAccount();
        sa.setBalance( 3400 );
        // setClient is what links the rows, because the accounts list on Client is the mappedBy
        // side. The account is saved through its own DAO rather than through the client's cascade.
        sa.setClient(client1);
        sa.setCompany("Last.fm");
        salaryAccountDao.saveSalaryAccount(sa);
        // Adding to the list only keeps the in-memory client consistent; it does not store the
        // link by itself.
        client1.getAccounts().add(sa);
        clientDao.refreshClient(client1);

    }
}
