/*
 * Maps one account movement as a JPA entity: an amount, a date stored as a long and a numeric type
 * code. It has no back reference, so the link to its account is held only by Account's operations
 * list.
 */
package models;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * One movement on an account; type holds a code of constants.OperationTypes.
 */
@Entity
public class AccountOperation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database-assigned identity. There is no getter, so callers reach operations only through
     * their account.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private double amount;
    private long operationDate;
    private int type;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(long operationDate) {
        this.operationDate = operationDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
