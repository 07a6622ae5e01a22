/*
 * Fetches a customer's details from a remote SOAP service and parses the reply into a
 * CustomerAccountDetailsBean. The lookup method fills a fixed request envelope with the
 * XML-escaped customer id, posts it through WebService to a fixed endpoint, and hands the raw
 * reply text to ReadCustomerService for parsing. The two collaborators are set once in the
 * constructor and only read afterwards. The method keeps nothing between calls, so repeated
 * lookups need no set-up or call order. Exceptions from escaping, sending or parsing are not
 * caught here and reach the caller.
 */
package com.ba.banksoapexecutor.service.customer;

import com.ba.banksoapexecutor.dtos.customer.CustomerAccountDetailsBean;
import com.ba.banksoapexecutor.parser.ReadCustomerService;
import com.ba.banksoapexecutor.service.WebService;

import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Service;

/**
 * The bean is registered only when ific-uat or ific-prod is active. Its profile expression is the
 * exact negation of the one on FakeCustomerService, so for any set of active profiles exactly one
 * of these two classes is created. Injecting CustomerService by type therefore never has to choose
 * between them. For example, with no profile active only the fake exists, and with ific-prod
 * active only this class does.
 */
@Service("ificCustomerService")
@Profile("ific-uat | ific-prod") // works _only_ for ific-uat and ific-prod environments
public class IficCustomerService implements CustomerService {
    /**
     * Sends the finished envelope and returns the reply as text. It is final and assigned only in
     * the constructor.
     */
    private final WebService webService;
    /**
     * Both CustomerService implementations build their bean through this parser's
     * getParsedResponse. They differ only in where the XML text comes from: a live call here and a
     * classpath file in FakeCustomerService.
     */
    private final ReadCustomerService readCustomerService;

    /**
     * This is the only constructor, so Spring injects both dependencies through it, and an
     * instance is complete as soon as it is built.
     */
    public IficCustomerService(WebService webService, ReadCustomerService readCustomerService) {
        // Both references are stored as given, with no null check, so a missing dependency would
        // only surface on the first lookup.
        this.webService = webService;
        this.readCustomerService = readCustomerService;
    }

    /**
     * Builds the request, sends it and parses the reply, each step feeding the next, so the order
     * cannot change. A null customerId fails with a NullPointerException inside escapeXml before
     * any request is sent. An empty id is sent as an empty customerRef element, and the remote
     * side decides how to answer it. The customer id is the only value that varies between calls;
     * everything else in the envelope is the same every time.
     */
    @Override
    public CustomerAccountDetailsBean getCustomerInfoByCustomerId(String customerId) throws Exception {
        // A text block: its common leading indentation is removed, and the string ends with a
        // newline after the closing Envelope tag. The \s escape on the otherwise blank line keeps
        // that line's whitespace from being stripped. Java does not interpolate ${CUSTOMER_REF};
        // it is literal marker text that the next statement replaces. All other content, including
        // the header identifiers, option REZ, the ExtendedDetail response filter, custRefType 2
        // and the XML comments, is sent exactly as written on every call.
        final String template = """
                <soapenv:Envelope xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/" xmlns:web="http://webservices.bankfusion.trapedza.com" xmlns:att="http://www.misys.com/bankfusion/attributes" xmlns:head="http://www.misys.com/eqf/types/header">
                   <soapenv:Header>
                      <web:bfgenericsoapheader>
                         <!--Optional:-->
                         <web:authentication>
                            <web:userName>USERNAME_PLACEHOLDER</web:userName>
                            <web:password>PASSWORD_PLACEHOLDER</web:password>
                            <!--Optional:-->
                            <web:passCode></web:passCode>
                            <!--Optional:-->
                            <!--<web:userLocator>USER_LOCATOR_PLACEHOLDER</web:userLocator>-->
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
                      <web:EQ_CMN_readCustomerREZ_SRV>
                         <web:EqServiceRequest>
                            <ServiceHeader>
                               <head:rqHeader>
                                  <!--Optional:-->
                                  <head:sessionType></head:sessionType>
                                  <!--Optional:-->
                                  <head:dataSourceName></head:dataSourceName>
                                  <!--Optional:-->
                                  <head:systemId>FBEQ43</head:systemId>
                                  <!--Optional:-->
                                  <head:unitId>LIV</head:unitId>
                                  <!--Optional:-->
                                  <head:userIdType></head:userIdType>
                                  <!--Optional:-->
                                  <head:userId>SAPI</head:userId>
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
                                  <head:responseFilter>ExtendedDetail</head:responseFilter>
                                           \s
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
                               <head:optionId>REZ</head:optionId>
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
                               <customerId>
                                  <customerRef>${CUSTOMER_REF}</customerRef>
                                  <!--Optional:-->
                                  <custRefType>2</custRefType>
                               </customerId>
                               <!--Optional:-->
                               <isRelationInternet></isRelationInternet>
                            </ServiceData>
                         </web:EqServiceRequest>
                      </web:EQ_CMN_readCustomerREZ_SRV>
                   </soapenv:Body>
                </soapenv:Envelope>
                """;
        // String.replace swaps every literal occurrence without regular-expression handling, so
        // the dollar sign and braces need no escaping. The marker appears only once, inside
        // customerRef. The replacement text is inserted in a single pass and never rescanned, so
        // an id that itself contains the marker is not substituted again. Example: the id A<1&2 is
        // escaped to A&lt;1&amp;2 and produces <customerRef>A&lt;1&amp;2</customerRef>, so the
        // envelope stays well-formed.
        String soapRequest = template.replace("${CUSTOMER_REF}", escapeXml(customerId));

        // The endpoint is a literal in the code, not read from configuration, so pointing the
        // lookup at another host means changing this string.
        String url = "http://203.0.113.10:9080/bfweb/services/EQ_CMN_readCustomer";
        // The reply text is passed straight to the parser with no check in this method. How an
        // error reply is handled therefore depends on WebService and getParsedResponse. Any
        // exception thrown by the send escapes unchanged, because this method declares throws
        // Exception and catches nothing.
        String xmlResponse = webService.sendSoapRequest(url, soapRequest);

        // This is the same parser call that the fake service makes on its sample file, so any
        // change to how the reply maps onto the bean affects both profiles alike.
        return readCustomerService.getParsedResponse(xmlResponse);
    }

    // Keeps the customer id from altering the structure of the SOAP envelope
    private static String escapeXml(String value) {
        // The ampersand must be replaced first. Otherwise the entities produced by the later steps
        // would be escaped again. For example, "<" becomes "&lt;", and a later ampersand pass
        // would turn that into "&amp;lt;". The remaining four replacements do not depend on each
        // other's order. Both quote kinds are escaped so the value stays valid even if it is ever
        // placed inside an attribute. An empty id stays empty and yields an empty customerRef
        // element.
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
}
