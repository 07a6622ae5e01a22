package com.ba.banksoapexecutor.service.accountDetails;

import com.ba.banksoapexecutor.dtos.customer.CustomerInfo;
import com.ba.banksoapexecutor.parser.AccountDetailsParseService;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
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
     * Any failure, including a missing resource, yields an empty string instead of an exception,
     * so the parser receives empty input.
     */
    private String getResponseString() {
        try {
            String folderName = "responses";
            String fileName = "grfResponse.txt";
            ClassPathResource resource = new ClassPathResource(folderName + "/" + fileName);
            // getFile only works when the resource sits on the file system; inside a packaged jar
            // it throws, which the catch turns into an empty result.
            String filePath = resource.getFile().getAbsolutePath();
            // The stream is never closed here, so each call holds a file handle until garbage
            // collection.
            FileInputStream fis = new FileInputStream(filePath);
            return IOUtils.toString(fis, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            return "";
        }
    }
}
