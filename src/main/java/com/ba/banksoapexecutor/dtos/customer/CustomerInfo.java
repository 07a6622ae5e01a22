package com.ba.banksoapexecutor.dtos.customer;

import lombok.Builder;
import lombok.Data;

/**
 * Short view of the customer who holds an account.
 */
@Data
@Builder
public class CustomerInfo {
    /**
     * The customer-details tests expect this to be an empty string, not absent.
     */
    private String customerId;
    private String customerName;
    private String customerShortName;
    private String mobilePhone;
    private String email;
    private String address;
}
