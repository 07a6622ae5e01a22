/*
 * Lists the foreign-currency deposit accounts of one currency from a read-account SOAP response.
 * getParsedResponseByAccountType isolates the ServiceData element, maps it into account beans and
 * passes them, with the requested currency, to getAccountList. Accounts are kept when their type
 * is a foreign-currency deposit type and their currency matches exactly. Matches with a zero
 * available balance are dropped, and the rest become AccountListResponse entries in response
 * order.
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
public class FcDepositCurrencyTypeListService implements ResponseParser {
    private final XmlMapper xmlMapper;

    public FcDepositCurrencyTypeListService(@Qualifier("xmlMapper") XmlMapper xmlMapper) {
        this.xmlMapper = xmlMapper;
    }

    @Override
    public Object getParsedResponse(String response) throws Exception {
        return null;
    }

    /**
     * Here the second argument is a currency code, not an account type. It is compared
     * case-sensitively with each account's currency, and a null value throws NullPointerException
     * once a foreign-currency deposit account is reached.
     */
    @Override
    public List<AccountListResponse> getParsedResponseByAccountType(String response, String currencyType) throws Exception {
        // Extract only the ServiceData XML part
        String serviceDataString = extractXmlElement(response, "ServiceData");

        // Deserialize The extracted ServiceData XML using Jackson
        ServiceData serviceData = xmlMapper.readValue(serviceDataString, ServiceData.class);

        // Process the FC account list
        return getAccountList(serviceData.getAccountss(), currencyType);
    }

    @Override
    public Object getParsedResponseByAccountType(String response, String accountType, String accountNo) throws Exception {
        return null;
    }

    /**
     * Returns an empty list, never null, when nothing matches; order follows the input list.
     */
    public List<AccountListResponse> getAccountList(List<Account> accounts, String currencyType) {

        List<AccountListResponse> accountList = new ArrayList<>();

        // Iterate through the list of Accounts and collect the matching ones
        for (Account account : accounts) {
            String accountType = account.getAccountBasicDetails().getAccountType();
            String currency = account.getAccountBasicDetails().getAccountCurrency();

            // filter  FC Deposit account types
            if ((findElementInArray(AccountConstant.FC_DEPOSIT_ACCOUNT_TYPES, accountType) != -1) && currencyType.equals(currency)) {
                addAccountDetailsInfo(accountList, account);
            }
        }
        return accountList;
    }

    private void addAccountDetailsInfo(List<AccountListResponse> accountList, Account account) {

        String currentAvailableBalance = UtilityService.getNumericString(account.getAccountBalances().getCurrentAvailableBalance());

        // Only a normalised balance equal to the exact string "0" is skipped; any other rendering
        // from getNumericString keeps the account.
        if ("0".equals(currentAvailableBalance)) {
            return;
        }

        accountList.add(getAccountInfoFromAccount(account));
    }

    private AccountListResponse getAccountInfoFromAccount(Account account) {
        // All balances and the limit go through getNumericString, and the overdraft expiry goes
        // through createReadableDate. The account type fills reference, and the external account
        // reference becomes accountNumber.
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
