package dao.impl;

import dao.EmployerDao;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import models.Employer;

/**
 * Employer Dao Implementation
 */
@Stateless
public class EmployerDaoImpl implements EmployerDao {

    @PersistenceContext(unitName = "Banque_de_la_Campagne_Sample_Team-ejbPU")
    private EntityManager em;

    /**
     * persists On db new employer
     * @param employer the employer to save
     */
    @Override
    public void saveEmployer(Employer employer) {
        if(employer != null){
            employer.setCreateDate(System.currentTimeMillis());
            employer.setUpdateDate(System.currentTimeMillis());
            persist(employer);
        }
    }

    /**
     * Updates an existing employer
     * @param employer the existing employer
     */
    @Override
    public void updateEmployer(Employer employer) {
        if(employer != null){
            employer.setUpdateDate(System.currentTimeMillis());
            em.merge(employer);
        }
    }

    /**
     * Refresh an employer data with db data
     * @param employer the employer to refresh
     */
    @Override
    public void refreshEmployer(Employer employer) {
        if(employer != null){
            employer.setUpdateDate(System.currentTimeMillis());
            em.refresh(employer);
        }

    }

    /**
     * Deletes an employer from db
     * @param employer to delete
     */
    @Override
    public void deleteEmployer(Employer employer) {
        if(employer != null){
            employer.setUpdateDate(System.currentTimeMillis());
            em.remove(em.merge(employer));
        }
    }

    /**
     * Retrieves all employers from db
     * @return employer list
     */
    @Override
    public List<Employer> findAllEmployers() {
        Query query = em.createNamedQuery("employer.findAllEmployers");
        return query.getResultList();
    }

    /**
     * Retrieves an employer from db with the given id
     * @param employerId the id of the employer
     * @return the employer with the given id
     */
    @Override
    public Employer findEmployerById(long employerId) {
        Query query = em.createNamedQuery("employer.findEmployerById");
        query.setParameter("id", employerId);
        try {
            return (Employer) query.getSingleResult();
        } catch (NoResultException nre){
            return null;
        }
    }

    /**
     * Retrieves employers from db by name
     * @param employerName employer name
     * @return The employers matching the given name
     */
    @Override
    public List<Employer> findEmployersByName(String employerName) {
        Query q = em.createNamedQuery("employer.findEmployerByName");
        q.setParameter("name", "%"+employerName+"%");
        return q.getResultList();
    }

    /**
     * Retrieves employers from db by surname
     * @param employerSurname the surname
     * @return The employers matching the given surname
     */
    @Override
    public List<Employer> findEmployersBySurname(String employerSurname) {
        Query q = em.createNamedQuery("employer.findEmployerBySurname");
        q.setParameter("surname", "%"+employerSurname+"%");
        return q.getResultList();
    }

    /**
     * persist object db transaction
     * @param object data model to be persisted
     */
    public void persist(Object object) {
        em.persist(object);
    }

    /**
     * Retrieves an existing employer from db by id and password
     * @param employerId employer id
     * @param employerPassword employer password
     * @return an existing employer
     */
    @Override
    public Employer findEmployerByIdAndPassword(long employerId, String employerPassword) {
        Query q = em.createNamedQuery("employer.findEmployerByIdAndPassword");
        q.setParameter("id", employerId);
        q.setParameter("password",employerPassword);
        try {
            return (Employer) q.getSingleResult();
        } catch (NoResultException nre){
            return null;
        }

    }
}
