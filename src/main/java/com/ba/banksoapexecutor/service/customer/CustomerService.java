/*
 * Declares the single lookup that turns a customer id into account details.
 */
package com.ba.banksoapexecutor.service.customer;

import com.ba.banksoapexecutor.dtos.customer.CustomerAccountDetailsBean;

public interface CustomerService {
    CustomerAccountDetailsBean getCustomerInfoByCustomerId(String customerId) throws Exception;
}
