package com.ba.banksoapexecutor.service.customer;

import com.ba.banksoapexecutor.dtos.customer.CustomerAccountDetailsBean;
import com.ba.banksoapexecutor.parser.ReadCustomerService;

import java.nio.charset.StandardCharsets;

import org.springframework.context.annotation.Profile;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;

/**
 * Active whenever neither ific profile is on, including when no profile is set. It replaces the
 * live SOAP call with a stored sample response.
 */
@Service("fakeCustomerService")
@Profile("!ific-uat & !ific-prod") // works for all environments except ific-uat and ific-prod (default is there)
public class FakeCustomerService implements CustomerService {
    private final ReadCustomerService service;

    public FakeCustomerService(ReadCustomerService service) {
        this.service = service;
    }

    @Override
    public CustomerAccountDetailsBean getCustomerInfoByCustomerId(String customerId) throws Exception {
        return service.getParsedResponse(getResponseString());
    }

    private String getResponseString() {
        try {
            // The path is relative to the classpath root, so the file must be packaged under
            // resources/responses.
            ClassPathResource resource = new ClassPathResource("responses/readCustomerResponse.txt");
            // The sample is decoded as UTF-8 regardless of the platform default charset, through
            // the resource's stream, which is closed afterwards, so this also works inside a jar.
            return resource.getContentAsString(StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // A failure in locating or reading the file reaches the caller with its cause, instead
            // of an empty string reaching the parser.
            throw new IllegalStateException("The sample reply can't be read", exception);
        }
    }
}
