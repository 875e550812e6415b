/*
 * A JPA entity for a student account that adds a student number and a school name to Account. Its
 * constructor stamps the student type code, so every instance carries it.
 */
package models;

import enums.AccountType;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
        // Unlike Account's queries, these return only StudentAccount rows.
        @NamedQuery(name = "studentAccount.findAllStudentAccounts", query = "SELECT sa FROM StudentAccount sa"),
        @NamedQuery(name = "studentAccount.findStudentAccountById", query = "SELECT sa FROM StudentAccount sa WHERE sa.id = :id")})
public class StudentAccount extends Account {

    private static final long serialVersionUID = 1L;

    private long studentId;
    private String schoolName;

    // Also runs when JPA instantiates the entity, but the loaded accountType column then
    // overwrites the preset code.
    public StudentAccount(){
        setAccountType(AccountType.STUDENT.toInt());
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    @Override
    public String toString() {
        // Shows only the id, which stays null before persist.
        return "models.StudentAccount[id=" + getId() + "]";
    }
}
