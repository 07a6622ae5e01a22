/*
 * Holds one customer's profile, contact, address, identity and balance values as plain strings,
 * created through the Lombok builder, with Lombok generating accessors, toString and
 * field-by-field equals and hashCode. @Builder adds an all-arguments constructor and no
 * no-argument one.
 */
package com.ba.banksoapexecutor.dtos.customer;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Java Bean which holds the details of a customer.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@Builder
public class CustomerAccountDetailsBean {

    /**
     * Any field left unset in the builder stays null.
     */
    private String internetBankingEnrollmentStatus;
    private String fatherName;
    private String motherName;
    private String homePhone;
    private String mobilePhone;
    private String emailID;
    private String addressLine1;
    private String addressLine2;
    private String addressLine3;
    private String addressLine4;
    private String addressLine5;
    /**
     * Kept as text, so no date format is checked here.
     */
    private String dateOfBirth;
    private String customerID;
    private String nationalID;
    private String customerBranch;
    private String customerName;
    private String customerShortName;
    private String customerTypeCode;
    private String customerTypeDescription;
    private String customerTIN; // Tax Identification Number
    private String riskGrading;
    /**
     * Kept as text, so any arithmetic needs parsing by the caller first.
     */
    private String accountBalance;

}
