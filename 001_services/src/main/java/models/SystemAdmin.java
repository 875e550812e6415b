/*
 * Administrator entity built on Employer, so it inherits the salary field. It has its own named
 * queries by id, or by id and password.
 */
package models;

import constants.PersonType;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
        @NamedQuery(name = "admin.findAllAdmins", query = "SELECT sa FROM SystemAdmin sa"),
        @NamedQuery(name = "admin.findAdminById", query = "SELECT sa FROM SystemAdmin sa WHERE sa.id = :id"),
        @NamedQuery(name = "admin.findAdminByIdAndPassword", query = "SELECT sa FROM SystemAdmin sa WHERE sa.id = :id AND sa.password = :password")})

public class SystemAdmin extends Employer {

    private static final long serialVersionUID = 1L;

    // Runs after Employer's constructor, so the type is first set to EMPLOYER and then overwritten
    // with ADMIN.
    public  SystemAdmin(){
        this.setType(PersonType.ADMIN);
    }
    @Override
    public String toString() {
        return "models.Admin[id=" + getId() + "]";
    }
}
