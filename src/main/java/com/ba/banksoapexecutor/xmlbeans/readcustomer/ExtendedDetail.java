/*
 * Carries a customer's extended personal, contact, tax and financial details as a mutable bean
 * that can also be bound as its own XML root element. Text fields stay null until set, while the
 * dependents count and the three money amounts are primitives that read 0 or 0.0 when never set,
 * so a missing value and a real zero look the same. Each amount keeps its currency in a separate
 * string, and nothing ties the two together. Equality, hashing and the text form cover all
 * nineteen fields in a fixed order, and equals and hashCode compare the doubles the same way so
 * that they stay consistent with each other.
 */
package com.ba.banksoapexecutor.xmlbeans.readcustomer;

import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Lets JAXB marshal or unmarshal an instance on its own as a document root element named
 * extendedDetail.
 */
@XmlRootElement(name = "extendedDetail")

public class ExtendedDetail {
    private String emailAddress1;
    private String emailAddress2;
    private String mobilePhoneNo;
    private String homePhoneNo;
    private String businessPhoneNo;
    /**
     * Kept as plain text; nothing here parses it or checks its format, so any date comparison or
     * ordering has to parse it first.
     */
    private String dateOfBirth;
    private String placeOfBirth;
    private String countryOfBirth;
    private String previousName;
    /**
     * A primitive int, so an unset or missing value reads as 0 and no range check here stops a
     * negative count.
     */
    private int noOfDependents;
    /**
     * Nested object that stays null until set; equals, hashCode and toString reach into it only
     * through its own methods.
     */
    private IdentificationDtls identificationDtls;
    private String taxIdentificationNo;
    private String taxResidenceCountry;
    /**
     * Amount held as a binary double and paired with salaryCcy; it reads 0.0 when unset, and
     * values such as 0.1 are not stored exactly, so sums of these amounts can pick up rounding
     * error.
     */
    private double salary;
    private String salaryCcy;
    /**
     * Same pattern as salary: a double amount, 0.0 when unset, with its currency kept in
     * rentMortgageCcy.
     */
    private double rentMortgage;
    private String rentMortgageCcy;
    /**
     * Same pattern again, with its currency kept in otherExpensesCcy.
     */
    private double otherExpenses;
    private String otherExpensesCcy;


    public String getEmailAddress1() {
        return emailAddress1;
    }

    public String getEmailAddress2() {
        return emailAddress2;
    }

    public String getMobilePhoneNo() {
        return mobilePhoneNo;
    }

    public String getHomePhoneNo() {
        return homePhoneNo;
    }

    public String getBusinessPhoneNo() {
        return businessPhoneNo;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getCountryOfBirth() {
        return countryOfBirth;
    }

    public String getPreviousName() {
        return previousName;
    }

    /**
     * Gives 0 both for a customer with no dependents and for a value that was never set.
     */
    public int getNoOfDependents() {
        return noOfDependents;
    }

    /**
     * Hands back the stored nested object itself, so changes made through it alter this instance
     * and its hash.
     */
    public IdentificationDtls getIdentificationDtls() {
        return identificationDtls;
    }

    public String getTaxIdentificationNo() {
        return taxIdentificationNo;
    }

    public String getTaxResidenceCountry() {
        return taxResidenceCountry;
    }

    public double getSalary() {
        return salary;
    }

    public String getSalaryCcy() {
        return salaryCcy;
    }

    public double getRentMortgage() {
        return rentMortgage;
    }

    public String getRentMortgageCcy() {
        return rentMortgageCcy;
    }

    public double getOtherExpenses() {
        return otherExpenses;
    }

    public String getOtherExpensesCcy() {
        return otherExpensesCcy;
    }

    public void setEmailAddress1(final String emailAddress1) {
        this.emailAddress1 = emailAddress1;
    }

    public void setEmailAddress2(final String emailAddress2) {
        this.emailAddress2 = emailAddress2;
    }

    public void setMobilePhoneNo(final String mobilePhoneNo) {
        this.mobilePhoneNo = mobilePhoneNo;
    }

    public void setHomePhoneNo(final String homePhoneNo) {
        this.homePhoneNo = homePhoneNo;
    }

    public void setBusinessPhoneNo(final String businessPhoneNo) {
        this.businessPhoneNo = businessPhoneNo;
    }

    public void setDateOfBirth(final String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setPlaceOfBirth(final String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setCountryOfBirth(final String countryOfBirth) {
        this.countryOfBirth = countryOfBirth;
    }

    public void setPreviousName(final String previousName) {
        this.previousName = previousName;
    }

    /**
     * Stores the value as given, with no check that it is zero or more.
     */
    public void setNoOfDependents(final int noOfDependents) {
        this.noOfDependents = noOfDependents;
    }

    /**
     * Keeps the reference passed in, so later changes to that object show up in this one too.
     */
    public void setIdentificationDtls(final IdentificationDtls identificationDtls) {
        this.identificationDtls = identificationDtls;
    }

    public void setTaxIdentificationNo(final String taxIdentificationNo) {
        this.taxIdentificationNo = taxIdentificationNo;
    }

    public void setTaxResidenceCountry(final String taxResidenceCountry) {
        this.taxResidenceCountry = taxResidenceCountry;
    }

    /**
     * Accepts any double, including negative values and NaN; two NaN salaries still count as equal
     * under equals below.
     */
    public void setSalary(final double salary) {
        this.salary = salary;
    }

    public void setSalaryCcy(final String salaryCcy) {
        this.salaryCcy = salaryCcy;
    }

    public void setRentMortgage(final double rentMortgage) {
        this.rentMortgage = rentMortgage;
    }

    public void setRentMortgageCcy(final String rentMortgageCcy) {
        this.rentMortgageCcy = rentMortgageCcy;
    }

    public void setOtherExpenses(final double otherExpenses) {
        this.otherExpenses = otherExpenses;
    }

    public void setOtherExpensesCcy(final String otherExpensesCcy) {
        this.otherExpensesCcy = otherExpensesCcy;
    }

    /**
     * Returns false at the first difference: identity shortcut, type check, canEqual check, then
     * the four primitive fields, then each object field with null matching only null.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ExtendedDetail)) return false;
        final ExtendedDetail other = (ExtendedDetail) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse equality in both directions and keep equals symmetric.
        if (!other.canEqual(this)) return false;
        // Primitive fields are checked first because they need no null handling and are cheap to
        // compare.
        if (this.getNoOfDependents() != other.getNoOfDependents()) return false;
        // Double.compare instead of == makes two NaN amounts equal and 0.0 different from -0.0,
        // matching the bit patterns hashed in hashCode; a salary of 0.0 against -0.0 therefore
        // returns false here.
        if (Double.compare(this.getSalary(), other.getSalary()) != 0) return false;
        if (Double.compare(this.getRentMortgage(), other.getRentMortgage()) != 0) return false;
        if (Double.compare(this.getOtherExpenses(), other.getOtherExpenses()) != 0) return false;
        final Object this$emailAddress1 = this.getEmailAddress1();
        final Object other$emailAddress1 = other.getEmailAddress1();
        if (this$emailAddress1 == null ? other$emailAddress1 != null : !this$emailAddress1.equals(other$emailAddress1))
            return false;
        final Object this$emailAddress2 = this.getEmailAddress2();
        final Object other$emailAddress2 = other.getEmailAddress2();
        if (this$emailAddress2 == null ? other$emailAddress2 != null : !this$emailAddress2.equals(other$emailAddress2))
            return false;
        final Object this$mobilePhoneNo = this.getMobilePhoneNo();
        final Object other$mobilePhoneNo = other.getMobilePhoneNo();
        if (this$mobilePhoneNo == null ? other$mobilePhoneNo != null : !this$mobilePhoneNo.equals(other$mobilePhoneNo))
            return false;
        final Object this$homePhoneNo = this.getHomePhoneNo();
        final Object other$homePhoneNo = other.getHomePhoneNo();
        if (this$homePhoneNo == null ? other$homePhoneNo != null : !this$homePhoneNo.equals(other$homePhoneNo))
            return false;
        final Object this$businessPhoneNo = this.getBusinessPhoneNo();
        final Object other$businessPhoneNo = other.getBusinessPhoneNo();
        if (this$businessPhoneNo == null ? other$businessPhoneNo != null : !this$businessPhoneNo.equals(other$businessPhoneNo))
            return false;
        final Object this$dateOfBirth = this.getDateOfBirth();
        final Object other$dateOfBirth = other.getDateOfBirth();
        if (this$dateOfBirth == null ? other$dateOfBirth != null : !this$dateOfBirth.equals(other$dateOfBirth))
            return false;
        final Object this$placeOfBirth = this.getPlaceOfBirth();
        final Object other$placeOfBirth = other.getPlaceOfBirth();
        if (this$placeOfBirth == null ? other$placeOfBirth != null : !this$placeOfBirth.equals(other$placeOfBirth))
            return false;
        final Object this$countryOfBirth = this.getCountryOfBirth();
        final Object other$countryOfBirth = other.getCountryOfBirth();
        if (this$countryOfBirth == null ? other$countryOfBirth != null : !this$countryOfBirth.equals(other$countryOfBirth))
            return false;
        final Object this$previousName = this.getPreviousName();
        final Object other$previousName = other.getPreviousName();
        if (this$previousName == null ? other$previousName != null : !this$previousName.equals(other$previousName))
            return false;
        final Object this$identificationDtls = this.getIdentificationDtls();
        final Object other$identificationDtls = other.getIdentificationDtls();
        // Delegates to IdentificationDtls.equals, so equality of the nested details is whatever
        // that type defines.
        if (this$identificationDtls == null ? other$identificationDtls != null : !this$identificationDtls.equals(other$identificationDtls))
            return false;
        final Object this$taxIdentificationNo = this.getTaxIdentificationNo();
        final Object other$taxIdentificationNo = other.getTaxIdentificationNo();
        if (this$taxIdentificationNo == null ? other$taxIdentificationNo != null : !this$taxIdentificationNo.equals(other$taxIdentificationNo))
            return false;
        final Object this$taxResidenceCountry = this.getTaxResidenceCountry();
        final Object other$taxResidenceCountry = other.getTaxResidenceCountry();
        if (this$taxResidenceCountry == null ? other$taxResidenceCountry != null : !this$taxResidenceCountry.equals(other$taxResidenceCountry))
            return false;
        final Object this$salaryCcy = this.getSalaryCcy();
        final Object other$salaryCcy = other.getSalaryCcy();
        if (this$salaryCcy == null ? other$salaryCcy != null : !this$salaryCcy.equals(other$salaryCcy))
            return false;
        final Object this$rentMortgageCcy = this.getRentMortgageCcy();
        final Object other$rentMortgageCcy = other.getRentMortgageCcy();
        if (this$rentMortgageCcy == null ? other$rentMortgageCcy != null : !this$rentMortgageCcy.equals(other$rentMortgageCcy))
            return false;
        final Object this$otherExpensesCcy = this.getOtherExpensesCcy();
        final Object other$otherExpensesCcy = other.getOtherExpensesCcy();
        if (this$otherExpensesCcy == null ? other$otherExpensesCcy != null : !this$otherExpensesCcy.equals(other$otherExpensesCcy))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields overrides this to accept only its own type, so its instances and
     * plain ExtendedDetail objects do not compare equal either way.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ExtendedDetail;
    }

    /**
     * Starts at 1 and, for each of the nineteen fields in the same order as equals, multiplies by
     * 59 and adds that field's hash, with 43 standing in for a null object field; int overflow
     * simply wraps around.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The int is added as it is, so 3 dependents adds 3 at this step.
        result = result * PRIME + this.getNoOfDependents();
        final long $salary = Double.doubleToLongBits(this.getSalary());
        // Folds the 64-bit pattern of the double into an int by XOR-ing its high half into its low
        // half; salary 1.0 has bits 0x3FF0000000000000, which fold to 0x3FF00000 (1072693248),
        // while 0.0 folds to 0.
        result = result * PRIME + (int) ($salary >>> 32 ^ $salary);
        final long $rentMortgage = Double.doubleToLongBits(this.getRentMortgage());
        result = result * PRIME + (int) ($rentMortgage >>> 32 ^ $rentMortgage);
        final long $otherExpenses = Double.doubleToLongBits(this.getOtherExpenses());
        result = result * PRIME + (int) ($otherExpenses >>> 32 ^ $otherExpenses);
        final Object $emailAddress1 = this.getEmailAddress1();
        result = result * PRIME + ($emailAddress1 == null ? 43 : $emailAddress1.hashCode());
        final Object $emailAddress2 = this.getEmailAddress2();
        result = result * PRIME + ($emailAddress2 == null ? 43 : $emailAddress2.hashCode());
        final Object $mobilePhoneNo = this.getMobilePhoneNo();
        result = result * PRIME + ($mobilePhoneNo == null ? 43 : $mobilePhoneNo.hashCode());
        final Object $homePhoneNo = this.getHomePhoneNo();
        result = result * PRIME + ($homePhoneNo == null ? 43 : $homePhoneNo.hashCode());
        final Object $businessPhoneNo = this.getBusinessPhoneNo();
        result = result * PRIME + ($businessPhoneNo == null ? 43 : $businessPhoneNo.hashCode());
        final Object $dateOfBirth = this.getDateOfBirth();
        result = result * PRIME + ($dateOfBirth == null ? 43 : $dateOfBirth.hashCode());
        final Object $placeOfBirth = this.getPlaceOfBirth();
        result = result * PRIME + ($placeOfBirth == null ? 43 : $placeOfBirth.hashCode());
        final Object $countryOfBirth = this.getCountryOfBirth();
        result = result * PRIME + ($countryOfBirth == null ? 43 : $countryOfBirth.hashCode());
        final Object $previousName = this.getPreviousName();
        result = result * PRIME + ($previousName == null ? 43 : $previousName.hashCode());
        final Object $identificationDtls = this.getIdentificationDtls();
        // Relies on IdentificationDtls.hashCode, which has to agree with that type's equals for
        // this hash to agree with equals above.
        result = result * PRIME + ($identificationDtls == null ? 43 : $identificationDtls.hashCode());
        final Object $taxIdentificationNo = this.getTaxIdentificationNo();
        result = result * PRIME + ($taxIdentificationNo == null ? 43 : $taxIdentificationNo.hashCode());
        final Object $taxResidenceCountry = this.getTaxResidenceCountry();
        result = result * PRIME + ($taxResidenceCountry == null ? 43 : $taxResidenceCountry.hashCode());
        final Object $salaryCcy = this.getSalaryCcy();
        result = result * PRIME + ($salaryCcy == null ? 43 : $salaryCcy.hashCode());
        final Object $rentMortgageCcy = this.getRentMortgageCcy();
        result = result * PRIME + ($rentMortgageCcy == null ? 43 : $rentMortgageCcy.hashCode());
        final Object $otherExpensesCcy = this.getOtherExpensesCcy();
        result = result * PRIME + ($otherExpensesCcy == null ? 43 : $otherExpensesCcy.hashCode());
        return result;
    }

    /**
     * Lists all nineteen fields in declaration order; null fields print as null, amounts print in
     * Double.toString form such as 1500.0, and identificationDtls prints through its own toString.
     */
    public String toString() {
        return "ExtendedDetail(emailAddress1=" + this.getEmailAddress1() + ", emailAddress2=" + this.getEmailAddress2() + ", mobilePhoneNo=" + this.getMobilePhoneNo() + ", homePhoneNo=" + this.getHomePhoneNo() + ", businessPhoneNo=" + this.getBusinessPhoneNo() + ", dateOfBirth=" + this.getDateOfBirth() + ", placeOfBirth=" + this.getPlaceOfBirth() + ", countryOfBirth=" + this.getCountryOfBirth() + ", previousName=" + this.getPreviousName() + ", noOfDependents=" + this.getNoOfDependents() + ", identificationDtls=" + this.getIdentificationDtls() + ", taxIdentificationNo=" + this.getTaxIdentificationNo() + ", taxResidenceCountry=" + this.getTaxResidenceCountry() + ", salary=" + this.getSalary() + ", salaryCcy=" + this.getSalaryCcy() + ", rentMortgage=" + this.getRentMortgage() + ", rentMortgageCcy=" + this.getRentMortgageCcy() + ", otherExpenses=" + this.getOtherExpenses() + ", otherExpensesCcy=" + this.getOtherExpensesCcy() + ")";
    }
}
