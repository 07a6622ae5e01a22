/*
 * Carries one deal's branch, type, amounts, dates, rate and status, plus nested fund and deal
 * account objects; Lombok's @Data supplies the getters, setters, equals, hashCode and toString.
 */
package com.ba.banksoapexecutor.xmlbeans.dealDetails;

import lombok.Data;

@Data
public class DealDetails {
    private String dealBranch;
    private String dealType;
    private String dealTypeDesc;
    private String application;
    private String dealReference;
    private String retailDeposit;
    /**
     * Amounts, rates, day counts and dates are all kept as raw strings, so nothing here parses or
     * checks them and callers must convert them.
     */
    private String dealAmount;
    private String origDealAmount;
    private String dealCurrency;
    private String startDate;
    private String maturityDate;
    private String rate;
    private String days;
    private String interestRateType;
    private String intPostingMethod;
    private String lastRolloverDate;
    private String nxtRolloverDte;
    private String maturityAmount;
    private String interestMaturity;
    private String status;
    private FundAccount fundAccount;
    private DealAccount dealAccount;
    private String beneficiaryIntAcc;
    private String beneficiaryPrincAcc;
    private String apr;
}
