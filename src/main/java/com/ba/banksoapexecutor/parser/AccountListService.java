/*
 * Filters the accounts in an account-read response down to one requested category and turns each
 * kept account into an AccountListResponse row. getParsedResponseByAccountType extracts the
 * ServiceData element, binds it to ServiceData with XmlMapper, and passes its account list and the
 * category key to getAccountList. Each account's type code is matched against the type lists in
 * AccountConstant. addAccountDetailsInfo then drops accounts whose available balance reads "0",
 * and getAccountInfoFromAccount builds the row.
 */
package com.ba.banksoapexecutor.parser;

import com.ba.banksoapexecutor.constatnts.AccountConstant;
import com.ba.banksoapexecutor.dtos.AccountListResponse;
import com.ba.banksoapexecutor.utils.UtilityService;
import com.ba.banksoapexecutor.xmlbeans.readAccount.Account;
import com.ba.banksoapexecutor.xmlbeans.readAccount.ServiceData;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class AccountListService implements ResponseParser {
    private final XmlMapper xmlMapper;

    public AccountListService(@Qualifier("xmlMapper") XmlMapper xmlMapper) {
        this.xmlMapper = xmlMapper;
    }

    @Override
    public Object getParsedResponse(String response) throws Exception {
        return null;
    }

    @Override
    public List<AccountListResponse> getParsedResponseByAccountType(String response, String accountType) throws Exception {
        String serviceDataString = extractXmlElement(response, "ServiceData");
        ServiceData serviceData = xmlMapper.readValue(serviceDataString, ServiceData.class);

        return getAccountList(serviceData.getAccountss(), accountType);
    }

    @Override
    public Object getParsedResponseByAccountType(String response, String accountType, String accountNo) throws Exception {
        return null;
    }

    /**
     * Rows keep the input order. An empty accounts list, or a key that matches none of the twelve
     * category strings, gives an empty list. Each branch needs both things: the type code must be
     * in that branch's list, and the key must name that list. Because the branches are else-if, an
     * account is added at most once per call.
     */
    public List<AccountListResponse> getAccountList(List<Account> accounts, String searchAccountsType) {
        List<AccountListResponse> accountList = new ArrayList<>();
        for (Account account : accounts) {
            String accountType = account.getAccountBasicDetails().getAccountType();
            // Example: with key "casa", an account whose code is found in CASA_ACCOUNT_TYPES
            // (findElementInArray does not return -1) is taken here. With key "term-deposit", the
            // same account falls through and is added only if its code is also in
            // TERM_DEPOSIT_ACCOUNT_TYPES.
            if (findElementInArray(AccountConstant.CASA_ACCOUNT_TYPES, accountType) != -1 && "casa".equals(searchAccountsType)) {
                addAccountDetailsInfo(accountList, account);
            } else if (findElementInArray(AccountConstant.TERM_DEPOSIT_ACCOUNT_TYPES, accountType) != -1 && "term-deposit".equals(searchAccountsType)) {
                addAccountDetailsInfo(accountList, account);
            } else if (findElementInArray(AccountConstant.FC_DEPOSIT_ACCOUNT_TYPES, accountType) != -1 && "fc-deposit".equals(searchAccountsType)) {
                addAccountDetailsInfo(accountList, account);
            } else if (findElementInArray(AccountConstant.RECURRING_DEPOSIT_ACCOUNT_TYPES, accountType) != -1 && "recurring-deposit".equals(searchAccountsType)) {
                addAccountDetailsInfo(accountList, account);
            } else if (findElementInArray(AccountConstant.MARGIN_DEPOSIT_ACCOUNT_TYPES, accountType) != -1 && "margin-deposit".equals(searchAccountsType)) {
                addAccountDetailsInfo(accountList, account);
            } else if (findElementInArray(AccountConstant.TERM_LOAN_ACCOUNT_TYPES, accountType) != -1 && "term-loan-account".equals(searchAccountsType)) {
                addAccountDetailsInfo(accountList, account);
            } else if (findElementInArray(AccountConstant.DEMAND_LOAN_ACCOUNT_TYPES, accountType) != -1 && "demand-loan-account".equals(searchAccountsType)) {
                addAccountDetailsInfo(accountList, account);
            } else if (findElementInArray(AccountConstant.HOME_LOAN_ACCOUNT_TYPES, accountType) != -1 && "home-loan-account".equals(searchAccountsType)) {
                addAccountDetailsInfo(accountList, account);
            } else if (findElementInArray(AccountConstant.TRADE_FINANCE_ACCOUNT_TYPES, accountType) != -1 && "trade-finance-account".equals(searchAccountsType)) {
                addAccountDetailsInfo(accountList, account);
            } else if (findElementInArray(AccountConstant.OVERDRAFT_ACCOUNT_TYPES, accountType) != -1 && "overdraft-account".equals(searchAccountsType)) {
                addAccountDetailsInfo(accountList, account);
            } else if (findElementInArray(AccountConstant.CONTINGENT_LIABILITY_ACCOUNT_TYPES, accountType) != -1 && "contingent-liability".equals(searchAccountsType)) {
                addAccountDetailsInfo(accountList, account);
            } else if (findElementInArray(AccountConstant.CONTINGENT_ASSET_LOAN_ACCOUNT_TYPES, accountType) != -1 && "contingent-asset-account".equals(searchAccountsType)) {
                addAccountDetailsInfo(accountList, account);
            }
        }
        return accountList;
    }

    /**
     * The normalized available balance is compared with the literal "0". Only that exact text is
     * skipped, so the account is listed whenever getNumericString returns anything else for it.
     */
    private void addAccountDetailsInfo(List<AccountListResponse> accountList, Account account) {
        String currentAvailableBalance = UtilityService.getNumericString(account.getAccountBalances().getCurrentAvailableBalance());
        if ("0".equals(currentAvailableBalance)) return;
        accountList.add(getAccountInfoFromAccount(account));
    }

    /**
     * All balance figures pass through getNumericString, and the overdraft-limit expiry passes
     * through createReadableDate. reference holds the raw account type code, and accountNumber
     * holds the external reference from AccountIdOut.
     */
    private AccountListResponse getAccountInfoFromAccount(Account account) {
        return AccountListResponse.builder()
                .reference(account.getAccountBasicDetails().getAccountType())
                .accountNumber(account.getAccountIdOut().getExternalAccRef())
                .accountCurrency(account.getAccountBasicDetails().getAccountCurrency())
                .statusBalance(UtilityService.getNumericString(account.getAccountBalances().getStatusBalance()))
                .currentAvailableBalance(UtilityService.getNumericString(account.getAccountBalances().getCurrentAvailableBalance()))
                .ledgerBalance(UtilityService.getNumericString(account.getAccountBalances().getLedgerBalance()))
                .description(account.getAccountBasicDetails().getAccountTypeDescription())
                .limit(UtilityService.getNumericString(account.getAccountBalances().getOverdraftLimit()))
                .expiryDate(UtilityService.createReadableDate(account.getAccountBalances().getOdLimitExpiryDate()))
                .build();
    }
}
