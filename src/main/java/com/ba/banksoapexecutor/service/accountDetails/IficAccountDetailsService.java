package com.ba.banksoapexecutor.service.accountDetails;

import com.ba.banksoapexecutor.constatnts.AccountDetailsRequestBody;
import com.ba.banksoapexecutor.dtos.customer.CustomerInfo;
import com.ba.banksoapexecutor.parser.AccountDetailsParseService;
import com.ba.banksoapexecutor.service.WebService;

import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Service;

/**
 * Profile expression is the exact complement of the fake beans, so only one implementation exists
 * per profile.
 */
@Service("ificAccountDetailsService")
@Profile("ific-uat | ific-prod")
public class IficAccountDetailsService implements AccountDetailsService {
    private final WebService webService;
    private final AccountDetailsParseService accountDetailsParseService;

    public IficAccountDetailsService(WebService webService, AccountDetailsParseService accountDetailsParseService) {
        this.webService = webService;
        this.accountDetailsParseService = accountDetailsParseService;
    }

    /**
     * Builds the request, sends it, then parses the reply; any failure from the call or the parser
     * is passed to the caller.
     */
    @Override
    public CustomerInfo getAccountDetailsByAccountNumber(String accountNo) throws Exception {
        // The readAccountDetails envelope, sent as is but for the account reference placeholder,
        // so every other field goes out with the values written there.
        // Escaping must happen before substitution, otherwise a reference containing markup
        // characters could change the envelope. A null accountNo throws a NullPointerException
        // inside escapeXml.
        String requestBody = AccountDetailsRequestBody.request.replace("${ACCOUNT_REF}", escapeXml(accountNo));
        // The endpoint is fixed in code, so both profiles that enable this bean call the same
        // address.
        String response = webService.sendSoapRequest("http://203.0.113.10:9080/bfweb/services/EQ_CMN_readAccountDetails", requestBody);
        // The raw SOAP reply goes to the parser unchecked; fault handling depends on what the
        // parser does.
        return accountDetailsParseService.getParsedResponse(response);
    }

    // Escapes XML special characters so the value cannot alter the request structure
    private static String escapeXml(String value) {
        // Ampersand must be replaced first; otherwise the ampersands added by later replacements
        // would be escaped again, turning "<" into "&amp;lt;".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
}
