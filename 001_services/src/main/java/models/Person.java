/*
 * Holds the columns shared by the person entities as a JPA mapped superclass. Each subclass gets
 * these columns in its own table, and Person is never queried on its own. Identity comes from the
 * database, and equality and hashing follow that id. Dates of creation and update are plain longs,
 * while the birth date is a SQL DATE.
 */
package models;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The fields shared by clients, employers and admins; equal when they have the same id.
 */
@MappedSuperclass
public abstract class Person implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The identity column fills this on insert. Before that, equals and hashCode treat the person
     * as having no identity.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;
    private String surname;
    private long IDN;
    private String email;
    private String addresse;
    private long phoneNumber;
    private long mobileNumber;
    /**
     * Write-only here: there is a setter but no getter in this class.
     */
    private String password;

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day set on dateOfBirth is
     * dropped on storage.
     */
    @Temporal(TemporalType.DATE)
    private Date dateOfBirth;

    private long createDate;
    private long updateDate;
    private int type;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public long getIDN() {
        return IDN;
    }

    public void setIDN(long IDN) {
        this.IDN = IDN;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddresse() {
        return addresse;
    }

    public void setAddresse(String addresse) {
        this.addresse = addresse;
    }

    public long getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(long phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(long mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        // Equal persons share a non-null id and so get the same hash. Every person without an id
        // hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        // getClass rather than instanceof, so two subclasses with the same id never compare equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        Person other = (Person) object;
        // False whenever this id is null, so no unsaved person matches another one.
        return id != null && id.equals(other.id);
    }
}
