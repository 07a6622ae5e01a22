/*
 * Holds one account from a read-account response, grouping basic details, balances and
 * identifiers. With no JAXB annotations, each getter/setter pair binds by default to an element
 * named after its property.
 */
package com.ba.banksoapexecutor.xmlbeans.readAccount;

import lombok.Data;

@Data
public class Account {

    private AccountBasicDetails accountBasicDetails;

    /**
     * Bound as element accountBalances, from the property name, not from the singular
     * AccountBalance type name.
     */
    private AccountBalance accountBalances;

    private AccountIdOut accountIdOut;

    public AccountBasicDetails getAccountBasicDetails() {
        return accountBasicDetails;
    }

    public AccountBalance getAccountBalances() {
        return accountBalances;
    }

    public AccountIdOut getAccountIdOut() {
        return accountIdOut;
    }

    public void setAccountBasicDetails(AccountBasicDetails accountBasicDetails) {
        this.accountBasicDetails = accountBasicDetails;
    }

    public void setAccountBalances(AccountBalance accountBalances) {
        this.accountBalances = accountBalances;
    }

    public void setAccountIdOut(AccountIdOut accountIdOut) {
        this.accountIdOut = accountIdOut;
    }
}
