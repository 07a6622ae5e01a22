/*
 * Holds one identity document's type, reference, issuer, dates and issuing country as unparsed
 * strings, with Lombok accessors.
 */
package com.ba.banksoapexecutor.xmlbeans.readcustomer;

import lombok.Data;

@Data
public class IdentificationDtls {
	private String identityDocType;
	private String identityDocRef;
	private String idDocIssuerAndPlace;
	private String identityDocIssueDate;
	private String identityDocExpDate;
	private String idDocIssuingClerk;
	private String idDocIssueCountry;
}
