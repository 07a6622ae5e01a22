/*
 * Exposes GET loan/balance/{customerId}, passing the customer id to
 * LoanService.getAllLoanAccountBalance and returning its result with status 200 OK. Exceptions
 * propagate to Spring's error handling.
 */
package com.ba.banksoapexecutor.resource;

import com.ba.banksoapexecutor.service.loan.LoanService;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("loan")
public record LoanResource(LoanService loanService) {


    /**
     * The service result becomes the response body as is, whatever its type.
     */
    @GetMapping("balance/{customerId}")
    public ResponseEntity<?> getAllLoanAccountBalance(@PathVariable String customerId) throws Exception {
        return new ResponseEntity<>(loanService
                .getAllLoanAccountBalance(customerId), HttpStatus.OK);
    }
}
