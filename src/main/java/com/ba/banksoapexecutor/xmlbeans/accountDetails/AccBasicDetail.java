/*
 * Holds one account's basic details as a plain bean: nested account, branch and customer id
 * objects plus text fields, with Lombok generating getters, setters, equals, hashCode and toString
 * over every field. The flag fields are String, not boolean, so callers compare their text.
 */
package com.ba.banksoapexecutor.xmlbeans.accountDetails;

import com.ba.banksoapexecutor.xmlbeans.readAccount.AccountIdOut;
import com.ba.banksoapexecutor.xmlbeans.readcustomer.CustomerIdOut;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class AccBasicDetail {
    private AccountIdOut accountIdOut;
    private AccBranchIdOut accBranchIdOut;
    private String accCcy;
    private String accType;
    private String accTypeDescription;
    private String accApp;
    private String accStructure;
    private CustomerIdOut customerIdOut;
    private String customerFullName;
    private String customerFullNameArabic;
    private String customerType;
    private String customerGroup;
    private String accShortName;
    private String accShortNameArabic;
    private String accShortNameMirrorArabic;

    /**
     * Each is-flag keeps its raw text value; nothing in this class converts or checks it.
     */
    private String isContingentAcc;
    private String isInternalAcc;
    private String isDeceasedLiquidated;
    private String isAccBlocked;
    private String isAccInactive;
    private String isAccClosing;
    private String isJointAcc;
    private String isNoticeAcc;
    private String accOfficer;


}
