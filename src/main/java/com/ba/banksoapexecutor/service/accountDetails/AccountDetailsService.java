package com.ba.banksoapexecutor.service.accountDetails;

import com.ba.banksoapexecutor.dtos.customer.CustomerInfo;

/**
 * The name says account number, but the parameter is a customer id and the live implementation
 * sends it as a customer reference.
 */
public interface AccountDetailsService {
    /**
     * Both implementations delegate parsing to AccountDetailsParseService, so they share one
     * result shape.
     */
    CustomerInfo getAccountDetailsByAccountNumber(String customerId) throws Exception;
}
