/*
 * Integer codes for four account kinds: investment 1, student 2, retirement 3, salary 4.
 */
package constants;

public class AccountType {

    public final static int INVESTMENT = 1;
    public final static int STUDENT = 2;
    public final static int RETIREMENT = 3;
    public final static int SALARY = 4;
}
