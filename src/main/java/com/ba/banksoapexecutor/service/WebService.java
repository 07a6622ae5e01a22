package com.ba.banksoapexecutor.service;

import java.nio.charset.StandardCharsets;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * The one transport to the core banking system. The RestTemplate keeps its default request
 * factory, which posts through the JDK's own HTTP stack, so the standard JVM proxy settings
 * (http.proxyHost, http.proxyPort) route every call.
 */
@Service
public class WebService {
    /**
     * One RestTemplate serves every call; it is thread-safe once built, so the singleton bean
     * shares it.
     */
    private final RestTemplate restTemplate = new RestTemplate();

    /**
     * Posts the envelope as text/xml and returns the reply body; an error status throws.
     */
    public String sendSoapRequest(String url, String soapRequest) throws Exception {
        HttpHeaders headers = new HttpHeaders();
        // Without the charset, RestTemplate's String converter writes the body in ISO-8859-1, and
        // non-Latin text would be lost.
        headers.setContentType(new MediaType(MediaType.TEXT_XML, StandardCharsets.UTF_8));
        // An error status, such as a SOAP fault sent with 500, throws a RestClientException. A
        // reply with no body gives null.
        return restTemplate.postForObject(url, new HttpEntity<>(soapRequest, headers), String.class);
    }
}
