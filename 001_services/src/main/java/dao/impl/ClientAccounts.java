/*
 * Keeps one list of accounts in a stateful session bean, so a list stored by setAccounts is what
 * later getAccounts calls on that bean return.
 */
package dao.impl;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateful;

import models.Account;

@Stateful
public class ClientAccounts {

    private List<Account> accounts = new ArrayList<>();
    private long clientId;

    public List<Account> getAccounts(long clientId){
        return accounts;
    }

    /**
     * Stores the caller's list object itself, not a copy, so the caller's later changes to that
     * list show through getAccounts.
     */
    public void setAccounts(long clientId, List<Account> accounts){
        this.accounts = accounts;
    }
}
