/*
 * Integer role codes, not consecutive: admin 2, client 4, employer 6.
 */
package constants;

public class PersonType {
    
    public final static int CLIENT = 4;
    public final static int EMPLOYER = 6;
    public final static int ADMIN = 2;
    
}
