/*
 * Turns a read-account XML reply into loan balance totals per category. getParsedResponse cuts the
 * ServiceData element out of the raw response with the extractXmlElement default from
 * ResponseParser. It binds that element to ServiceData through the injected XmlMapper and hands
 * the account list to getLoanAccountBalances. That method adds each account's current available
 * balance to seven running totals, choosing them by the account-type arrays in AccountConstant. It
 * then formats each total into a LoanBalanceResponse.
 */
package com.ba.banksoapexecutor.parser;

import com.ba.banksoapexecutor.constatnts.AccountConstant;
import com.ba.banksoapexecutor.dtos.LoanBalanceResponse;
import com.ba.banksoapexecutor.utils.UtilityService;
import com.ba.banksoapexecutor.xmlbeans.readAccount.Account;
import com.ba.banksoapexecutor.xmlbeans.readAccount.ServiceData;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class LoanBalanceService implements ResponseParser {

    /**
     * Mapper bean selected by the qualifier xmlMapper; set once in the constructor and used by
     * every parse.
     */
    private final XmlMapper xmlMapper;

    public LoanBalanceService(@Qualifier("xmlMapper") XmlMapper xmlMapper) {
        this.xmlMapper = xmlMapper;
    }

    @Override
    public LoanBalanceResponse getParsedResponse(String response) throws Exception {
        // Only the ServiceData fragment is deserialized, so elements outside it never reach the
        // mapper.
        String serviceDataString = extractXmlElement(response, "ServiceData");
        ServiceData serviceData = xmlMapper.readValue(serviceDataString, ServiceData.class);
        List<Account> accounts = serviceData.getAccountss();
        return getLoanAccountBalances(accounts);
    }

    @Override
    public Object getParsedResponseByAccountType(String response, String accountType) throws Exception {
        return null;
    }

    @Override
    public Object getParsedResponseByAccountType(String response, String accountType, String accountNo) throws Exception {
        return null;
    }

    /**
     * Can also be called directly with an already bound account list. A null list throws
     * NullPointerException at the loop, and an empty list yields every field formatted from 0.0.
     */
    public LoanBalanceResponse getLoanAccountBalances(List<Account> accounts) {
        double termLoanBalance = 0.0;
        double homeLoanBalance = 0.0;
        double demandLoanBalance = 0.0;
        double tradeFinanceBalance = 0.0;
        double overdraftBalance = 0.0;
        double contingentLiabilityBalance = 0.0;
        double contingentAssetBalance = 0.0;

        // The seven checks are separate ifs, not else-if, so a type listed in more than one
        // constant array adds its balance to each matching total. A findElementInArray result of
        // -1 means the type is absent from that array. Example: two accounts whose type is in
        // TERM_LOAN_ACCOUNT_TYPES, with balances parsed as 100.5 and 200.25, leave termLoanBalance
        // at 300.75. A type found in no array adds nothing.
        for(Account account : accounts) {
            // Basic details are dereferenced without a null check, so an account missing that
            // section throws NullPointerException. Balances are read only when a type matches.
            String accountType = account.getAccountBasicDetails().getAccountType();
            if (findElementInArray(AccountConstant.TERM_LOAN_ACCOUNT_TYPES, accountType) != -1) {
                termLoanBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance());
            }

            if (findElementInArray(AccountConstant.HOME_LOAN_ACCOUNT_TYPES, accountType) != -1) {
                homeLoanBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance());
            }

            if (findElementInArray(AccountConstant.DEMAND_LOAN_ACCOUNT_TYPES, accountType) != -1) {
                demandLoanBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance());
            }

            if (findElementInArray(AccountConstant.TRADE_FINANCE_ACCOUNT_TYPES, accountType) != -1) {
                tradeFinanceBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance());
            }

            if (findElementInArray(AccountConstant.OVERDRAFT_ACCOUNT_TYPES, accountType) != -1) {
                overdraftBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance());
            }

            if (findElementInArray(AccountConstant.CONTINGENT_LIABILITY_ACCOUNT_TYPES, accountType) != -1) {
                contingentLiabilityBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance());
            }

            if (findElementInArray(AccountConstant.CONTINGENT_ASSET_LOAN_ACCOUNT_TYPES, accountType) != -1) {
                contingentAssetBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance());
            }
        }

        // Totals are plain doubles, so sums of many decimal balances can carry binary rounding
        // before getFormattedString renders them.
        return LoanBalanceResponse.builder()
                .termLoanAccount(UtilityService.getFormattedString(termLoanBalance))
                .homeLoanAccount(UtilityService.getFormattedString(homeLoanBalance))
                .demandLoanAccount(UtilityService.getFormattedString(demandLoanBalance))
                .tradeFinanceAccount(UtilityService.getFormattedString(tradeFinanceBalance))
                .overdraftAccount(UtilityService.getFormattedString(overdraftBalance))
                .contingentAssetAccount(UtilityService.getFormattedString(contingentAssetBalance))
                .contingentLiability(UtilityService.getFormattedString(contingentLiabilityBalance))
                .build();
    }

}
