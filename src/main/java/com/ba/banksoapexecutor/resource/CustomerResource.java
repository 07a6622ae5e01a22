/*
 * Serves customer reads under the read path. One endpoint returns customer info by id through
 * CustomerService; the other returns account details by account number through
 * AccountDetailsService. Both reply 200 OK with the service result as the body, and the record
 * components are the injected services.
 */
package com.ba.banksoapexecutor.resource;

import com.ba.banksoapexecutor.service.accountDetails.AccountDetailsService;
import com.ba.banksoapexecutor.service.customer.CustomerService;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("read")
public record CustomerResource(CustomerService service, AccountDetailsService accountDetailsService) {

    /**
     * Full path is read/customer/{customerId}; the id is passed unchanged.
     */
    @GetMapping("customer/{customerId}")
    public ResponseEntity<?> getCustomerInfoByCustomerId(@PathVariable String customerId) throws Exception {
        return new ResponseEntity<>(service
                .getCustomerInfoByCustomerId(customerId), HttpStatus.OK);
    }

    /**
     * Full path is read/customer-details/{accountNo}; it goes to the account-details service, not
     * CustomerService.
     */
    @GetMapping("customer-details/{accountNo}")
    public ResponseEntity<?> getAccountDetailsByAccountNumber(@PathVariable String accountNo) throws Exception {
        return new ResponseEntity<>(accountDetailsService
                .getAccountDetailsByAccountNumber(accountNo), HttpStatus.OK);
    }
}
