/*
 * Groups one account's identifier, currency, starting balance and its nested amount,
 * transaction-code, other-detail and narrative records.
 */
package com.ba.banksoapexecutor.xmlbeans.transactionHistory;

import com.ba.banksoapexecutor.xmlbeans.readAccount.AccountIdOut;

import lombok.Data;

@Data
public class AccountBasicDetails {

	private AccountIdOut accountIdOut;
	private String accCurrency;
	private String accCurrencyEditCode;
	/**
	 * Held as text, so parse it before any arithmetic.
	 */
	private String startingBalance;
	private Amounts amounts;
	private TrancodeDetails trancodeDetails;
	private OtherDetails otherDetails;
	private Narrative narrative;

}
