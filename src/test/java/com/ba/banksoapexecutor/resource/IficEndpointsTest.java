/*
 * Runs the real application context under the profile it activates, with WebService replaced by
 * RecordingWebService, so each endpoint's outgoing envelope is captured and its reply comes from a
 * canned file. The first group checks the JSON each endpoint builds from those replies; the second
 * checks the envelopes themselves: escaping, default dates and which service a request calls. The
 * recorder lives as long as the shared context, so its map is cleared before each test.
 */
package com.ba.banksoapexecutor.resource;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ba.banksoapexecutor.service.RecordingWebService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Profile ific-uat on the real application context, with only WebService replaced: the replies
 * come from src/test/resources/soap/.
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("ific-uat")
class IficEndpointsTest {

    @TestConfiguration
    static class WebServiceDouble {
        @Bean
        @Primary
        RecordingWebService recordingWebService() {
            return new RecordingWebService();
        }
    }

    @Autowired
    private MockMvc mockMvc;

    /**
     * The same instance as the primary bean, so the test reads exactly what the endpoints sent.
     */
    @Autowired
    private RecordingWebService webService;

    @BeforeEach
    void forgetTheEnvelopesSent() {
        // The map keeps the last envelope per service for the context's lifetime; clearing it
        // keeps one test from seeing another test's envelope.
        webService.sentEnvelopes.clear();
    }

    // One test an endpoint.

    @Test
    void accountListKeepsTheCasaAccountsWithABalance() throws Exception {
        // The balance comes back as grouped text with two decimals, 1,500.25, not as a number.
        mockMvc.perform(get("/account/list/C1/casa"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[*].accountNumber", contains("1")))
                .andExpect(jsonPath("$[0].reference").value("CA"))
                .andExpect(jsonPath("$[0].currentAvailableBalance").value("1,500.25"));
    }

    @Test
    void transactionHistorySendsTheRangeAndMapsThePostings() throws Exception {
        // -1,234.5 keeps one decimal, the same shape getNumericString gives for 1234.5 in
        // UtilityServiceTest.
        mockMvc.perform(get("/account/transaction-histories/1").param("startDate", "2024-01-01").param("endDate", "2024-01-31"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[0].transactionDate").value("January 15, 2024"))
                .andExpect(jsonPath("$[0].transactionType").value("Debit"))
                .andExpect(jsonPath("$[0].transactionAmount").value("-1,234.5"))
                .andExpect(jsonPath("$[0].remarks").value("CHQ-7, RENT, JANUARY"));
        // The query parameters reach the envelope as ISO dates, unchanged.
        assertThat(webService.sentEnvelopes.get("EQ_CMN_searchAccountPostings"))
                .contains("<startDate>2024-01-01</startDate>", "<endDate>2024-01-31</endDate>");
    }

    @Test
    void readCustomerAnswersTheCustomersDetails() throws Exception {
        mockMvc.perform(get("/read/customer/C1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.customerID").value("C1"))
                .andExpect(jsonPath("$.customerName").value("KARIM HOSSAIN"))
                .andExpect(jsonPath("$.customerBranch").value("0101"))
                .andExpect(jsonPath("$.emailID").value("k@example.com"));
    }

    @Test
    void accountDetailsAnswersTheHoldersNames() throws Exception {
        mockMvc.perform(get("/read/customer-details/1001"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.customerName").value("SALMA BEGUM"))
                .andExpect(jsonPath("$.customerShortName").value("S BEGUM CURRENT"));
    }

    @Test
    void depositBalanceSumsEachCategory() throws Exception {
        // fcDepositAccount 170.5 keeps one decimal, as getFormattedString writes 150.5.
        mockMvc.perform(get("/deposit/balance/C1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.casaAccount").value("1,500.25"))
                .andExpect(jsonPath("$.termDepositAccount").value("10,000.00"))
                .andExpect(jsonPath("$.recurringBalance").value("2,000.00"))
                .andExpect(jsonPath("$.fcDepositAccount").value("170.5"))
                .andExpect(jsonPath("$.marginDepositAccount").value("300.00"));
    }

    @Test
    void depositDealsAnswerTheTermDealsOfTheAccount() throws Exception {
        // The path gives customer, deal category and account; hasSize(1) shows deals of other
        // accounts or categories are dropped, and the rate carries a percent sign.
        mockMvc.perform(get("/deposit/deals/C1/TERM/3"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$", hasSize(1)))
                .andExpect(jsonPath("$[0].reference").value("0101-FD3-D1"))
                .andExpect(jsonPath("$[0].dealAmount").value("5,000.00"))
                .andExpect(jsonPath("$[0].rate").value("7.5%"));
    }

    @Test
    void fcDepositListSumsPerCurrency() throws Exception {
        // The JSONPath filters pick each currency's entry, since the order of the list is not
        // asserted.
        mockMvc.perform(get("/deposit/fc-deposit-list/C1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$", hasSize(2)))
                .andExpect(jsonPath("$[?(@.type == 'USD')].balance", contains("150.5")))
                .andExpect(jsonPath("$[?(@.type == 'EUR')].balance", contains("20.00")));
    }

    @Test
    void fcDepositListByCurrencyKeepsThatCurrency() throws Exception {
        mockMvc.perform(get("/deposit/fc-deposit-list-by-currency-type/C1/USD"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[*].accountNumber", contains("5", "6")));
    }

    @Test
    void fcBalanceConvertsAtTheSpotRate() throws Exception {
        // RecordingWebService picks the reply file by service name only, so every currency gets
        // the same spot rate 2, and the 170.5 of FC deposits becomes 341.00.
        mockMvc.perform(get("/deposit/fc-balance/C1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.fcDepositAccount").value("341.00"));
    }

    @Test
    void fxRateAnswersTheRatesOfTheCurrency() throws Exception {
        // The rates are passed on as the reply's own text, 2 rather than 2.00.
        mockMvc.perform(get("/deposit/fx-rate/USD"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.spotRate").value("2"))
                .andExpect(jsonPath("$.userRate").value("2.1"))
                .andExpect(jsonPath("$.nextDaySpotRate").value("2.05"));
        assertThat(webService.sentEnvelopes.get("EQ_CMN_readExchangeRates")).contains("<currency>USD</currency>");
    }

    @Test
    void loanBalanceSumsEachCategory() throws Exception {
        // Loan totals keep their negative sign, grouped with two decimals.
        mockMvc.perform(get("/loan/balance/C1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.termLoanAccount").value("-1,000.00"))
                .andExpect(jsonPath("$.demandLoanAccount").value("-200.00"))
                .andExpect(jsonPath("$.homeLoanAccount").value("-5,000.00"))
                .andExpect(jsonPath("$.tradeFinanceAccount").value("-400.00"))
                .andExpect(jsonPath("$.overdraftAccount").value("-60.00"))
                .andExpect(jsonPath("$.contingentLiability").value("-700.00"))
                .andExpect(jsonPath("$.contingentAssetAccount").value("-80.00"));
    }

    // The envelopes sent.

    @Test
    void callersValueIsEscapedInTheEnvelope() throws Exception {
        // The template URL-encodes A<B&C and the server decodes it, so the envelope must carry it
        // XML-escaped as A&lt;B&amp;C.
        mockMvc.perform(get("/read/customer/{customerId}", "A<B&C")).andExpect(status().isOk());
        assertThat(webService.sentEnvelopes.get("EQ_CMN_readCustomer")).contains("<customerRef>A&lt;B&amp;C</customerRef>");
    }

    @Test
    void emptyDatesSendTheDefaultRange() throws Exception {
        // Empty dates fall back to the fixed range 2023-05-01 to 2023-09-01, not to a range around
        // today.
        mockMvc.perform(get("/account/transaction-histories/1").param("startDate", "").param("endDate", ""))
                .andExpect(status().isOk());
        assertThat(webService.sentEnvelopes.get("EQ_CMN_searchAccountPostings"))
                .contains("<accountRef>1</accountRef>", "<startDate>2023-05-01</startDate>", "<endDate>2023-09-01</endDate>");
    }

    @Test
    void accountDetailsSendsTheReadAccountDetailsEnvelopeWithTheAccountNumber() throws Exception {
        mockMvc.perform(get("/read/customer-details/1001")).andExpect(status().isOk());
        // Because the map is cleared before each test, the missing key proves this endpoint makes
        // no readCustomer call.
        assertThat(webService.sentEnvelopes).doesNotContainKey("EQ_CMN_readCustomer");
        assertThat(webService.sentEnvelopes.get("EQ_CMN_readAccountDetails"))
                .contains("<web:EQ_CMN_readAccountDetailsGRF_SRV>", "<accountRef>1001</accountRef>");
    }
}
