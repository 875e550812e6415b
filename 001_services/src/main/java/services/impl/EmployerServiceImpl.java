/*
 * Stateless session bean that hands each Employer operation straight to the injected EmployerDao
 * and adds no validation or transformation of its own, so what happens on null, duplicate or
 * missing employers is decided by the DAO.
 */
package services.impl;

import dao.EmployerDao;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import models.Employer;

import services.EmployerService;

@Stateless
public class EmployerServiceImpl implements EmployerService {

	/**
	 * The container fills this field before any business method is called.
	 */
	@EJB
	private EmployerDao employerDao;

	@Override
	public void saveEmployer(Employer employer) {
		employerDao.saveEmployer(employer);
	}

	@Override
	public void updateEmployer(Employer employer) {
		employerDao.updateEmployer(employer);
	}

	@Override
	public void refreshEmployer(Employer employer) {
		employerDao.refreshEmployer(employer);
	}

	@Override
	public void deleteEmployer(Employer employer) {
		employerDao.deleteEmployer(employer);
	}

	@Override
	public List<Employer> getAllEmployers() {
		return employerDao.findAllEmployers();
	}

	@Override
	public Employer getEmployerById(long employerId) {
		return employerDao.findEmployerById(employerId);
	}

	@Override
	public List<Employer> getEmployersByName(String employerName) {
		return employerDao.findEmployersByName(employerName);
	}

	@Override
	public List<Employer> getEmployersBySurname(String employerSurname) {
		return employerDao.findEmployersBySurname(employerSurname);
	}

	@Override
	public Employer getEmployerByIdAndPassword(long employerId,
			String employerPassword) {
		// The DAO matches the id and password together, and the result of a failed match is passed
		// back to the caller unchanged.
		return employerDao.findEmployerByIdAndPassword(employerId,
				employerPassword);
	}

}
