/*
 * JPA entity for an employee-type person with a salary, plus named queries by id, exact name,
 * exact surname, or id and password. Unlike the Client queries, these use = rather than LIKE.
 */
package models;

import constants.PersonType;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
        @NamedQuery(name = "employer.findAllEmployers", query = "SELECT em FROM Employer em"),
        @NamedQuery(name = "employer.findEmployerById", query = "SELECT em FROM Employer em WHERE em.id = :id"),
        @NamedQuery(name = "employer.findEmployerByName", query = "SELECT em FROM Employer em WHERE em.name = :name"),
        @NamedQuery(name = "employer.findEmployerBySurname", query = "SELECT em FROM Employer em WHERE em.surname = :surname"),
        @NamedQuery(name = "employer.findEmployerByIdAndPassword", query = "SELECT em FROM Employer em WHERE em.id = :id AND em.password = :password")})
public class Employer extends Person {

    private static final long serialVersionUID = 1L;
    private  long   salary;


    // Sets the type on every new instance. SystemAdmin's constructor runs after this one and
    // replaces the value.
    public  Employer(){
        this.setType(PersonType.EMPLOYER);
    }

    public long getSalary() {
        return salary;
    }

    public void setSalary(long salary) {
        this.salary = salary;
    }

    @Override
    public String toString() {
        return "models.Employer[id=" + getId() + "]";
    }
}
