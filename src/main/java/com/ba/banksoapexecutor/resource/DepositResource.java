/*
 * Routes deposit queries under the deposit path to DepositService. It covers the total deposit
 * balance, deals for a customer, foreign-currency deposit lists (all, or filtered by currency
 * type), the foreign-currency balance, and the exchange rate for one currency. Each handler only
 * forwards its path values and wraps the result in a 200 OK response. Any exception from the
 * service escapes the handler.
 */
package com.ba.banksoapexecutor.resource;

import com.ba.banksoapexecutor.service.deposit.DepositService;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("deposit")
public record DepositResource(DepositService depositService) {


    /**
     * The customerId segment is bound by parameter name rather than by an explicit name as in the
     * other handlers.
     */
    @GetMapping("balance/{customerId}")
    public ResponseEntity<?> getAllDepositAccountBalance(@PathVariable String customerId) throws Exception {
        return new ResponseEntity<>(depositService
                .getAllDepositAccountBalance(customerId), HttpStatus.OK);
    }

    /**
     * All three segments are required and passed in the order customerId, dealName, accountNo, so
     * swapping them in the URL changes the query.
     */
    @GetMapping("deals/{customerId}/{dealName}/{accountNo}")
    public ResponseEntity<?> getDepositDeals(@PathVariable("customerId") String customerId, @PathVariable("dealName") String dealName,
                                             @PathVariable("accountNo") String accountNo) throws Exception {
        return new ResponseEntity<>(depositService
                .getDepositDeals(customerId, dealName, accountNo), HttpStatus.OK);
    }

    @GetMapping("fc-deposit-list/{customerId}")
    public ResponseEntity<?> getFcDepositAccountList(@PathVariable("customerId") String customerId) throws Exception {
        return new ResponseEntity<>(depositService
                .getFcDepositAccountList(customerId), HttpStatus.OK);
    }

    /**
     * currencyType is passed through as given; filtering by it happens in DepositService.
     */
    @GetMapping("fc-deposit-list-by-currency-type/{customerId}/{currencyType}")
    public ResponseEntity<?> getFcDepositAccountListByCurrencyType(@PathVariable("customerId") String customerId,
                                                                   @PathVariable("currencyType") String currencyType) throws Exception {
        return new ResponseEntity<>(depositService
                .getFcDepositAccountListByCurrencyType(customerId, currencyType), HttpStatus.OK);
    }

    @GetMapping("fc-balance/{customerId}")
    public ResponseEntity<?> getFCBalance(@PathVariable("customerId") String customerId) throws Exception {
        return new ResponseEntity<>(depositService
                .getFCBalance(customerId), HttpStatus.OK);
    }


    /**
     * Takes a currency rather than a customer id, so it is the only handler here not scoped to a
     * customer.
     */
    @GetMapping("fx-rate/{currency}")
    public ResponseEntity<?> getFXCurrency(@PathVariable("currency") String currency) throws Exception {
        return new ResponseEntity<>(depositService
                .getFXCurrency(currency), HttpStatus.OK);
    }
}
