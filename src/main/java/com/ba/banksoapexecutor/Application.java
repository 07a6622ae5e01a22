package com.ba.banksoapexecutor;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class Application {

    public static void main(String[] args) {
        // Starts the Spring Boot context, passing the command-line arguments through.
        SpringApplication.run(Application.class, args);
    }

    /**
     * Reads the ServiceData of the SOAP replies into the classes in xmlbeans, skipping the reply
     * elements they don't hold. It is reached only by its qualifier: as a by-type candidate this
     * XmlMapper (an ObjectMapper too) would replace Spring Boot's JSON ObjectMapper, and the REST
     * answers would come out as XML.
     */
    @Bean(defaultCandidate = false)
    public XmlMapper xmlMapper() {
        XmlMapper xmlMapper = new XmlMapper();
        xmlMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return xmlMapper;
    }
}
