/*
 * Declares the single lookup of a customer's aggregated loan balances.
 */
package com.ba.banksoapexecutor.service.loan;

import com.ba.banksoapexecutor.dtos.LoanBalanceResponse;

public interface LoanService {

    LoanBalanceResponse getAllLoanAccountBalance(String customerId) throws Exception;
}
