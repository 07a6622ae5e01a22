/*
 * Fetches a customer's loan balances from a remote SOAP service when the ific-uat or ific-prod
 * profile is active. getAllLoanAccountBalance fills a fixed account-listing envelope with the
 * XML-escaped customer id, hands it to WebService, and passes the reply text to
 * LoanBalanceService, returning that result as is. Both collaborators are final fields set once by
 * the Lombok-generated constructor and shared by every call. The class keeps no other state, so
 * calls do not depend on each other. escapeXml guards the only value the caller supplies, and
 * getResponseString reads a stored reply from the classpath instead of the network.
 */
package com.ba.banksoapexecutor.service.loan;

import com.ba.banksoapexecutor.dtos.LoanBalanceResponse;
import com.ba.banksoapexecutor.parser.LoanBalanceService;
import com.ba.banksoapexecutor.service.WebService;

import java.nio.charset.StandardCharsets;

import lombok.AllArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Profile;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;

@Service
@Profile("ific-uat | ific-prod")
@AllArgsConstructor
public class IficLoanService implements LoanService {

    /**
     * The logger is static, so the generated constructor leaves it out and every instance shares
     * it. It is created once, when the class is initialised, and this class's name sets its
     * logging category.
     */
    private static final Logger log = LoggerFactory.getLogger(IficLoanService.class);
    /**
     * Turns the reply text into a LoanBalanceResponse. getAllLoanAccountBalance returns whatever
     * this produces, so the result's field values, formatting and handling of missing data are
     * decided there, not in this class. The field is final and set only by the generated
     * constructor, so it cannot be replaced after construction, and every call to this bean uses
     * the same instance.
     */
    private final LoanBalanceService loanBalanceService;
    /**
     * Carries the request to the remote endpoint and returns the reply body as a String. It is the
     * constructor's second parameter because it is declared second. The field is final, so using
     * another transport means passing a different instance to the constructor rather than setting
     * one later.
     */
    private final WebService webService;

    /**
     * The steps run in a fixed order: build the envelope with the escaped id, send it, then parse
     * the reply, so parsing waits for the network call to return. Nothing is caught, so an
     * exception from escaping, sending or parsing reaches the caller unchanged, as the interface's
     * throws Exception allows. A null customerId fails in escapeXml with a NullPointerException
     * before any request is sent. An empty id passes through and is sent as an empty customerRef
     * element. Each call builds a fresh request string, so concurrent calls share nothing but the
     * two final collaborators.
     */
    @Override
    public LoanBalanceResponse getAllLoanAccountBalance(String customerId) throws Exception {
        // The text block is a plain literal, and Java does not interpolate ${CUSTOMER_ID}, so the
        // token is only a marker. String.replace swaps every occurrence of it for the escaped id,
        // and the envelope holds one, inside customerRef. The replacement runs in one pass and
        // does not rescan the text it inserts, so an id that contains the token is kept literally.
        // Escaping first keeps the id inside its element: 12<x>&y becomes 12&lt;x&gt;&amp;y. The
        // option id, reference type and excludeSecondary are fixed literals, and the XML comments
        // and empty elements are sent as written.
        String requestBody = """
            <soapenv:Envelope xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/" xmlns:web="http://webservices.bankfusion.trapedza.com" xmlns:att="http://www.misys.com/bankfusion/attributes" xmlns:head="http://www.misys.com/eqf/types/header">
               <soapenv:Header>
                  <web:bfgenericsoapheader>
                     <!--Optional:-->
                     <web:authentication>
                        <web:userName>USERNAME</web:userName>
                        <web:password>PASSWORD</web:password>
                        <!--Optional:-->
                        <web:passCode></web:passCode>
                        <!--Optional:-->
                        <!--<web:userLocator></web:userLocator>-->
                        <!--Optional:-->
                        <web:casRestletUrl></web:casRestletUrl>
                        <!--Optional:-->
                        <web:casValidateUrl></web:casValidateUrl>
                     </web:authentication>
                     <web:BFHeader>
                        <!--Optional:-->
                        <att:correlationID></att:correlationID>
                        <!--Optional:-->
                        <att:zone></att:zone>
                        <att:autoAuthorize></att:autoAuthorize>
                        <!--Optional:-->
                        <att:applicationContext></att:applicationContext>
                        <!--Zero or more repetitions:-->
                        <att:cachedBPMUsers></att:cachedBPMUsers>
                        <!--Optional:-->
                        <att:destination></att:destination>
                        <!--Optional:-->
                        <att:extension/>
                     </web:BFHeader>
                  </web:bfgenericsoapheader>
               </soapenv:Header>
               <soapenv:Body>
                  <web:EQ_CMN_listCustomerAccountsRAZ_SRV>
                     <web:EqServiceRequest>
                        <ServiceHeader>
                           <head:rqHeader>
                              <!--Optional:-->
                              <head:sessionType>1</head:sessionType>
                              <!--Optional:-->
                              <head:dataSourceName>EQ-FBEQ43-LIV</head:dataSourceName>
                              <!--Optional:-->
                              <head:systemId></head:systemId>
                              <!--Optional:-->
                              <head:unitId>LIV</head:unitId>
                              <!--Optional:-->
                              <head:userIdType></head:userIdType>
                              <!--Optional:-->
                              <head:userId></head:userId>
                              <!--Optional:-->
                              <head:sessionId></head:sessionId>
                              <!--Optional:-->
                              <head:messageId></head:messageId>
                              <!--Optional:-->
                              <head:version></head:version>
                              <!--Optional:-->
                              <head:orig>
                                 <!--Optional:-->
                                 <head:appId></head:appId>
                                 <!--Optional:-->
                                 <head:origBranch>
                                    <!--Optional:-->
                                    <head:branchCode></head:branchCode>
                                    <!--Optional:-->
                                    <head:branchMnemonic></head:branchMnemonic>
                                 </head:origBranch>
                                 <!--Optional:-->
                                 <head:origWorkstation></head:origWorkstation>
                                 <!--Optional:-->
                                 <head:origTCPIP></head:origTCPIP>
                                 <!--Optional:-->
                                 <head:origCtxtId></head:origCtxtId>
                                <!--Optional:-->
                                 <head:origCtxtIdSeqNo></head:origCtxtIdSeqNo>
                              </head:orig>
                              <!--Optional:-->
                              <head:messageType></head:messageType>
                              <!--Optional:-->
                              <head:overrides>
                                 <!--Optional:-->
                                 <head:overrideType></head:overrideType>
                                 <!--Zero or more repetitions:-->
                                 <head:overrideSelection>
                                    <head:eqMessageId></head:eqMessageId>
                                    <head:eqMessageSeverity></head:eqMessageSeverity>
                                    <head:formattedMessage></head:formattedMessage>
                                    <!--Optional:-->
                                    <head:eqMessageParameter1></head:eqMessageParameter1>
                                    <!--Optional:-->
                                    <head:eqMessageParameter2></head:eqMessageParameter2>
                                    <!--Optional:-->
                                    <head:eqMessageParameter3></head:eqMessageParameter3>
                                    <!--Optional:-->
                                    <head:firstLevelText></head:firstLevelText>
                                    <!--Optional:-->
                                    <head:secondLevelText></head:secondLevelText>
                                    <!--Optional:-->
                                    <head:fieldLocation>
                                       <!--Zero or more repetitions:-->
                                       <head:fieldId></head:fieldId>
                                       <!--Optional:-->
                                       <head:setId></head:setId>
                                       <!--Optional:-->
                                       <head:fieldSet></head:fieldSet>
                                       <!--Optional:-->
                                       <head:rowSequence></head:rowSequence>
                                    </head:fieldLocation>
                                    <!--Optional:-->
                                    <head:branchLimit>
                                       <!--Optional:-->
                                       <head:affectedBranch>
                                          <!--Optional:-->
                                          <head:branchCode></head:branchCode>
                                          <!--Optional:-->
                                          <head:branchMnemonic></head:branchMnemonic>
                                       </head:affectedBranch>
                                       <!--Optional:-->
                                       <head:localCurrencyAmount></head:localCurrencyAmount>
                                       <!--Optional:-->
                                       <head:debitCredit></head:debitCredit>
                                    </head:branchLimit>
                                    <head:overridden></head:overridden>
                                    <!--Optional:-->
                                    <head:serviceStack>
                                       <!--Zero or more repetitions:-->
                                       <head:serviceStackEntry></head:serviceStackEntry>
                                    </head:serviceStack>
                                 </head:overrideSelection>
                                 <!--Zero or more repetitions:-->
                                 <head:overrideExclusion>
                                    <head:eqMessageId></head:eqMessageId>
                                    <head:eqMessageSeverity></head:eqMessageSeverity>
                                    <head:formattedMessage></head:formattedMessage>
                                    <!--Optional:-->
                                    <head:eqMessageParameter1></head:eqMessageParameter1>
                                    <!--Optional:-->
                                    <head:eqMessageParameter2></head:eqMessageParameter2>
                                    <!--Optional:-->
                                    <head:eqMessageParameter3></head:eqMessageParameter3>
                                    <!--Optional:-->
                                    <head:firstLevelText></head:firstLevelText>
                                    <!--Optional:-->
                                    <head:secondLevelText></head:secondLevelText>
                                    <!--Optional:-->
                                    <head:fieldLocation>
                                       <!--Zero or more repetitions:-->
                                       <head:fieldId></head:fieldId>
                                       <!--Optional:-->
                                       <head:setId></head:setId>
                                       <!--Optional:-->
                                       <head:fieldSet></head:fieldSet>
                                       <!--Optional:-->
                                       <head:rowSequence></head:rowSequence>
                                    </head:fieldLocation>
                                    <!--Optional:-->
                                    <head:branchLimit>
                                       <!--Optional:-->
                                       <head:affectedBranch>
                                          <!--Optional:-->
                                          <head:branchCode></head:branchCode>
                                          <!--Optional:-->
                                          <head:branchMnemonic></head:branchMnemonic>
                                       </head:affectedBranch>
                                       <!--Optional:-->
                                       <head:localCurrencyAmount></head:localCurrencyAmount>
                                       <!--Optional:-->
                                       <head:debitCredit></head:debitCredit>
                                    </head:branchLimit>
                                    <head:overridden></head:overridden>
                                    <!--Optional:-->
                                    <head:serviceStack>
                                       <!--Zero or more repetitions:-->
                                       <head:serviceStackEntry></head:serviceStackEntry>
                                    </head:serviceStack>
                                 </head:overrideExclusion>
                              </head:overrides>
                              <!--Optional:-->
                              <head:eqMessageDetail></head:eqMessageDetail>
                              <!--Zero or more repetitions:-->
                              <head:responseFilter></head:responseFilter>
                              <!--Optional:-->
                              <head:formatting>
                                 <!--Optional:-->
                                 <head:dateFormat></head:dateFormat>
                                 <!--Optional:-->
                                 <head:amountFormat></head:amountFormat>
                                 <!--Optional:-->
                                 <head:returnAllFormats></head:returnAllFormats>
                              </head:formatting>
                              <!--Optional:-->
                              <head:userExtension></head:userExtension>
                           </head:rqHeader>
                           <head:optionId>RAZ</head:optionId>
                           <!--Optional:-->
                           <head:serviceMode></head:serviceMode>
                           <!--Optional:-->
                           <head:enquiryRq>
                              <head:requestedPage></head:requestedPage>
                              <!--Optional:-->
                              <head:numberOfRows></head:numberOfRows>
                              <!--Optional:-->
                              <head:pagingInformation></head:pagingInformation>
                           </head:enquiryRq>
                           <!--Optional:-->
                           <head:checksumFlag></head:checksumFlag>
                           <!--Zero or more repetitions:-->
                           <head:checksumFilter></head:checksumFilter>
                           <!--Optional:-->
                           <head:checksum></head:checksum>
                           <!--Optional:-->
                           <head:supervisor></head:supervisor>
                           <!--Optional:-->
                           <head:reference></head:reference>
                           <!--Optional:-->
                           <head:uiControlRq>
                              <!--Optional:-->
                              <head:uiMode></head:uiMode>
                              <!--Optional:-->
                              <head:ckey></head:ckey>
                              <!--Optional:-->
                              <head:transactionId></head:transactionId>
                              <!--Optional:-->
                              <head:fldValidate></head:fldValidate>
                              <!--Optional:-->
                              <head:reason></head:reason>
                              <!--Optional:-->
                              <head:loadFieldSet></head:loadFieldSet>
                              <!--Optional:-->
                              <head:loadField></head:loadField>
                              <!--Optional:-->
                              <head:curScrn></head:curScrn>
                              <head:keyLoaded></head:keyLoaded>
                              <!--Optional:-->
                              <head:childFunctionHandlerId></head:childFunctionHandlerId>
                           </head:uiControlRq>
                           <!--Optional:-->
                           <head:misysExtensionData>
                              <!--Optional:-->
                              <head:serviceLinkageId></head:serviceLinkageId>
                              <!--Optional:-->
                              <head:version></head:version>
                              <!--Optional:-->
                              <head:userExtension></head:userExtension>
                              <!--Optional:-->
                              <head:secondaryServiceExtension></head:secondaryServiceExtension>
                           </head:misysExtensionData>
                           <!--Optional:-->
                           <head:userExtensionData>
                              <!--Optional:-->
                              <head:serviceLinkageId></head:serviceLinkageId>
                              <!--Optional:-->
                              <head:version></head:version>
                              <!--Optional:-->
                              <head:userExtension></head:userExtension>
                              <!--Optional:-->
                              <head:secondaryServiceExtension></head:secondaryServiceExtension>
                           </head:userExtensionData>
                        </ServiceHeader>
                        <ServiceData>
                           <customerIdRq>
                              <!--Optional:-->
                              <customerId>
                                 <customerRef>${CUSTOMER_ID}</customerRef>
                                 <!--Optional:-->
                                 <custRefType>1</custRefType>
                              </customerId>
                           </customerIdRq>
                           <!--Optional:-->
                           <filterCriteria>
                              <!--Optional:-->
                              <excludeSecondary>false</excludeSecondary>
                              <!--Optional:-->
                              <returnExpiredLimits></returnExpiredLimits>
                           </filterCriteria>
                        </ServiceData>
                     </web:EqServiceRequest>
                  </web:EQ_CMN_listCustomerAccountsRAZ_SRV>
               </soapenv:Body>
            </soapenv:Envelope>
                """.replace("${CUSTOMER_ID}", escapeXml(customerId));
        // The endpoint is a literal rather than configuration, so ific-uat and ific-prod both send
        // to the same address unless this line changes. WebService.sendSoapRequest decides how the
        // request is posted, with which headers and timeouts, and what counts as a failure.
        // Whatever it throws leaves this method before parsing starts, and no retry is made here,
        // so one failed call means one failed lookup for the caller.
        String response = webService.sendSoapRequest("http://203.0.113.10:9080/bfweb/services/EQ_CMN_listCustomerAccounts", requestBody);
        // The reply text is handed over untouched. Handling of SOAP faults or empty replies
        // belongs to getParsedResponse or to WebService, since this method adds none. The returned
        // object goes straight back to the caller, so a null or partly filled response from the
        // parser reaches the caller as is.
        return loanBalanceService.getParsedResponse(response);
    }

    // Escapes XML special characters so the value cannot alter the request structure.
    private static String escapeXml(String value) {
        // The ampersand must be replaced first. If it ran after the others, "<" would become
        // "&lt;" and then "&amp;lt;", so the escaped value would be corrupted. Example: the input
        // a<b&c becomes a&lt;b&amp;c.
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    // Reads a canned RAZ response from the classpath.
    String getResponseString() throws Exception {
        // getResponseString is package-private and not declared by LoanService, so only code in
        // this package can call it, never through the interface. ClassPathResource resolves the
        // path from the classpath root, so the file must sit under responses among the resources
        // packaged with the application. If it is absent, reading it throws an IOException, which
        // the method's throws Exception clause passes on. The path is fixed, so every call returns
        // the same stored text and never reflects a particular customer.
        ClassPathResource resource = new ClassPathResource("responses/razresponse.txt");
        // The file is decoded as UTF-8 regardless of the platform default charset, read through the
        // resource's stream, which is closed afterwards, so this also works inside a jar.
        return resource.getContentAsString(StandardCharsets.UTF_8);
    }
}
