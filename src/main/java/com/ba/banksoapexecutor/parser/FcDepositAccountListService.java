package com.ba.banksoapexecutor.parser;

import com.ba.banksoapexecutor.constatnts.AccountConstant;
import com.ba.banksoapexecutor.dtos.BalanceTypeInfo;
import com.ba.banksoapexecutor.utils.UtilityService;
import com.ba.banksoapexecutor.xmlbeans.readAccount.Account;
import com.ba.banksoapexecutor.xmlbeans.readAccount.ServiceData;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Parses read-account responses into FC deposit totals grouped by currency.
 */
@Service
public class FcDepositAccountListService implements ResponseParser {
    /**
     * Must be the "xmlMapper" bean, since the same ServiceData bean type is deserialized with it.
     */
    private final XmlMapper xmlMapper;

    public FcDepositAccountListService(@Qualifier("xmlMapper") XmlMapper xmlMapper) {
        this.xmlMapper = xmlMapper;
    }

    @Override
    public List<BalanceTypeInfo> getParsedResponse(String response) throws Exception {
        // Extract only the ServiceData XML part
        String serviceDataString = extractXmlElement(response, "ServiceData");

        // Deserialize The extracted ServiceData XML using Jackson
        ServiceData serviceData = xmlMapper.readValue(serviceDataString, ServiceData.class);

        // Process the FC balance list
        return getBalanceList(serviceData.getAccountss());
    }

    /**
     * Adds up available balances per currency for FC deposit accounts only, e.g. USD 100 and USD
     * 50 give one USD entry of 150.0.
     */
    private List<BalanceTypeInfo> getBalanceList(List<Account> accounts) {

        // Create a map to store FC DEPOSITES Accounts Balances, with currency as the key
        Map<String, Double> fcBalances = new HashMap<>();

        // Iterate through the list of Accounts and calculate totals avoiding wrong accounts
        for (Account account : accounts) {
            // Every account must have basic details and balances, or the loop throws.
            String accountType = account.getAccountBasicDetails().getAccountType();
            String currency = account.getAccountBasicDetails().getAccountCurrency();
            // Parsed before the type filter, so an unparsable balance on any account, even a
            // non-FC one, aborts the whole list.
            double currentAvailableBalance = parseDouble(account.getAccountBalances().getCurrentAvailableBalance());

            // filter  FC Deposit account types
            if (findElementInArray(AccountConstant.FC_DEPOSIT_ACCOUNT_TYPES, accountType) != -1) {

                // Add the current available balance to the total
                if (fcBalances.containsKey(currency)) {
                    // Add to the total if the currency already exists in the map
                    currentAvailableBalance += fcBalances.get(currency);
                    // Stores the running sum; a null currency is allowed as a HashMap key and
                    // becomes its own group.
                    fcBalances.put(currency, currentAvailableBalance);
                } else {
                    // Create a new entry if the currency is not present
                    fcBalances.put(currency, currentAvailableBalance);
                }
            }
        }

        // An empty map gives an empty list, never null.
        return createBalanceListFromMap(fcBalances);
    }


    /**
     * Output order follows HashMap iteration, so currency order is not stable and callers must not
     * rely on it.
     */
    public List<BalanceTypeInfo> createBalanceListFromMap(Map<String, Double> balances) {
        List<BalanceTypeInfo> balanceList = new ArrayList<>();

        // Iterate over the HashMap entries
        balances.forEach((currency, amount) ->
                balanceList.add(new BalanceTypeInfo(currency, UtilityService.getFormattedString(amount))));

        return balanceList;
    }

    @Override
    public Object getParsedResponseByAccountType(String response, String accountType) throws Exception {
        return null;
    }

    @Override
    public Object getParsedResponseByAccountType(String response, String accountType, String accountNo) throws Exception {
        return null;
    }


}
