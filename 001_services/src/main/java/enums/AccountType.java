/*
 * Maps each account kind to a fixed int code stored on accounts, and converts codes back. fromInt
 * and the account constructors depend on these numbers staying unchanged.
 */
package enums;

public enum AccountType {
    INVESTMENT (1),
    STUDENT (2),
    RETIREMENT (3),
    SALARY (4);

    private  int value;
    AccountType(int val) { value = val; }
    public int toInt(){ return value; }
    public static AccountType fromInt(int val){
        switch(val)
        {
            case 1:
                return  AccountType.INVESTMENT;
            case 2:
                return  AccountType.STUDENT;
            case 3:
                return  AccountType.RETIREMENT;
            case 4:
                return AccountType.SALARY;
            // Any code outside 1 to 4, such as 0 or 5, falls back to INVESTMENT.
            default:
                return  AccountType.INVESTMENT;
        }
    }
    @Override
    public String toString() {
        return value + " " ;
    }

    public int getValue() {
        return value;
    }
}
