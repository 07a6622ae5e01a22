/*
 * Serves fixed deposit data whenever neither the ific-uat nor the ific-prod profile is active,
 * returning canned values instead of calling any remote service. No method reads customerId, and
 * each call returns the same preformatted strings. getDepositDeals is the only method that
 * branches, on the deal name, and getFcDepositAccountListByCurrencyType copies its currencyType
 * argument into the result.
 */
package com.ba.banksoapexecutor.service.deposit;

import com.ba.banksoapexecutor.dtos.AccountListResponse;
import com.ba.banksoapexecutor.dtos.BalanceTypeInfo;
import com.ba.banksoapexecutor.dtos.DealDetailsResponse;
import com.ba.banksoapexecutor.dtos.DealName;
import com.ba.banksoapexecutor.dtos.DepositBalanceResponse;
import com.ba.banksoapexecutor.parser.DepositDealDetailsService;
import com.ba.banksoapexecutor.xmlbeans.exchangeRate.ExchangeRateServiceData;

import java.util.List;

import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Service;

@Service
@Profile("!ific-uat & !ific-prod")
public class FakeDepositService implements DepositService {

    private final DepositDealDetailsService depositDealDetailsService;

    /**
     * Spring uses this as the only constructor, so the context needs a DepositDealDetailsService
     * bean even when this implementation is the active one.
     */
    public FakeDepositService(DepositDealDetailsService depositDealDetailsService) {
        this.depositDealDetailsService = depositDealDetailsService;
    }

    @Override
    public DepositBalanceResponse getAllDepositAccountBalance(String customerId) throws Exception {
        return DepositBalanceResponse.builder()
                .casaAccount("1,000,152,486.91")
                .termDepositAccount("711,838.59")
                .recurringBalance("178,677.36")
                .marginDepositAccount("120.00")
                .build();
    }

    @Override
    public List<DealDetailsResponse> getDepositDeals(String customerId, String dealName, String accountNo) throws Exception {
        // equals is called on the enum's text, so a null dealName does not throw and falls through
        // to the default. Matching is exact and case-sensitive, and accountNo plays no part in the
        // choice.
        if(DealName.TERM.toString().equals(dealName))
            return List.of(
                DealDetailsResponse.builder()
                        .accountNo("0170287527200")
                        .reference("0796-FD3-1210906000007")
                        .dealAmount("54,200.88")
                        .interestAccrued("8,584.68")
                        .rate("7.00%")
                        .lastRollOverDate("March 06, 2023")
                        .nextRollOverDate("June 06, 2023")
                        .dealTypeDescription("FDR-3 Month (Individual Rate)")
                        .dealType("FD3")
                        .build()
        );
        else if(DealName.RECURRING.toString().equals(dealName))
            return List.of(
                DealDetailsResponse.builder()
                        .accountNo("0170287527226")
                        .reference("0796-PSS-1200206000028")
                        .dealAmount("227,094.27")
                        .interestAccrued("78,960.47")
                        .rate("9.25%")
                        .lastRollOverDate("")
                        .nextRollOverDate("February 06, 2025")
                        .dealTypeDescription("Pension Savings Scheme")
                        .dealType("PSS")
                        .build()
            );

        // Any other deal name, null included, yields a list holding one DealDetailsResponse with
        // no fields set rather than an empty list, so callers see a size of one.
        return List.of(DealDetailsResponse.builder().build());
    }

    @Override
    public List<BalanceTypeInfo> getFcDepositAccountList(String customerId) throws Exception {
        // The three entries come in this order, and List.of makes the list unmodifiable, so adding
        // or removing entries throws UnsupportedOperationException.
        return List.of(
                new BalanceTypeInfo("USD", "10,5050"),
                new BalanceTypeInfo("AUS", "0"),
                new BalanceTypeInfo("EUR", "5,000")
        );
    }

    @Override
    public List<AccountListResponse> getFcDepositAccountListByCurrencyType(String customerId, String currencyType) throws Exception {
        // Whatever currencyType is passed, including null, comes back as accountCurrency, and
        // every other field is fixed.
        return List.of(
                AccountListResponse.builder()
                        .reference("FX")
                        .accountNumber("1003146958836")
                        .accountCurrency(currencyType)
                        .statusBalance("-39,036,214.96")
                        .ledgerBalance("-39,036,214.96")
                        .currentAvailableBalance("963,785.04")
                        .description("Exporter's FC Account")
                        .limit("0")
                        .expiryDate("")
                        .build()
        );
    }

    @Override
    public DepositBalanceResponse getFCBalance(String customerId) throws Exception {
        // Only fcDepositAccount is set; the other balance fields keep whatever the builder leaves
        // them as.
        return DepositBalanceResponse.builder()
                .fcDepositAccount("12,000.00")
                .build();
    }

    @Override
    public ExchangeRateServiceData getFXCurrency(String currency) throws Exception {
        // Every currency yields null here, so callers must check the result before using it.
        return null;
    }

}
