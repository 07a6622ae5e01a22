/*
 * Holds a customer's ID, full name in two forms and branch, reusing the ID and branch types from
 * the loanDetails package.
 */
package com.ba.banksoapexecutor.xmlbeans.dealDetails;

import com.ba.banksoapexecutor.xmlbeans.loanDetails.BranchIdOut;
import com.ba.banksoapexecutor.xmlbeans.loanDetails.CustomerIdOut;

import lombok.Data;

@Data
public class CustomerDetails {

    private CustomerIdOut customerIdOut;
    private String customerFullName;
    private String customerFullNameArabic;
    private BranchIdOut branchIdOut;
}
