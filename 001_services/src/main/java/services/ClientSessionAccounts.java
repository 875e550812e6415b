/*
 * Contract for fetching the accounts that belong to a client, given the client's id.
 */
package services;

import java.util.List;

import models.Account;

public interface ClientSessionAccounts {
    List<Account> getClientAccountsFromSession(long clientId);
}
