/*
 * Holds a loan account's standardAccRef, externalAccRef and ibanAccRef. It has the same fields as
 * FundAccount but is a separate type, so neither can be passed where the other is expected.
 */
package com.ba.banksoapexecutor.xmlbeans.loanDetails;

import lombok.Data;

/**
 * Lombok's equals also checks the type, so a FundAccount holding identical values never equals a
 * LoanAccountId.
 */
@Data
public class LoanAccountId {
    //internal
    private String standardAccRef;
    private String externalAccRef;
    private String ibanAccRef;

    //setters & getters
    public String getStandardAccRef() {
        return standardAccRef;
    }

    public String getExternalAccRef() {
        return externalAccRef;
    }

    public String getIbanAccRef() {
        return ibanAccRef;
    }

    public void setStandardAccRef(String standardAccRef) {
        this.standardAccRef = standardAccRef;
    }

    public void setExternalAccRef(String externalAccRef) {
        this.externalAccRef = externalAccRef;
    }

    public void setIbanAccRef(String ibanAccRef) {
        this.ibanAccRef = ibanAccRef;
    }
}
