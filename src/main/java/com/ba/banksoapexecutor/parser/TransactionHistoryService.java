/*
 * Turns a transaction-history XML reply into TransactionHistoryResponse rows, one per
 * AccountBasicDetails entry. getParsedResponse extracts ServiceData with the ResponseParser
 * default extractXmlElement and binds it through the injected XmlMapper. It passes the entry list
 * to getTransactionHistory, which maps each entry in order via
 * getTransactionHistoryResponseFromAccountBasicDetails. Dates, amounts and remarks are shaped by
 * UtilityService helpers.
 */
package com.ba.banksoapexecutor.parser;

import com.ba.banksoapexecutor.dtos.TransactionHistoryResponse;
import com.ba.banksoapexecutor.utils.UtilityService;
import com.ba.banksoapexecutor.xmlbeans.transactionHistory.AccountBasicDetails;
import com.ba.banksoapexecutor.xmlbeans.transactionHistory.TransactionHistoryServiceData;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class TransactionHistoryService implements ResponseParser {

    private final XmlMapper xmlMapper;

    public TransactionHistoryService(@Qualifier("xmlMapper") XmlMapper xmlMapper) {
        this.xmlMapper = xmlMapper;
    }

    @Override
    public  List<TransactionHistoryResponse> getParsedResponse(String response) throws Exception {
        String serviceDataString = extractXmlElement(response, "ServiceData");
        TransactionHistoryServiceData serviceData = xmlMapper.readValue(serviceDataString, TransactionHistoryServiceData.class);
        return getTransactionHistory(serviceData.getAccountBasicDetailss());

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
     * Keeps input order. An empty list gives an empty result; a null list throws
     * NullPointerException at the loop.
     */
    public List<TransactionHistoryResponse> getTransactionHistory(List<AccountBasicDetails> accountBasicDetails) {
        List<TransactionHistoryResponse> transactionHistoryResponse = new ArrayList<>();
        for (AccountBasicDetails basicDetails : accountBasicDetails) {
            transactionHistoryResponse.add(getTransactionHistoryResponseFromAccountBasicDetails(basicDetails));
        }

        return transactionHistoryResponse;

    }

    /**
     * Each entry needs its account-id, other-details, amounts, trancode and narrative sections,
     * and an absent one throws NullPointerException. transactionType is Debit only for the exact
     * code D; any other code, including null or a lowercase d, becomes Credit. The amount is the
     * posting amount in account currency. Remarks combine the user's own reference and the four
     * narrative lines, in that order, through createStringFromStringArray.
     */
    private TransactionHistoryResponse getTransactionHistoryResponseFromAccountBasicDetails(AccountBasicDetails account) {
        return TransactionHistoryResponse.builder()
                .accountNumber(account.getAccountIdOut().getExternalAccRef())
                .transactionDate(UtilityService.createReadableDate(account.getOtherDetails().getPostingDate()))
                .transactionType("D".equals(account.getOtherDetails().getDebitOrCredit()) ? "Debit" : "Credit")
                .transactionAmount(UtilityService.getNumericString(account.getAmounts().getPostingAmountInAccountCcy()))
                .transactionCodeDescription(account.getTrancodeDetails().getTransactionCodeDescription())
                .currency(account.getAccCurrency())
                .remarks(UtilityService.createStringFromStringArray(account.getOtherDetails().getUsersOwnReference(),
                        account.getNarrative().getNarrativeLine1(),
                        account.getNarrative().getNarrativeLine2(),
                        account.getNarrative().getNarrativeLine3(),
                        account.getNarrative().getNarrativeLine4()))
                .build();
    }
}
