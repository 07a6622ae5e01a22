/*
 * Carries deposit balances per account type as strings; Lombok generates a builder and accessors.
 */
package com.ba.banksoapexecutor.dtos;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class DepositBalanceResponse {
    private String casaAccount;
    private String termDepositAccount;
    private String recurringBalance;
    private String fcDepositAccount;
    private String marginDepositAccount;
}
