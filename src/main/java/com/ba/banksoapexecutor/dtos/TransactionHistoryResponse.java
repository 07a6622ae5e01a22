package com.ba.banksoapexecutor.dtos;

import lombok.Builder;
import lombok.Data;

/**
 * One posting of an account; amounts and dates are display text, as in the other responses.
 */
@Data
@Builder
public class TransactionHistoryResponse {
    private String accountNumber;
    /**
     * Spelled-out date, as in "February 29, 2024" for a posting dated 2024-02-29.
     */
    private String transactionDate;
    /**
     * Debit or Credit, taken from the reply's D or C flag.
     */
    private String transactionType;
    private String transactionAmount;
    private String transactionCode;
    private String transactionCodeDescription;
    private String currency;
    private String remarks;
}
