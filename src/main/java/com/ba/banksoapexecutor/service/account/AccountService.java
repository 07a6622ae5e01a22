/*
 * Declares two lookups: a customer's accounts of a given type, and an account's transactions
 * between two string dates, both returned as lists.
 */
package com.ba.banksoapexecutor.service.account;

import com.ba.banksoapexecutor.dtos.AccountListResponse;
import com.ba.banksoapexecutor.dtos.TransactionHistoryResponse;

import java.util.List;

public interface AccountService {
    List<AccountListResponse> getAccountListByAccountType(String customerId, String accountType) throws Exception;

    List<TransactionHistoryResponse> getTransactionHistory(String accountNo, String startDate, String endDate) throws Exception;
}
