/*
 * Holds a transaction code with its mnemonic and description as strings, with Lombok-generated
 * accessors.
 */
package com.ba.banksoapexecutor.xmlbeans.transactionHistory;

import lombok.Data;

@Data
public class TrancodeDetails {
    private String transactionCode;
    private String transactionCodeMnemonic;
    private String transactionCodeDescription;
}
