/*
 * Local EJB contract for employee persistence and for lookups by id, name, surname, or id and
 * password. The name and surname lookups return lists, since several employees may match.
 */
package services;

import java.util.List;

import javax.ejb.Local;

import models.Employer;

@Local
public interface EmployerService {

    void saveEmployer(Employer employer);

    void updateEmployer(Employer employer);

    void refreshEmployer(Employer employer);

    void deleteEmployer(Employer employer);

    List<Employer> getAllEmployers();

    Employer getEmployerById(long employerId);

    List<Employer> getEmployersByName(String employerName);

    List<Employer> getEmployersBySurname(String employerSurname);

    Employer getEmployerByIdAndPassword(long employerId, String clientPassword);
}
