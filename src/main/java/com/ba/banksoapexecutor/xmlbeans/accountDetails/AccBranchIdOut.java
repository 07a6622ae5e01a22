/*
 * Pairs a branch's mnem and number as two strings; Lombok equality compares both fields.
 */
package com.ba.banksoapexecutor.xmlbeans.accountDetails;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class AccBranchIdOut {

    private String branchMnem;
    private String branchNo;

}
