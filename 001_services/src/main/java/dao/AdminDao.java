/*
 * Local EJB interface for saving, updating, reloading, deleting and listing system administrators,
 * and for finding one by id alone or by id with password.
 */
package dao;

import java.util.List;

import javax.ejb.Local;

import models.SystemAdmin;

@Local
public interface AdminDao {

    void saveAdmin(SystemAdmin admin);

    void updateAdmin(SystemAdmin admin);

    void refreshAdmin(SystemAdmin admin);

    void deleteAdmin(SystemAdmin admin);

    List<SystemAdmin> findAllAdmin();

    SystemAdmin findAdminById(long id);

    SystemAdmin findAdminByIdAndPassword(long id, String password);

}
