package com.ba.banksoapexecutor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class Application {

    public static void main(String[] args) {
        // Starts the Spring Boot context, passing the command-line arguments through.
        SpringApplication.run(Application.class, args);
    }
}
