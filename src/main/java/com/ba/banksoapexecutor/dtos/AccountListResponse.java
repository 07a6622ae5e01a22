/*
 * Holds one account's identifiers, balances, facility terms and branch, with every value kept as a
 * string.
 */
package com.ba.banksoapexecutor.dtos;

import lombok.Builder;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode, toString and a builder.
 */
@Data
@Builder
public class AccountListResponse {
    private String reference;
    private String accountNumber;
    private String accountCurrency;
    private String statusBalance;
    private String ledgerBalance;
    private String currentAvailableBalance;
    private String description;
    private String limit;
    private String expiryDate;
    private String natureOfFacility;
    private String accountBranch;
}
