/*
 * Holds a customer's basic details from a read-customer result: two nested identifier objects plus
 * flat text fields for names, flags, countries, codes and dates. Lombok generates its accessors,
 * equals, hashCode and toString.
 */
package com.ba.banksoapexecutor.xmlbeans.readcustomer;

import lombok.Data;

@Data
public class CustomerBasicDetails {

    private CustomerIdOut customerIdOut;

    private DefaultBranchIdOut defaultBranchIdOut;

    private String customerFullName;

    private String customerNo;

    private String customerType;

    /**
     * Flags like this are Strings, not booleans, so their text is kept as set and may be null.
     */
    private String isIndividual;

    private String arabicFullName;

    private String mirroredArabicName;

    private String defaultAccShortName;

    private String arabicAccShortName;

    private String customerGroupName;

    private String customerReference;

    private String isBlockedDealInput;

    private String isDeceasedLiquidated;

    private String isCustAccClosed;

    private String isInactive;

    private String defaultTaxRef1;

    private String defaultTaxRef2;

    private String custIntRateAdjust;

    private String parentCountry;

    private String residenceCountry;

    private String accountOfficer;

    private String riskCountry;

    private String internalRiskCountry;

    private String language;

    private String analysisCode;

    private String sundryAnalysisCode;

    private String isFlaggedDeletion;

    /**
     * Dates and the timestamp are plain strings; this class neither parses nor checks their
     * format.
     */
    private String dateCustomerEntered;

    private String dateCustomerClosed;

    private String dateCustLastMaint;

    private String timestamp;
}
