/*
 * Holds one deal's account, amount, accrued interest, rate, rollover dates and type, all as
 * strings.
 */
package com.ba.banksoapexecutor.dtos;

import lombok.Builder;
import lombok.Data;

/**
 * Lombok generates accessors and a builder.
 */
@Data
@Builder
public class DealDetailsResponse{
    private String accountNo;
    private String reference;
    private String dealAmount;
    private String interestAccrued;
    private String rate;
    private String lastRollOverDate;
    private String nextRollOverDate;
    private String dealTypeDescription;
    private String dealType;
}
