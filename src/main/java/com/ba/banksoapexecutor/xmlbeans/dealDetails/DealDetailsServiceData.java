/*
 * Maps a root element named ServiceData to one customerDetails value and a list of dealDetailss
 * values, read and written through the hand-written getters and setters below.
 */
package com.ba.banksoapexecutor.xmlbeans.dealDetails;

import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Data;

import java.util.List;

@Data
@XmlRootElement(name = "ServiceData")
public class DealDetailsServiceData {
    //internal
    private CustomerDetails customerDetails;
    /**
     * Stays null until the setter runs, and the doubled s is part of the property name that
     * getDealDetailss and setDealDetailss expose.
     */
    private List<DealDetails> dealDetailss;

    //setters & getters
    public CustomerDetails getCustomerDetails() {
        return customerDetails;
    }

    public List<DealDetails> getDealDetailss() {
        return dealDetailss;
    }

    public void setCustomerDetails(CustomerDetails customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setDealDetailss(List<DealDetails> dealDetailss) {
        this.dealDetailss = dealDetailss;
    }
}
