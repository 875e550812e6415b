/*
 * Integer codes for account operations: 134 to 137 for transfers out and in, deposits and
 * withdrawals, and 361 to 363 for creating student, salary and investment accounts.
 */
package constants;

public class OperationTypes {

    public final static int MONEY_TRANSFER_FROM_THIS_ACCOUNT_TO_ANOTHER_ACCOUNT = 134;
    public final static int MONEY_TRASNFER_TO_THIS_ACCOUNT_FROM_ANOTHER_ACCOUNT = 135;
    public final static int ADD_MONEY_TO_ACCOUNT = 136;
    public final static int WITHDRAW_MONEY_FROM_THIS_ACCOUNT = 137;
    public final static int CREATE_STUDENT_ACCOUNT = 361;
    public final static int CREATE_SALARY_ACCOUNT = 362;
    public final static int CREATE_INVESTMENT_ACCOUNT= 363;

}
