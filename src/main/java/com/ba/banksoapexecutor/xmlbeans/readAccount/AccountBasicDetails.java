/*
 * Describes an account's identity and ownership: names, currency, type, owning application,
 * structure, joint flag, relationship code and a nested CustomerId. Every getter carries
 * @XmlElement with a name equal to its element, and each setter pairs with its getter to form the
 * bound property. No namespace is given on these elements, unlike in CustomerDetails.
 */
package com.ba.banksoapexecutor.xmlbeans.readAccount;

import jakarta.xml.bind.annotation.XmlElement;

public class AccountBasicDetails {

    private String accountShortName;

    private String accountShortNameArabic;

    private String accountCurrency;

    private String currencyEditCode;

    private String accountType;

    private String accountTypeDescription;

    private String owningApplication;

    private String accountStructure;

    /**
     * Primitive boolean, so a missing element unmarshals as false rather than null, and such an
     * account cannot be told apart from a non-joint one.
     */
    private boolean isJointAccount;

    /**
     * Parsed through CustomerId's own field-based mapping, which orders customerRef before
     * custRefType.
     */
    private CustomerId customerId;

    private String relationshipCode;


    /**
     * Annotations sit on the getters only, so the private fields are not bound a second time.
     */
    @XmlElement(name = "accountShortName")
    public String getAccountShortName() {
        return accountShortName;
    }

    public void setAccountShortName(String accountShortName) {
        this.accountShortName = accountShortName;
    }

    @XmlElement(name = "accountShortNameArabic")
    public String getAccountShortNameArabic() {
        return accountShortNameArabic;
    }

    public void setAccountShortNameArabic(String accountShortNameArabic) {
        this.accountShortNameArabic = accountShortNameArabic;
    }

    @XmlElement(name = "accountCurrency")
    public String getAccountCurrency() {
        return accountCurrency;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    @XmlElement(name = "currencyEditCode")
    public String getCurrencyEditCode() {
        return currencyEditCode;
    }

    public void setCurrencyEditCode(String currencyEditCode) {
        this.currencyEditCode = currencyEditCode;
    }

    @XmlElement(name = "accountType")
    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    @XmlElement(name = "accountTypeDescription")
    public String getAccountTypeDescription() {
        return accountTypeDescription;
    }

    public void setAccountTypeDescription(String accountTypeDescription) {
        this.accountTypeDescription = accountTypeDescription;
    }

    @XmlElement(name = "owningApplication")
    public String getOwningApplication() {
        return owningApplication;
    }

    public void setOwningApplication(String owningApplication) {
        this.owningApplication = owningApplication;
    }

    @XmlElement(name = "accountStructure")
    public String getAccountStructure() {
        return accountStructure;
    }

    public void setAccountStructure(String accountStructure) {
        this.accountStructure = accountStructure;
    }

    /**
     * The bean property here is jointAccount, derived from isJointAccount() and setJointAccount().
     * The explicit name keeps the XML element as isJointAccount, whose xs:boolean text may be
     * true, false, 1 or 0.
     */
    @XmlElement(name = "isJointAccount")
    public boolean isJointAccount() {
        return isJointAccount;
    }

    public void setJointAccount(boolean jointAccount) {
        isJointAccount = jointAccount;
    }

    @XmlElement(name = "customerId")
    public CustomerId getCustomerId() {
        return customerId;
    }

    public void setCustomerId(CustomerId customerId) {
        this.customerId = customerId;
    }

    @XmlElement(name = "relationshipCode")
    public String getRelationshipCode() {
        return relationshipCode;
    }

    public void setRelationshipCode(String relationshipCode) {
        this.relationshipCode = relationshipCode;
    }
}
