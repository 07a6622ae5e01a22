package com.ba.banksoapexecutor.service.accountDetails;

import com.ba.banksoapexecutor.dtos.customer.CustomerInfo;

/**
 * Looks up the customer who holds an account; the live implementation sends the account number
 * as the account reference of a readAccountDetails request.
 */
public interface AccountDetailsService {
    /**
     * Both implementations delegate parsing to AccountDetailsParseService, so they share one
     * result shape.
     */
    CustomerInfo getAccountDetailsByAccountNumber(String accountNo) throws Exception;
}
