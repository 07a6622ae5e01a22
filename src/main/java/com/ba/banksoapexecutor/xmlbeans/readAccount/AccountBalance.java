/*
 * Carries an account's balance figures and overdraft data as raw strings, so amounts and the
 * expiry date keep the exact text of the XML and are never parsed or rounded here.
 */
package com.ba.banksoapexecutor.xmlbeans.readAccount;

import lombok.Data;

@Data
public class AccountBalance {

    private String statusBalance;

    private String currentAvailableBalance;

    private String ledgerBalance;

    private String currentClearedBalance;

    private String overdraftLimit;

    /**
     * Kept as text, so callers comparing or formatting this date must parse it themselves; an
     * absent element leaves it null.
     */
    private String odLimitExpiryDate;

    public String getStatusBalance() {
        return statusBalance;
    }

    public String getCurrentAvailableBalance() {
        return currentAvailableBalance;
    }

    public String getLedgerBalance() {
        return ledgerBalance;
    }

    public String getCurrentClearedBalance() {
        return currentClearedBalance;
    }

    public String getOverdraftLimit() {
        return overdraftLimit;
    }

    public String getOdLimitExpiryDate() {
        return odLimitExpiryDate;
    }

    public void setStatusBalance(String statusBalance) {
        this.statusBalance = statusBalance;
    }

    public void setCurrentAvailableBalance(String currentAvailableBalance) {
        this.currentAvailableBalance = currentAvailableBalance;
    }

    public void setLedgerBalance(String ledgerBalance) {
        this.ledgerBalance = ledgerBalance;
    }

    public void setCurrentClearedBalance(String currentClearedBalance) {
        this.currentClearedBalance = currentClearedBalance;
    }

    public void setOverdraftLimit(String overdraftLimit) {
        this.overdraftLimit = overdraftLimit;
    }

    public void setOdLimitExpiryDate(String odLimitExpiryDate) {
        this.odLimitExpiryDate = odLimitExpiryDate;
    }
}
