/*
 * Serves fixed sample account and transaction data whenever neither the ific-uat nor the ific-prod
 * profile is active, so account calls answer without any outside request.
 */
package com.ba.banksoapexecutor.service.account;

import com.ba.banksoapexecutor.dtos.AccountListResponse;
import com.ba.banksoapexecutor.dtos.TransactionHistoryResponse;

import java.util.List;

import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Service;

@Service
@Profile("!ific-uat & !ific-prod")
public class FakeAccountService implements AccountService {
    @Override
    public List<AccountListResponse> getAccountListByAccountType(String customerId, String accountType) throws Exception {
        // Both arguments are ignored, so every caller gets the same single account, in an
        // unmodifiable list from List.of where adding or removing throws.
        return List.of(AccountListResponse.builder()
                .reference("CA")
                .accountNumber("1003147129001")
                .accountCurrency("BDT")
                .statusBalance("-39,036,214.96")
                .ledgerBalance("-39,036,214.96")
                .currentAvailableBalance("963,785.04")
                .description("IFIC AAMAR Account-Staff")
                .limit("-40,000,000.00")
                .expiryDate("November 30, 2022")
                .build());
    }

    @Override
    public List<TransactionHistoryResponse> getTransactionHistory(String accountNo, String startDate, String endDate) throws Exception {
        // The account number and dates filter nothing: one fixed debit record is returned even for
        // an empty or reversed date range, in an unmodifiable list.
        return List.of(TransactionHistoryResponse.builder()
                .accountNumber("1003147129001")
                .transactionDate("May 21, 2023")
                .transactionType("Debit")
                .transactionAmount("-87,480.43")
                .transactionCode("625")
                .transactionCodeDescription("Contingent/Memo Contra")
                .currency("USD")
                .remarks("ELC-07982204162, FDBC0798230936,")
                .build());
    }
}
