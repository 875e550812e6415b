/*
 * Local EJB contract for saving, updating, refreshing and deleting administrators, and for finding
 * all of them, one by id, or one by id with a password.
 */
package services;

import java.util.List;

import javax.ejb.Local;

import models.SystemAdmin;

@Local
public interface AdminService {

    void saveAdmin(SystemAdmin systemAdmin);

    void updateAdmin(SystemAdmin systemAdmin);

    void refreshAdmin(SystemAdmin systemAdmin);

    void deleteAdmin(SystemAdmin systemAdmin);

    List<SystemAdmin> getAllAdmins();

    SystemAdmin getAdminById(long adminId);

    SystemAdmin getAdminByIdAndPassword(long adminId, String adminPassword);
}
