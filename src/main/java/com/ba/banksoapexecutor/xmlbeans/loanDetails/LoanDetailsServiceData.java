/*
 * Root of the loan bean tree, bound to a ServiceData XML element.
 */
package com.ba.banksoapexecutor.xmlbeans.loanDetails;

import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Data;

@Data
@XmlRootElement(name = "ServiceData")
public class LoanDetailsServiceData {
    private LoanDetails loanDetails;
}
