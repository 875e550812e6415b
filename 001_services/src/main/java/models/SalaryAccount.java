/*
 * Salary account entity that adds the name of an employing company to the base account. Its named
 * queries return all rows or one row by id.
 */
package models;

import enums.AccountType;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
        @NamedQuery(name = "salaryAccount.findAllSalaryAccounts", query = "SELECT sa FROM SalaryAccount sa"),
        @NamedQuery(name = "salaryAccount.findSalaryAccountById", query = "SELECT sa FROM SalaryAccount sa WHERE sa.id = :id")})
public class SalaryAccount extends Account {

    private static final long serialVersionUID = 1L;

    private String Company;

    // Stamps code 4, so the type-code checks in moneyTransfer route this account to the salary
    // DAO.
    public SalaryAccount(){
        this.setAccountType(AccountType.SALARY.toInt());
    }


    public String getCompany() {
        return Company;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    @Override
    public String toString() {
        return "constants.SalaryAccount[id=" + getId() + "]";
    }
}
