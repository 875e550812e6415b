/*
 * Local EJB interface for employer persistence, listing, and lookup by id, by id with password, or
 * by name or surname.
 */
package dao;

import java.util.List;

import javax.ejb.Local;

import models.Employer;

@Local
public interface EmployerDao {

    void saveEmployer(Employer employer);

    void updateEmployer(Employer employerToUpdate);

    void refreshEmployer(Employer employer);

    void deleteEmployer(Employer employerToDelete);

    List<Employer> findAllEmployers();

    Employer findEmployerById(long id);

    /**
     * Name searches return lists, as more than one employer can match.
     */
    List<Employer> findEmployersByName(String name);

    List<Employer> findEmployersBySurname(String surname);

    Employer findEmployerByIdAndPassword(long id, String password);

}
