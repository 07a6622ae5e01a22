/*
 * Four free-text narrative lines, stored as separate string fields with Lombok accessors.
 */
package com.ba.banksoapexecutor.xmlbeans.transactionHistory;

import lombok.Data;

@Data
public class Narrative {
	private String narrativeLine1;
	private String narrativeLine2;
	private String narrativeLine3;
	private String narrativeLine4;
}
