/*
 * Wraps a list of account basic details, with Lombok-generated accessors.
 */
package com.ba.banksoapexecutor.xmlbeans.transactionHistory;

import java.util.List;

import lombok.Data;

@Data
public class TransactionHistoryServiceData {
    /**
     * Null until set, since no default list is created.
     */
    private List<AccountBasicDetails> accountBasicDetailss;
}
