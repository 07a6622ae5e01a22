/*
 * Starts the whole application under the default profile and calls two read endpoints through
 * MockMvc, checking the JSON fields filled from the bundled sample replies. The last test repacks
 * two of those samples into a temporary jar and swaps the thread's context class loader for one
 * that sees only that jar, showing the replies are still found when they are packed in a jar.
 */
package com.ba.banksoapexecutor.resource;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Default profile: the fake services answer from the sample replies bundled under responses/.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CustomerResourceTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void readCustomerAnswersTheFieldsOfTheSampleReply() throws Exception {
        mockMvc.perform(get("/read/customer/100001"))
                .andExpect(status().isOk())
                .andExpect(content().contentTypeCompatibleWith(MediaType.APPLICATION_JSON))
                .andExpect(jsonPath("$.customerID").value("100001"))
                .andExpect(jsonPath("$.customerName").value("KARIM HOSSAIN"))
                .andExpect(jsonPath("$.customerShortName").value("K HOSSAIN"))
                .andExpect(jsonPath("$.customerBranch").value("0101"))
                .andExpect(jsonPath("$.customerTypeCode").value("IN"))
                .andExpect(jsonPath("$.mobilePhone").value("01711000001"))
                .andExpect(jsonPath("$.emailID").value("karim.hossain@example.com"))
                .andExpect(jsonPath("$.dateOfBirth").value("1980-04-12"));
    }

    @Test
    void readCustomerDetailsAnswersTheNamesOfTheSampleReply() throws Exception {
        // customerId comes back as an empty string rather than null or a missing field.
        mockMvc.perform(get("/read/customer-details/1001000001"))
                .andExpect(status().isOk())
                .andExpect(content().contentTypeCompatibleWith(MediaType.APPLICATION_JSON))
                .andExpect(jsonPath("$.customerName").value("KARIM HOSSAIN"))
                .andExpect(jsonPath("$.customerShortName").value("K HOSSAIN CURRENT"))
                .andExpect(jsonPath("$.customerId").value(""));
    }

    @Test
    void theSampleRepliesAreReadFromAPackedJarToo(@TempDir Path dir) throws Exception {
        Path jar = dir.resolve("responses.jar");
        // Only these two samples go into the jar, the ones the two requests below read.
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            for (String name : List.of("responses/readCustomerResponse.txt", "responses/grfResponse.txt")) {
                out.putNextEntry(new JarEntry(name));
                out.write(new ClassPathResource(name).getContentAsByteArray());
            }
        }
        Thread thread = Thread.currentThread();
        ClassLoader classLoader = thread.getContextClassLoader();
        // With a null parent the loader sees only the jar and the JDK's bootstrap classes, so the
        // requests pass only if the replies are looked up through the context class loader.
        try (URLClassLoader jarOnly = new URLClassLoader(new URL[] {jar.toUri().toURL()}, null)) {
            thread.setContextClassLoader(jarOnly);
            // MockMvc handles the request on the calling thread, so the controller runs with the
            // swapped loader.
            mockMvc.perform(get("/read/customer/100001")).andExpect(jsonPath("$.customerName").value("KARIM HOSSAIN"));
            mockMvc.perform(get("/read/customer-details/1")).andExpect(jsonPath("$.customerShortName").value("K HOSSAIN CURRENT"));
        } finally {
            // Restored in finally so that later tests on this thread, which share the cached
            // context, get the normal loader back even if an expectation fails.
            thread.setContextClassLoader(classLoader);
        }
    }
}
