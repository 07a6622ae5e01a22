/*
 * Holds the account's standard, external and IBAN references as plain strings, with no format
 * checks.
 */
package com.ba.banksoapexecutor.xmlbeans.readAccount;

import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Data;

/**
 * The root annotation lets this be unmarshalled on its own as an accountIdOut document. Inside
 * Account, its element name comes from the accountIdOut property, which matches.
 */
@XmlRootElement(name = "accountIdOut")
@Data
public class AccountIdOut {

    private String standardAccRef;

    private String externalAccRef;

    private String ibanAccRef;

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
