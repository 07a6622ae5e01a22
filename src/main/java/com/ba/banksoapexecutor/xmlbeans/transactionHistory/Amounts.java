/*
 * Posting amount in account, base and local currency, plus running balance, all as strings.
 */
package com.ba.banksoapexecutor.xmlbeans.transactionHistory;

import lombok.Data;

@Data
public class Amounts {
	private String postingAmountInAccountCcy;
	private String postingAmountInBaseCcy;
	private String postingAmountInLocalCcy;
	private String runningBalance;
}
