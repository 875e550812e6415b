package dao.impl;

import dao.AdminDao;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import models.SystemAdmin;

/**
 * The Admin DAO implementation
 */
@Stateless
public class AdminDaoImpl implements AdminDao {

    @PersistenceContext(unitName = "Banque_de_la_Campagne_Sample_Team-ejbPU")
    private EntityManager em;

    /**
     * saves an admin to db
     * @param systemAdmin to save/persist on db
     */
    @Override
    public void saveAdmin(SystemAdmin systemAdmin) {
        if(systemAdmin != null){
            systemAdmin.setCreateDate(System.currentTimeMillis());
            systemAdmin.setUpdateDate(System.currentTimeMillis());
            persist(systemAdmin);
        }
    }

    /**
     * Updates the given admin parameter
     * @param systemAdmin to update
     */
    @Override
    public void updateAdmin(SystemAdmin systemAdmin) {
        if(systemAdmin != null){
            systemAdmin.setUpdateDate(System.currentTimeMillis());
            em.merge(systemAdmin);
        }
    }

    /**
     * Refresh an admin with db data
     * @param systemAdmin to refresh
     */
    @Override
    public void refreshAdmin(SystemAdmin systemAdmin) {
        if(systemAdmin != null)
            em.refresh(systemAdmin);
    }

    /**
     * deletes an admin from db
     * @param systemAdmin the admin to delete
     */
    @Override
    public void deleteAdmin(SystemAdmin systemAdmin) {
        if(systemAdmin != null){
            em.remove(em.merge(systemAdmin));
        }
    }

    /**
     * find all admins from db
     * @return admin list
     */
    @Override
    public List<SystemAdmin> findAllAdmin() {
        Query q = em.createNamedQuery("admin.findAllAdmins");
        return q.getResultList();
    }

    /**
     * find an admin by the given id
     * @param systemAdminId the id searched
     * @return the admin with the given id
     */
    @Override
    public SystemAdmin findAdminById(long systemAdminId) {
        Query q = em.createNamedQuery("admin.findAdminById");
        q.setParameter("id", systemAdminId);
        try {
            return (SystemAdmin) q.getSingleResult();
        } catch (NoResultException nre){
            return null;
        }
    }

    /**
     * Persistence transaction
     * @param object to be persisted
     */
    public void persist(Object object) {
        em.persist(object);
    }

    /**
     * find admin by id and password
     * @param adminId admin id
     * @param adminPasword admin password
     * @return SystemAdmin
     */
    @Override
    public SystemAdmin findAdminByIdAndPassword(long adminId, String adminPasword) {
        Query q = em.createNamedQuery("admin.findAdminByIdAndPassword");
        q.setParameter("id", adminId);
        q.setParameter("password", adminPasword);
        try{
            return (SystemAdmin) q.getSingleResult();
        }catch (NoResultException nre){
            return null;
        }
    }
}
