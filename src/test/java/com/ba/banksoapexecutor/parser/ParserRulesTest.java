/*
 * Checks each reply parser against small hand-built SOAP replies. The helpers wrap a ServiceData
 * fragment in an envelope, and each test builds account, deal or posting rows, runs one parser and
 * asserts the display strings it returns. Parsers are constructed directly with the mapper from
 * Application, with no Spring context. Only the FX conversion test needs a WebService, which it
 * replaces with an anonymous subclass that answers spot rates from a map and records each currency
 * asked.
 */
package com.ba.banksoapexecutor.parser;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.ba.banksoapexecutor.Application;
import com.ba.banksoapexecutor.dtos.AccountListResponse;
import com.ba.banksoapexecutor.dtos.BalanceTypeInfo;
import com.ba.banksoapexecutor.dtos.DealDetailsResponse;
import com.ba.banksoapexecutor.dtos.DepositBalanceResponse;
import com.ba.banksoapexecutor.dtos.LoanBalanceResponse;
import com.ba.banksoapexecutor.dtos.TransactionHistoryResponse;
import com.ba.banksoapexecutor.service.WebService;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The rules the live answers rest on, each parser fed a small reply of its own, read with the
 * application's xmlMapper.
 */
class ParserRulesTest {
    /**
     * Built by calling Application's bean method directly, so the parsers get the mapper that
     * method configures without starting a context.
     */
    private final XmlMapper xmlMapper = new Application().xmlMapper();

    /**
     * Every test reply goes through here, so each fragment only has to hold the service's own
     * elements inside ServiceData.
     */
    private static String reply(String serviceData) {
        return "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><ServiceData>"
                + serviceData + "</ServiceData></soapenv:Body></soapenv:Envelope>";
    }

    /** A list-accounts reply; each row is "reference type currency balance". */
    private static String accounts(String... rows) {
        StringBuilder accounts = new StringBuilder("<accountss>");
        for (String row : rows) {
            // Rows split on single spaces, so no field may contain a space, and a row with fewer
            // than four fields throws ArrayIndexOutOfBoundsException here.
            String[] field = row.split(" ");
            // Each row becomes one accounts element carrying reference, type, currency and current
            // available balance, with an empty odLimitExpiryDate.
            accounts.append("<accounts><accountIdOut><externalAccRef>").append(field[0])
                    .append("</externalAccRef></accountIdOut><accountBasicDetails><accountType>").append(field[1])
                    .append("</accountType><accountCurrency>").append(field[2])
                    .append("</accountCurrency></accountBasicDetails><accountBalances><currentAvailableBalance>").append(field[3])
                    .append("</currentAvailableBalance><odLimitExpiryDate/></accountBalances></accounts>");
        }
        return reply(accounts.append("</accountss>").toString());
    }

    @Test
    void accountListKeepsTheAskedTypeAndSkipsZeroBalances() throws Exception {
        AccountListService parser = new AccountListService(xmlMapper);
        String reply = accounts("1 CA BDT 10", "2 CG BDT 0", "3 LA BDT -5", "4 CK BDT 0.00", "5 DB BDT 7");

        // Of the five rows, casa yields only reference 1, and term-loan-account only 3, whose
        // balance is -5, so a negative balance is kept; the rows with 0 and 0.00 appear under
        // neither.
        assertThat(parser.getParsedResponseByAccountType(reply, "casa")).extracting(AccountListResponse::getAccountNumber).containsExactly("1");
        assertThat(parser.getParsedResponseByAccountType(reply, "term-loan-account")).extracting(AccountListResponse::getAccountNumber).containsExactly("3");
        // The account type is matched case-sensitively: Casa finds nothing and gives an empty
        // list, not null.
        assertThat(parser.getParsedResponseByAccountType(reply, "Casa")).isEmpty();
    }

    @Test
    void dealsSplitByTheFPrefixAndKeepOneAccount() throws Exception {
        DepositDealDetailsService parser = new DepositDealDetailsService(xmlMapper);
        StringBuilder deals = new StringBuilder("<dealDetailss>");
        // Each entry is dealType then account reference; the type is also reused as the deal
        // reference.
        for (String deal : List.of("FD3 A", "PSS A", "F01 B", "RD1 A")) {
            String[] field = deal.split(" ");
            deals.append("<dealDetails><dealType>").append(field[0]).append("</dealType><dealReference>").append(field[0])
                    .append("</dealReference><lastRolloverDate/><nxtRolloverDte/><dealAccount><externalAccRef>").append(field[1])
                    .append("</externalAccRef></dealAccount></dealDetails>");
        }
        String reply = reply(deals.append("</dealDetailss>").toString());

        // TERM for account A keeps FD3 only: F01 belongs to account B, while PSS and RD1, which
        // don't start with F, fall under RECURRING.
        assertThat(parser.getParsedResponseByAccountType(reply, "TERM", "A")).extracting(DealDetailsResponse::getDealType).containsExactly("FD3");
        assertThat(parser.getParsedResponseByAccountType(reply, "RECURRING", "A")).extracting(DealDetailsResponse::getDealType).containsExactly("PSS", "RD1");
        assertThat(parser.getParsedResponseByAccountType(reply, "TERM", "B")).extracting(DealDetailsResponse::getDealType).containsExactly("F01");
        // Lowercase term matches neither category, so the type argument is case-sensitive as well.
        assertThat(parser.getParsedResponseByAccountType(reply, "term", "A")).isEmpty();
    }

    @Test
    void depositBalanceAddsUpEachCategoryAndIgnoresLoans() throws Exception {
        DepositBalanceResponse balance = new DepositBalanceService(xmlMapper).getParsedResponse(
                accounts("1 CA BDT 10.5", "2 CG BDT 20", "3 DB BDT 100", "4 D1 BDT 50", "5 DR BDT 5", "6 FX USD 1", "7 CE EUR 2", "8 LA BDT -900"));

        // CA 10.5 plus CG 20 gives 30.5, kept with one decimal, while the whole sums 100 + 50 and
        // 5 get .00, the same rule UtilityServiceTest pins for getFormattedString.
        assertThat(balance.getCasaAccount()).isEqualTo("30.5");
        assertThat(balance.getTermDepositAccount()).isEqualTo("150.00");
        assertThat(balance.getRecurringBalance()).isEqualTo("5.00");
        // FX 1 USD and CE 2 EUR are simply added to 3.00, with no conversion between currencies.
        assertThat(balance.getFcDepositAccount()).isEqualTo("3.00");
        // No row falls in this category, so it stays zero and comes back bare as 0; the LA loan
        // row of -900 changes no deposit total.
        assertThat(balance.getMarginDepositAccount()).isEqualTo("0");
    }

    @Test
    void loanBalanceAddsUpEachCategoryAndIgnoresDeposits() throws Exception {
        LoanBalanceResponse balance = new LoanBalanceService(xmlMapper).getParsedResponse(
                accounts("1 LA BDT -1", "2 LB BDT -2", "3 NG BDT -4", "4 LO BDT -8", "5 PA BDT -16", "6 LT BDT -32", "7 RB BDT -64", "8 CA BDT 500"));

        // LA -1 and LB -2 both land in term loan, giving -3.00; each other loan type fills one
        // category alone, contingent asset has no row and stays 0, and the CA row of 500 is
        // ignored.
        assertThat(balance.getTermLoanAccount()).isEqualTo("-3.00");
        assertThat(balance.getDemandLoanAccount()).isEqualTo("-4.00");
        assertThat(balance.getHomeLoanAccount()).isEqualTo("-8.00");
        assertThat(balance.getTradeFinanceAccount()).isEqualTo("-16.00");
        assertThat(balance.getOverdraftAccount()).isEqualTo("-32.00");
        assertThat(balance.getContingentLiability()).isEqualTo("-64.00");
        assertThat(balance.getContingentAssetAccount()).isEqualTo("0");
    }

    @Test
    void fcDepositListAddsUpEachCurrencyOfTheFcAccounts() throws Exception {
        List<BalanceTypeInfo> balances = new FcDepositAccountListService(xmlMapper).getParsedResponse(
                accounts("1 FX USD 10", "2 CE USD 5.5", "3 FX EUR 2", "4 CA USD 100"));

        // USD sums FX 10 and CE 5.5 to 15.5, EUR has FX 2 alone, and the CA row in USD is left
        // out; the order of the two entries is not asserted.
        assertThat(balances).containsExactlyInAnyOrder(new BalanceTypeInfo("USD", "15.5"), new BalanceTypeInfo("EUR", "2.00"));
    }

    @Test
    void fcDepositListByCurrencyKeepsFcAccountsOfThatCurrencyWithABalance() throws Exception {
        List<AccountListResponse> accounts = new FcDepositCurrencyTypeListService(xmlMapper).getParsedResponseByAccountType(
                accounts("1 FX USD 10", "2 FX EUR 3", "3 CA USD 7", "4 FX USD 0"), "USD");

        // Only row 1 survives: row 2 is EUR, row 3 is a CA account, and row 4 has a zero balance.
        assertThat(accounts).extracting(AccountListResponse::getAccountNumber, AccountListResponse::getAccountCurrency)
                .containsExactly(tuple("1", "USD"));
    }

    @Test
    void fcBalanceConvertsEachFcAccountAtItsCurrencysSpotRate() throws Exception {
        Map<String, String> spotRates = Map.of("USD", "110", "EUR", "120.5");
        List<String> currenciesAsked = new ArrayList<>();
        WebService rates = new WebService() {
            @Override
            public String sendSoapRequest(String url, String soapRequest) {
                // Pulls the currency from the envelope the parser sends; (?s) lets .* run across
                // newlines.
                String currency = soapRequest.replaceAll("(?s).*<currency>(.*)</currency>.*", "$1");
                currenciesAsked.add(currency);
                return reply("<spotRate>" + spotRates.get(currency) + "</spotRate>");
            }
        };
        DepositBalanceResponse balance = new FXRateService(xmlMapper, rates).getParsedResponse(
                accounts("1 FX USD 10", "2 CE EUR 2", "3 CA BDT 1000"));

        // 10 USD at 110 is 1,100 and 2 EUR at 120.5 is 241, so the total is 1,341.00 with
        // grouping; the BDT CA row is neither converted nor added.
        assertThat(balance.getFcDepositAccount()).isEqualTo("1,341.00");
        // One rate request per FC account, in row order, and none for the BDT account.
        assertThat(currenciesAsked).containsExactly("USD", "EUR");
    }

    @Test
    void transactionHistoryMapsDebitCreditAndJoinsTheRemarks() throws Exception {
        // Template with slots for the debit/credit flag, posting date, an optional
        // usersOwnReference, the amount and the narrative lines; trancodeDetails is always empty.
        String posting = "<accountBasicDetails><accountIdOut><externalAccRef>9</externalAccRef></accountIdOut><trancodeDetails/>"
                + "<otherDetails><debitOrCredit>%s</debitOrCredit><postingDate>%s</postingDate>%s</otherDetails>"
                + "<amounts><postingAmountInAccountCcy>%s</postingAmountInAccountCcy></amounts><narrative>%s</narrative></accountBasicDetails>";
        String reply = reply("<accountBasicDetailss>"
                + posting.formatted("D", "2024-02-29", "<usersOwnReference>REF</usersOwnReference>", "-20",
                        "<narrativeLine1>L1</narrativeLine1><narrativeLine2/><narrativeLine4>L4</narrativeLine4>")
                + posting.formatted("C", "2024-03-01", "", "5", "<narrativeLine1/>")
                + "</accountBasicDetailss>");
        List<TransactionHistoryResponse> postings = new TransactionHistoryService(xmlMapper).getParsedResponse(reply);

        // D maps to Debit and C to Credit, -20 becomes -20.00, and 2024-02-29 is spelled February
        // 29, 2024. Remarks join the own reference and the non-empty narrative lines with a comma
        // and space, skipping the empty narrativeLine2, and a posting with none of them gives an
        // empty string.
        assertThat(postings).extracting(TransactionHistoryResponse::getTransactionType, TransactionHistoryResponse::getTransactionAmount,
                        TransactionHistoryResponse::getTransactionDate, TransactionHistoryResponse::getRemarks)
                .containsExactly(tuple("Debit", "-20.00", "February 29, 2024", "REF, L1, L4"),
                        tuple("Credit", "5.00", "March 01, 2024", ""));
    }
}
