/*
 * Holds a branch's branchMnem and branchNo as strings. branchNo is text, so leading zeros or
 * non-digit values pass through unchanged.
 */
package com.ba.banksoapexecutor.xmlbeans.loanDetails;

import lombok.Data;

@Data
public class BranchIdOut {
    //internal
    private String branchMnem;
    private String branchNo;

    //setters & getters
    public String getBranchMnem() {
        return branchMnem;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public void setBranchMnem(String branchMnem) {
        this.branchMnem = branchMnem;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }
}
