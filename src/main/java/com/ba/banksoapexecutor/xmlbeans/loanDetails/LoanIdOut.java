package com.ba.banksoapexecutor.xmlbeans.loanDetails;

import lombok.Data;

/**
 * Identifier block of a loan in a loan details reply. Nothing reads its parts, so the mapper
 * skips them.
 */
@Data
public class LoanIdOut {
}
