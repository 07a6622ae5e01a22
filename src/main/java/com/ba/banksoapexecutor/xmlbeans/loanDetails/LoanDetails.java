/*
 * Wraps a list of loan records, one LoanDetail per entry.
 */
package com.ba.banksoapexecutor.xmlbeans.loanDetails;

import java.util.List;

import lombok.Data;

@Data
public class LoanDetails {
    private List<LoanDetail> loanDetail;
}
