/*
 * Stateless bean that implements AdminService by forwarding each call unchanged to the injected
 * AdminDao, with no checks or transformation of its own. Whatever the DAO returns is passed back
 * as is.
 */
package services.impl;

import dao.AdminDao;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import models.SystemAdmin;

import services.AdminService;

@Stateless
public class AdminServiceImpl implements AdminService {

    /**
     * Injected by the container; every method here depends on it being set.
     */
    @EJB
    private AdminDao adminDao;

    @Override
    public void saveAdmin(SystemAdmin systemAdmin) {
        adminDao.saveAdmin(systemAdmin);
    }

    @Override
    public void updateAdmin(SystemAdmin systemAdmin) {
        adminDao.updateAdmin(systemAdmin);
    }

    @Override
    public void refreshAdmin(SystemAdmin systemAdmin) {
        adminDao.refreshAdmin(systemAdmin);
    }

    @Override
    public void deleteAdmin(SystemAdmin systemAdmin) {
        adminDao.deleteAdmin(systemAdmin);
    }

    @Override
    public List<SystemAdmin> getAllAdmins() {
        return adminDao.findAllAdmin();
    }

    @Override
    public SystemAdmin getAdminById(long systemAdminId) {
        return adminDao.findAdminById(systemAdminId);
    }

    @Override
    public SystemAdmin getAdminByIdAndPassword(long adminId, String adminPassword) {
        // The password is forwarded exactly as given, and all matching is done in the DAO.
        return adminDao.findAdminByIdAndPassword(adminId,adminPassword);
    }
}
