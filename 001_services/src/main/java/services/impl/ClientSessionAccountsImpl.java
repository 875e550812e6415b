/*
 * Stateful bean that returns a client's accounts: the stored list when the id equals its clientId
 * field, otherwise the accounts of the client that ClientDao finds.
 */
package services.impl;

import dao.ClientDao;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateful;

import models.Account;
import models.Client;

import services.ClientSessionAccounts;

@Stateful
public class ClientSessionAccountsImpl implements ClientSessionAccounts {

	@EJB
	private ClientDao clientDao;
	private List<Account> clientAccounts;
	private long clientId;

	@Override
	public List<Account> getClientAccountsFromSession(long clientId) {
		if (this.clientId == clientId) {
			return clientAccounts;
		} else {
			Client client = clientDao.findClientById(clientId);
			if (client != null) {
				return client.getAccounts();
			} else {
				// An unknown id yields null rather than an empty list, so callers must check for
				// null.
				return null;
			}
		}
	}

}
