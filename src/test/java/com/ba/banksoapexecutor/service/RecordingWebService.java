package com.ba.banksoapexecutor.service;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.springframework.core.io.ClassPathResource;

/**
 * Test double of WebService: answers each endpoint URL from soap/{service}.xml under the test
 * resources, {service} being the URL's last path segment, and keeps the last envelope sent to
 * each service.
 */
public class RecordingWebService extends WebService {
    /**
     * Public so tests can read and clear it. A second call to the same service replaces the first
     * envelope.
     */
    public final Map<String, String> sentEnvelopes = new HashMap<>();

    @Override
    public String sendSoapRequest(String url, String soapRequest) throws Exception {
        // A URL without a slash yields the whole URL as the service name, and a query string would
        // stay in it.
        String service = url.substring(url.lastIndexOf('/') + 1);
        sentEnvelopes.put(service, soapRequest);
        // A service with no file under soap/ makes getContentAsString throw FileNotFoundException.
        return new ClassPathResource("soap/" + service + ".xml").getContentAsString(StandardCharsets.UTF_8);
    }
}
