/*
 * Supplies fixed loan balances when neither the ific-uat nor the ific-prod profile is active. The
 * customer id is ignored, and every call returns the same seven preformatted strings, six of which
 * are negative.
 */
package com.ba.banksoapexecutor.service.loan;

import com.ba.banksoapexecutor.dtos.LoanBalanceResponse;

import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Service;

@Service
@Profile("!ific-uat & !ific-prod")
public class FakeLoanService implements LoanService {

    @Override
    public LoanBalanceResponse getAllLoanAccountBalance(String customerId) throws Exception {
        return LoanBalanceResponse.builder()
                .termLoanAccount("-144,925,026.09")
                .homeLoanAccount("10")
                .demandLoanAccount("-173,972,882.77")
                .tradeFinanceAccount("-986,089,963.71")
                .overdraftAccount("-6,925,668.61")
                .contingentAssetAccount("-1,808,315.99")
                .contingentLiability("-112,045,185.67")
                .build();
    }

}
