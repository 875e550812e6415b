/*
 * Local EJB interface for client persistence and for lookup by id, by a separate IDN number, or by
 * id with password.
 */
package dao;

import java.util.List;

import javax.ejb.Local;

import models.Client;

@Local
public interface ClientDao {

    void saveClient(Client client);

    void updateClient(Client client);

    void refreshClient(Client client);

    void deleteClient(Client client);

    List<Client> findAllClients();

    Client findClientById(long id);

    Client findClientByIDN(long idn);

    /**
     * Name and surname lookups return lists, since several clients can match.
     */
    List<Client> findClientsByName(String name);

    List<Client> findClientsBySurname(String surname);

    Client findClientByIdAndPassword(long id, String password);

}
