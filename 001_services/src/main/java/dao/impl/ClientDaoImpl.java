package dao.impl;

import dao.ClientDao;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import models.Client;

/**
 * The Client DAO service implementation
 */
@Stateless
public class ClientDaoImpl implements ClientDao{

    @PersistenceContext(unitName = "Banque_de_la_Campagne_Sample_Team-ejbPU")
    private EntityManager em;

    /**
     * Persists a client to db
     * @param object to be persisted
     */
    public void persist(Object object) {
        em.persist(object);
    }

    /**
     * Saves a new client on db
     * @param client to be persisted
     */
    @Override
    public void saveClient(Client client) {
        if(client != null){
            persist(client);
        }
    }

    /**
     * Updates an existing client
     * @param client the client to be updated
     */
    @Override
    public void updateClient(Client client) {
        if(client != null){
            em.merge(client);
        }
    }

    /**
     * refreshes client with db content
     * @param client the client to refresh
     */
    @Override
    public void refreshClient(Client client) {
        if(client != null){
            em.refresh(client);
        }
    }

    /**
     * Removes the client from db
     * @param client the client to be deleted
     */
    @Override
    public void deleteClient(Client client) {
        if(client != null){
            em.remove(em.merge(client));
        }

    }

    /**
     * Retrieves all clients from db
     * @return List of clients
     */
    @Override
    public List<Client> findAllClients() {
        Query q = em.createNamedQuery("client.findAllClients");
        return q.getResultList();
    }

    /**
     * Retrieves a single client with the given id
     * @param clientId the id
     * @return a client object
     */
    @Override
    public Client findClientById(long clientId) {
        Query q = em.createNamedQuery("client.findClientById");
        q.setParameter("id", clientId);
        try{
            return (Client) q.getSingleResult();
        }catch (NoResultException nre){
            return null;
        }
    }

    /**
     * Retrieves clients from db by name
     * @param clientName: client name
     * @return client list
     */
    @Override
    public List<Client> findClientsByName(String clientName) {
        Query q = em.createNamedQuery("client.findClientByName");
        q.setParameter("name", "%"+clientName+"%");
        return q.getResultList();
    }

    /**
     * Retrieves clients from db by surname
     * @param clientSurname client surname
     * @return client list
     */
    @Override
    public List<Client> findClientsBySurname(String clientSurname) {
        Query q = em.createNamedQuery("client.findClientBySurname");
        q.setParameter("surname", "%"+clientSurname+"%");
        return q.getResultList();
    }

    /**
     * Retrieves a client from db by id and password
     * @param clientId client id
     * @param clientPassword client password
     * @return client
     */
    @Override
    public Client findClientByIdAndPassword(long clientId, String clientPassword) {
        Query q = em.createNamedQuery("client.findClientByIdAndPassword");
        q.setParameter("id", clientId);
        q.setParameter("password", clientPassword);
        try{
            return (Client) q.getSingleResult();
        }catch (NoResultException nre){
            return null;
        }
    }

    /**
     * Retrieves the client with the given identity number
     * @param clientIDN the client identity number
     * @return Client
     */
    @Override
    public Client findClientByIDN(long clientIDN) {
        Query q = em.createNamedQuery("client.findClientByIDN");
        q.setParameter("IDN", clientIDN);
        try{

            return (Client) q.getSingleResult();
        }catch (NoResultException nre){
            return null;
        }
    }
}
