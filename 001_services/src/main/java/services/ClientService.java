/*
 * Local EJB contract for client persistence and lookups. The by-name and by-surname calls return
 * lists, while the id, IDN and id-with-password lookups return a single client.
 */
package services;

import java.util.List;

import javax.ejb.Local;

import models.Client;

@Local
public interface ClientService {

    void saveClient(Client client);

    void updateClient(Client client);

    void refreshClient(Client client);

    void deleteClient(Client client);

    List<Client> getAllClients();

    Client getClientById(long clientId);

    Client getClientByIDN(long clientIDN);

    List<Client> getClientsByName(String ClientName);

    List<Client> getClientsBySurname(String clientSurname);

    Client getClientByIdAndPassword(long clientId, String clientPassword);

}
