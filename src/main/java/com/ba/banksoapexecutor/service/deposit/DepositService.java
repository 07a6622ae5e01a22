/*
 * Declares the deposit lookups that callers depend on: balances across all deposit kinds and in
 * foreign currency, deal lists chosen by deal name and account, foreign-currency account lists,
 * and an exchange-rate query. Every method declares a checked Exception, so callers must handle it
 * or pass it on.
 */
package com.ba.banksoapexecutor.service.deposit;

import com.ba.banksoapexecutor.dtos.AccountListResponse;
import com.ba.banksoapexecutor.dtos.BalanceTypeInfo;
import com.ba.banksoapexecutor.dtos.DealDetailsResponse;
import com.ba.banksoapexecutor.dtos.DepositBalanceResponse;
import com.ba.banksoapexecutor.xmlbeans.exchangeRate.ExchangeRateServiceData;

import java.util.List;

public interface DepositService {

    DepositBalanceResponse getAllDepositAccountBalance(String customerId) throws Exception;
    List<DealDetailsResponse> getDepositDeals(String customerId, String dealName, String accountNo) throws Exception;
    List<BalanceTypeInfo> getFcDepositAccountList(String customerId) throws Exception;
    List<AccountListResponse> getFcDepositAccountListByCurrencyType(String customerId, String currencyType) throws Exception;
    DepositBalanceResponse getFCBalance(String customerId) throws Exception;
    ExchangeRateServiceData getFXCurrency(String currency) throws Exception;
}
