/*
 * English versions of the transfer messages, with one constant per case under the same names as in
 * ErrorMessages, so the two classes can be swapped constant for constant. Every string ends with a
 * space, so joining a message to further text keeps a blank between them. One entry reports
 * success; the others say why a transfer was refused, from identical accounts and non-positive
 * amounts to unknown account numbers and a balance that is too low.
 */
package constants;

public class ErrorMessagesEnglish {

    public final static String TRANSFER_IS_PERFORMED_SUCCESSFULLY = "Money transfer is performed successfully. ";
    public final static String TRANSFER_COULD_NOT_BE_PERFORMED = "Money Transfer couldn't be performed. ";
    public final static String TRANSFER_IS_NOT_POSSIBLE = "Transfer is not possible ";
    public final static String TRANSFER_ACCOUNTS_ARE_SAME = "Transfer accounts are same ! ";
    public final static String TRANSFER_AMOUNT_HAS_TO_BE_MORE_THAN_0 = "Transfer amount has to be more than 0 ! ";
    public final static String TRANSFER_FROM_ACCOUNT_DOES_NOT_EXIST = "The account for transferingr money from doesn't exist ! ";
    public final static String TRANSFER_TO_ACCOUNT_DOES_NOT_EXIST = "The account for transferring money to doesn't exist ! ";
    public final static String TRANSFER_AMOUNT_IS_MORE_THAN_ACCOUNT_BALANCE = "Transfer amount is more than the balance of from account ! ";
    
    /**
     * Each limit case appears once for student, once for salary and once for investment accounts,
     * and the text names the kind, so a caller must pick the constant for the account kind
     * involved.
     */
    public final static String TRANSFER_AMOUNT_EXCEEDS_DAILY_TRANSFER_LIMIT_OF_STUDENT_ACCOUNT = "Transfer amount exceeds the daily limit of a student account ";
    public final static String TRANSFER_AMOUNT_EXCEEDS_DAILY_TRANSFER_LIMIT_OF_SALARY_ACCOUNT = "Transfer amount exceeds the daily limit of a salary account ";
    public final static String TRANSFER_AMOUNT_EXCEEDS_DAILY_TRANSFER_LIMIT_OF_INVESTMENT_ACCOUNT = "Transfer amount exceeds the daily limit of a investment account ";
    
    /**
     * The already-exceeded texts and the will-exceed texts below differ in their advice: only the
     * second set suggests a lower amount.
     */
    public final static String TRANSFER_LIMIT_OF_STUDENT_ACCOUNT_IS_ALREADY_EXCEEDED = "Transfer limit of student account is already exceeded ";
    public final static String TRANSFER_LIMIT_OF_SALARY_ACCOUNT_IS_ALREADY_EXCEEDED = "Transfer limit of salary account is already exceeded ";
    public final static String TRANSFER_LIMIT_OF_INVESTMENT_ACCOUNT_IS_ALREADY_EXCEEDED = "Transfer limit of investment account is already exceeded ";
    
    public final static String TRANSFER_LIMIT_OF_STUDENT_ACCOUNT_WILL_EXCEED_WITH_THIS_AMOUNT = "Transfer limit of student account will exceed with this amount, try a lower transfer amount ";
    public final static String TRANSFER_LIMIT_OF_SALARY_ACCOUNT_WILL_EXCEED_WITH_THIS_AMOUNT = "Transfer limit of salary account will exceed with this amount, try a lower transfer amount ";
    public final static String TRANSFER_LIMIT_OF_INVESTMENT_ACCOUNT_WILL_EXCEED_WITH_THIS_AMOUNT = "Transfer limit of investment account will exceed with this amount, try a lower transfer amount ";
    
    
    

}
