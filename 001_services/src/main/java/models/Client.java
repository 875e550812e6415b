/*
 * JPA entity for a client-type person that owns a list of accounts. It declares the named JPQL
 * queries that find clients by id, IDN, name, surname, or id plus password. The name and surname
 * queries use LIKE, so any wildcards come from the bound value.
 */
package models;

import constants.PersonType;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

@Entity
@NamedQueries({
        @NamedQuery(name = "client.findAllClients", query = "SELECT c FROM Client c"),
        @NamedQuery(name = "client.findClientById", query = "SELECT c FROM Client c WHERE c.id = :id"),
        @NamedQuery(name = "client.findClientByIDN", query = "SELECT c FROM Client c WHERE c.IDN = :IDN"),
        @NamedQuery(name = "client.findClientByName", query = "SELECT c FROM Client c WHERE c.name LIKE :name"),
        @NamedQuery(name = "client.findClientBySurname", query = "SELECT c FROM Client c WHERE c.surname LIKE :surname"),
        @NamedQuery(name = "client.findClientByIdAndPassword", query = "SELECT c FROM Client c WHERE c.id = :id AND c.password = :password")})

public class Client extends Person {

    private static final long serialVersionUID = 1L;

    // mappedBy makes the client field on Account own the link. Cascade ALL carries persist, merge
    // and remove through to the accounts, and EAGER loads them together with the client.
    @OneToMany(mappedBy = "client", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private List<Account> accounts = new ArrayList<>();

    public  Client(){
        this.setType(PersonType.CLIENT);
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    @Override
    public String toString() {
        return "models.Client[id=" + getId() + "]";
    }
}
