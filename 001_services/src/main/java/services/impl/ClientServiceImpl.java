/*
 * Stateless bean that implements ClientService as a thin pass-through to the injected ClientDao.
 * Each method forwards its arguments unchanged and returns the DAO's result as is, so validation,
 * matching and null handling all live in the DAO.
 */
package services.impl;

import dao.ClientDao;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import models.Client;

import services.ClientService;

@Stateless
public class ClientServiceImpl implements ClientService {

    @EJB
    private ClientDao clientDao;

    @Override
    public void saveClient(Client client) {
        clientDao.saveClient(client);
    }

    @Override
    public void updateClient(Client client) {
        clientDao.updateClient(client);
    }

    @Override
    public void refreshClient(Client client) {
        clientDao.refreshClient(client);
    }

    @Override
    public void deleteClient(Client client) {
        clientDao.deleteClient(client);
    }

    @Override
    public List<Client> getAllClients() {
        return clientDao.findAllClients();
    }

    @Override
    public Client getClientById(long clientId) {
        return clientDao.findClientById(clientId);
    }

    @Override
    public List<Client> getClientsByName(String clientName) {
        return clientDao.findClientsByName(clientName);
    }

    @Override
    public List<Client> getClientsBySurname(String clientSurname) {
        return clientDao.findClientsBySurname(clientSurname);
    }

    @Override
    public Client getClientByIdAndPassword(long clientId, String clientPassword) {
        // Both the id and the password go to the DAO as given; this layer does no comparison of
        // its own.
        return clientDao.findClientByIdAndPassword(clientId,clientPassword);
    }

    @Override
    public Client getClientByIDN(long clientIDN) {
        // The IDN is a long here and goes to the DAO's IDN lookup, which is separate from the id
        // lookup above.
        return clientDao.findClientByIDN(clientIDN);
    }
}
