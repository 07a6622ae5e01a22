/*
 * Holds four customer identifiers as separate strings: customerMnem, customerLoc, customerNo and
 * customerExtId. Nothing ties them together, so a caller may fill any subset and the rest stay
 * null.
 */
package com.ba.banksoapexecutor.xmlbeans.loanDetails;

import lombok.Data;

@Data
public class CustomerIdOut {
    //internal
    private String customerMnem;
    private String customerLoc;
    private String customerNo;
    private String customerExtId;

    //setters & getters
    public String getCustomerMnem() {
        return customerMnem;
    }

    public String getCustomerLoc() {
        return customerLoc;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getCustomerExtId() {
        return customerExtId;
    }

    public void setCustomerMnem(String customerMnem) {
        this.customerMnem = customerMnem;
    }

    public void setCustomerLoc(String customerLoc) {
        this.customerLoc = customerLoc;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setCustomerExtId(String customerExtId) {
        this.customerExtId = customerExtId;
    }
}
