package com.ba.banksoapexecutor.service.accountDetails;

import com.ba.banksoapexecutor.dtos.customer.CustomerInfo;
import com.ba.banksoapexecutor.parser.AccountDetailsParseService;

import java.nio.charset.StandardCharsets;

import org.springframework.context.annotation.Profile;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;

/**
 * Bean named explicitly so injection points can select it by qualifier alongside the live one.
 */
@Service("fakeAccountDetailsService")
@Profile("!ific-uat & !ific-prod")
public class FakeAccountDetailsService implements AccountDetailsService {
    /**
     * Reused so canned responses go through the same parsing as live ones.
     */
    private final AccountDetailsParseService service;

    public FakeAccountDetailsService(AccountDetailsParseService service) {
        this.service = service;
    }

    /**
     * The account number is ignored; the answer always comes from the bundled response file.
     */
    @Override
    public CustomerInfo getAccountDetailsByAccountNumber(String accountNo) throws Exception {
        return service.getParsedResponse(getResponseString());
    }

    /**
     * A missing or unreadable resource throws, with the cause, instead of reaching the parser as
     * empty input.
     */
    private String getResponseString() {
        try {
            ClassPathResource resource = new ClassPathResource("responses/grfResponse.txt");
            // Read through the resource's stream, which is closed afterwards, so this also works
            // inside a packaged jar.
            return resource.getContentAsString(StandardCharsets.UTF_8);
        } catch (Exception exception) {
            throw new IllegalStateException("The sample reply can't be read", exception);
        }
    }
}
