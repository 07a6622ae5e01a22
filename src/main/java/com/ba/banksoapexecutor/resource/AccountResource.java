/*
 * Exposes account endpoints under the account path and forwards each request to AccountService,
 * wrapping the result in a 200 OK response. As a record, its component is the constructor-injected
 * service. Exceptions from the service propagate out of the handlers.
 */
package com.ba.banksoapexecutor.resource;

import com.ba.banksoapexecutor.service.account.AccountService;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("account")
public record AccountResource(AccountService accountService) {

    /**
     * Both path segments are required and passed through unchanged as customerId and accountType.
     */
    @GetMapping("list/{customerId}/{accountType}")
    public ResponseEntity<?> getAccountListByAccountType(@PathVariable String customerId, @PathVariable String accountType) throws Exception {
        return new ResponseEntity<>(
                accountService.getAccountListByAccountType(customerId, accountType), HttpStatus.OK);
    }

    /**
     * startDate and endDate are required query parameters, so Spring rejects a request missing
     * either before the service is called. Their format is left to AccountService.
     */
    @GetMapping("transaction-histories/{accountNo}")
    public ResponseEntity<?> getTransactionHistory(@PathVariable String accountNo, @RequestParam String startDate, @RequestParam String endDate) throws Exception {
        return new ResponseEntity<>(
                accountService.getTransactionHistory(accountNo, startDate, endDate), HttpStatus.OK);
    }

}
