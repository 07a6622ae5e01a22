/*
 * Holds one loan record's values as a plain bean; Lombok @Data generates accessors, equals,
 * hashCode and toString, and three fields nest other beans.
 */
package com.ba.banksoapexecutor.xmlbeans.loanDetails;

import lombok.Data;

@Data
public class LoanDetail {
    private LoanIdOut loanIdOut;
    private CustomerIdOut customerIdOut;
    private String custFullName;
    private String custFullNameArabic;
    private String custStatusCode;
    private String loanCcy;
    /**
     * Amounts and dates stay as text, and nothing here parses or checks them.
     */
    private String currentPrincipal;
    private String startDate;
    private String maturityDate;
    private LoanAccountId loanAccountId;
    private String schedRecalcMode;
    private String commitmentRef;
    private String interestDaysBasis;
    private String accruedEarnedInt;
    private String outstandingPenalty;
    private String delinquencyStatus;
    private String nonAccrualStatus;
    private String outstandingProvision;
    private String loanStatus;
    private String archiveStatus;
    private String dateLastMaint;
}
