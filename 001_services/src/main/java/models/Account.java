/*
 * Maps a bank account as a JPA entity with its balance, numeric account type, creation and update
 * stamps, owning client and list of operations. StudentAccount extends it. The list of operations
 * cascades every persistence action from the account.
 */
package models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

/**
 * The base of every account; accountType holds a code of enums.AccountType.
 */
@Entity
@NamedQueries({
        // JPQL queries are polymorphic, so this one also returns subclass rows such as
        // StudentAccount.
        @NamedQuery(name = "account.findAllAccounts", query = "SELECT a FROM Account a"),
        @NamedQuery(name = "account.findAccountById", query = "SELECT a FROM Account a WHERE a.id = :id")})
public class Account implements Serializable {

    private static final long serialVersionUID = 1L;

    // With IDENTITY the database assigns the id on insert, so it stays null until the account is
    // persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private double balance;
    private int accountType;
    private long createDate;
    private long updateDate;

    @ManyToOne
    private Client client;

    // CascadeType.ALL carries persist, merge and remove from the account to its operations. EAGER
    // loads them together with the account.
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private List<AccountOperation> operations = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    // Returns the field itself, so an operation added here is saved when the account is merged,
    // through the cascade.
    public List<AccountOperation> getOperations() {
        return operations;
    }
}
