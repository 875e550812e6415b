/*
 * Daily transfer limits as doubles: student 600, salary 800, investment 1000; retirement has no
 * entry.
 */
package constants;

public class OperationConstants {
    
    public final static double STUDENT_ACCOUNT_DAILY_TRANSFER_LIMIT = 600;
    public final static double SALARY_ACCOUNT_DAILY_TRANSFER_LIMIT = 800;
    public final static double INVESTMENT_ACCOUNT_DAILY_TRANSFER_LIMIT = 1000;
}
