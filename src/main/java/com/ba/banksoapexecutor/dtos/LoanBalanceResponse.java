/*
 * Carries loan and liability balances per account type as strings; Lombok generates a builder,
 * getters, setters and equality.
 */
package com.ba.banksoapexecutor.dtos;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class LoanBalanceResponse {
    private String termLoanAccount;
    private String homeLoanAccount;
    private String demandLoanAccount;
    private String tradeFinanceAccount;
    private String overdraftAccount;
    private String contingentLiability;
    private String contingentAssetAccount;
}
