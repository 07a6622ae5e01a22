package com.ba.banksoapexecutor.xmlbeans.readAccount;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

/**
 * The root element carries no namespace, while the nested customerdetails element is expected
 * under the namespace declared on CustomerDetails.
 */
@XmlRootElement(name = "ServiceData")
public class ServiceData {


    private CustomerDetails customerdetails;

    private List<Account> accountss;

    /**
     * Getter and setter are both named for customerdetails, as the field and the element are, so
     * they form one bean property.
     */
    @XmlElement(name = "customerdetails")
    public CustomerDetails getCustomerdetails() {
        return customerdetails;
    }

    public void setCustomerdetails(CustomerDetails customerdetails) {
        this.customerdetails = customerdetails;
    }

    /**
     * Accounts arrive wrapped as accountss containing repeated accounts elements; an empty wrapper
     * yields an empty list, and a missing wrapper leaves the field null.
     */
    @XmlElementWrapper(name = "accountss")
    @XmlElement(name = "accounts")
    public List<Account> getAccountss() {
        return accountss;
    }

    public void setAccountss(List<Account> accountss) {
        this.accountss = accountss;
    }
}
