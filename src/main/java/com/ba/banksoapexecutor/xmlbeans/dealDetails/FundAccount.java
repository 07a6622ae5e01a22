/*
 * Holds three account reference strings for a fund account: standardAccRef, externalAccRef and
 * ibanAccRef. Each is set and read on its own with no checks, so any of them may be null.
 */
package com.ba.banksoapexecutor.xmlbeans.dealDetails;

import lombok.Data;

/**
 * Lombok skips the getters and setters already written below, so it adds only equals, hashCode and
 * toString, which cover all three fields.
 */
@Data
public class FundAccount {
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
