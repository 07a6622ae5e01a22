/*
 * Totals the current available balances of the accounts in an account-read response into five
 * categories: CASA, term, recurring, FC and margin deposits. getParsedResponse extracts the
 * ServiceData element and binds it with XmlMapper, as the other parsers do. getAccountBalances
 * then sums each category over the account list and formats each total with getFormattedString.
 */
package com.ba.banksoapexecutor.parser;

import com.ba.banksoapexecutor.constatnts.AccountConstant;
import com.ba.banksoapexecutor.dtos.DepositBalanceResponse;
import com.ba.banksoapexecutor.utils.UtilityService;
import com.ba.banksoapexecutor.xmlbeans.readAccount.Account;
import com.ba.banksoapexecutor.xmlbeans.readAccount.ServiceData;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class DepositBalanceService implements ResponseParser {
    private final XmlMapper xmlMapper;

    public DepositBalanceService(@Qualifier("xmlMapper") XmlMapper xmlMapper) {
        this.xmlMapper = xmlMapper;
    }

    @Override
    public DepositBalanceResponse getParsedResponse(String response) throws Exception {
        String serviceDataString = extractXmlElement(response, "ServiceData");
        ServiceData serviceData = xmlMapper.readValue(serviceDataString, ServiceData.class);

        List<Account> accounts = serviceData.getAccountss();
        return getAccountBalances(accounts);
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
     * Every total starts at 0. A category with no matching account, or an empty list, still
     * appears in the response, formatted from 0.
     */
    public DepositBalanceResponse getAccountBalances(List<Account> accounts) {
        double casaBalance = 0;
        double termBalance = 0;
        double recurringBalance = 0;
        double fcBalance = 0;
        double marginBalance = 0;

        // The five tests are separate ifs, not else-if. An account whose type code is in two
        // lists, for example CASA and margin, adds its balance to both totals. An account whose
        // code is in no list adds nothing. Example: two CASA accounts whose balances parse to
        // 100.50 and 200 leave casaBalance at 300.5.
        for (Account account : accounts) {
            String accountType = account.getAccountBasicDetails().getAccountType();
            if (findElementInArray(AccountConstant.CASA_ACCOUNT_TYPES, accountType) != -1)
                casaBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance());
            if (findElementInArray(AccountConstant.TERM_DEPOSIT_ACCOUNT_TYPES, accountType) != -1)
                termBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance());
            if (findElementInArray(AccountConstant.RECURRING_DEPOSIT_ACCOUNT_TYPES, accountType) != -1)
                recurringBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance());
            if (findElementInArray(AccountConstant.FC_DEPOSIT_ACCOUNT_TYPES, accountType) != -1)
                fcBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance());
            if (findElementInArray(AccountConstant.MARGIN_DEPOSIT_ACCOUNT_TYPES, accountType) != -1)
                marginBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance());
        }

        // Each double total becomes text only here. The recurring sum goes into recurringBalance,
        // and the other four go into the matching account fields.
        return DepositBalanceResponse.builder()
                .casaAccount(UtilityService.getFormattedString(casaBalance))
                .termDepositAccount(UtilityService.getFormattedString(termBalance))
                .recurringBalance(UtilityService.getFormattedString(recurringBalance))
                .fcDepositAccount(UtilityService.getFormattedString(fcBalance))
                .marginDepositAccount(UtilityService.getFormattedString(marginBalance))
                .build();
    }
}
