/*
 * Investment account entity that adds an integer interest rate, stored in the interest_rate
 * column. Its named queries return all rows or one row by id.
 */
package models;

import enums.AccountType;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
        @NamedQuery(name = "investmentAccount.findAllInvestmentAccounts", query = "SELECT ia FROM InvestmentAccount ia"),
        @NamedQuery(name = "investmentAccount.findInvestmentAccountById", query = "SELECT ia FROM InvestmentAccount ia WHERE ia.id = :id")})
public class InvestmentAccount extends Account {

    private static final long serialVersionUID = 1L;

    @Column(name = "interest_rate")
    private int interestRate;

    // Stamps code 1 as the account type. moneyTransfer compares getAccountType against these codes
    // to choose the typed DAO.
    public InvestmentAccount(){
        setAccountType(AccountType.INVESTMENT.toInt());
    }

    public int getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(int interestRate) {
        this.interestRate = interestRate;
    }

    @Override
    public String toString() {
        return "models.InvestmentAccount[id=" + getId() + "]";
    }
}
