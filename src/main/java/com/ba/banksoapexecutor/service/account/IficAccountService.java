/*
 * Fetches a customer's accounts and an account's posting history from a remote banking system over
 * SOAP, and returns both as parsed DTO lists. Each public method takes a fixed XML envelope held
 * in a text block and swaps its placeholder markers for XML-escaped caller values. It then posts
 * the envelope through WebService to a fixed endpoint and hands the raw reply text to a parser
 * service, which builds the result. The only instance state is the three collaborators set once in
 * the constructor, so the two methods are independent and can be called in any order. Endpoints
 * and header values are written into the code rather than read from configuration. A helper also
 * reads a stored reply text from the classpath.
 */
package com.ba.banksoapexecutor.service.account;

import com.ba.banksoapexecutor.dtos.AccountListResponse;
import com.ba.banksoapexecutor.dtos.TransactionHistoryResponse;
import com.ba.banksoapexecutor.parser.AccountListService;
import com.ba.banksoapexecutor.parser.TransactionHistoryService;
import com.ba.banksoapexecutor.service.WebService;
import com.ba.banksoapexecutor.utils.UtilityService;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Profile;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;

@Service
@Profile("ific-uat | ific-prod")
public class IficAccountService implements AccountService {
    /**
     * SLF4J logger named after this class, created once when the class loads and shared by every
     * instance. Being static, it is not a bean dependency and is untouched by the constructor.
     */
    private static final Logger log = LoggerFactory.getLogger(IficAccountService.class);

    /**
     * Parser for the account list reply. getAccountListByAccountType hands it the raw text
     * returned by webService together with the requested account type. The list it builds goes
     * back to the caller unchanged, so the result's shape is defined there and not in this class.
     */
    private final AccountListService accountListService;

    /**
     * Parser for the postings reply. getTransactionHistory gives it only the raw reply text and no
     * account or date argument, so any selection or conversion of rows is up to the parser.
     */
    private final TransactionHistoryService transactionHistoryService;

    /**
     * Transport for both requests. Each public method calls sendSoapRequest exactly once, with an
     * endpoint string and the finished envelope, and passes the result straight to a parser. No
     * retry, timeout or status check happens in this class, so those behaviours depend wholly on
     * the WebService implementation. Anything it throws propagates out of the calling method
     * through its throws Exception clause.
     */
    private final WebService webService;

    /**
     * Fetches the customer's accounts with the RAZ list service and keeps those matching
     * accountType. Filtering by type happens in the parser after the call, so the request always
     * asks for every account of the customer, including secondary ones.
     */
    @Override
    public List<AccountListResponse> getAccountListByAccountType(final String customerId, final String accountType) throws Exception {
        // Java text blocks strip the common leading indentation and normalise line endings, so the
        // envelope is sent with the relative nesting shown here. ${CUSTOMER_ID} is not Java syntax
        // and text blocks do no interpolation, so the marker stays as literal characters until the
        // replace below. Its spelling must match that call exactly, or the marker itself would go
        // to the server as the customer reference. The XML comments and empty optional elements
        // travel with the request as written. Every prefix used inside is declared on Envelope, so
        // dropping a declaration would leave an unbound prefix and a document that is not
        // namespace well formed.
        var requestBody ="""
                <soapenv:Envelope xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/" xmlns:web="http://webservices.bankfusion.trapedza.com" xmlns:att="http://www.misys.com/bankfusion/attributes" xmlns:head="http://www.misys.com/eqf/types/header">
                   <soapenv:Header>
                      <web:bfgenericsoapheader>
                         <!--Optional:-->
                         <web:authentication>
                            <web:userName>YOUR_USERNAME</web:userName>
                            <web:password>YOUR_PASSWORD</web:password>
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
                """;

        // The value is escaped before it is inserted so that characters such as '<' or '&' in the
        // customer id stay text inside customerRef. For example, "A<B" is sent as "A&lt;B". A null
        // customerId makes escapeXml return null, and String.replace then throws
        // NullPointerException before any request is sent.
        requestBody = requestBody.replace("${CUSTOMER_ID}", escapeXml(customerId));

        // The endpoint is a literal string, so pointing this service at another host means
        // changing the code rather than a profile property, even though the class itself is chosen
        // per profile. The list service has its own path, separate from the postings path used in
        // getTransactionHistory. Nothing is caught here. A transport or server failure propagates
        // as the declared Exception, and the parser is then never called.
        var accountListApiResponse= webService.sendSoapRequest("http://203.0.113.10:9080/bfweb/services/EQ_CMN_listCustomerAccounts", requestBody);

        // accountType is passed through untouched. How it is matched against the reply is decided
        // by the parser.
        return accountListService.getParsedResponseByAccountType(accountListApiResponse, accountType);
    }

    /**
     * Fetches the posting history of one account between two dates with the SPZ search service.
     * Missing dates are replaced by fixed defaults. The account reference and both dates are then
     * escaped into the template, the envelope is posted, and the whole parsed reply is returned
     * with no further filtering in this class. Dates are forwarded as the caller spelled them, and
     * this class does no parsing, format check or ordering check between start and end. Whatever
     * range arrives is therefore handled only by the server and the parser.
     */
    @Override
    public List<TransactionHistoryResponse> getTransactionHistory(final String accountNo, String startDate, String endDate) throws Exception {
        // The value passes through nullToEmptyString before equals, so equals is never called on
        // the raw parameter. The fixed default start date is used only when that result equals the
        // empty string. For example, "" becomes the default, while "x" is kept as given and
        // escaped later. The parameter is reassigned here, which is why it is not final like
        // accountNo.
        startDate = UtilityService.nullToEmptyString(startDate).equals("") ? "2023-05-01" : startDate;

        // The end date follows the same rule, applied on its own. Supplying only startDate still
        // gives the fixed default end date. Both defaults are constants, not computed from the
        // current day, so calls that omit both dates always ask the server for the same range.
        endDate = UtilityService.nullToEmptyString(endDate).equals("") ? "2023-09-01" : endDate;

        // Postings template for the SPZ search. Unlike the list template, its rqHeader fills
        // systemId and leaves sessionType and dataSourceName empty. Its ServiceData holds one
        // accounts entry with three markers: ${ACCOUNT_REF}, ${START_DATE} and ${END_DATE]. As in
        // the list request these are literal text, not Java interpolation, and each must match the
        // replace chain below character for character. The template holds a single accounts
        // element, so one call asks about exactly one account. Base and local equivalents are
        // explicitly requested as false.
        var requestBody ="""
                <soapenv:Envelope xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/" xmlns:web="http://webservices.bankfusion.trapedza.com" xmlns:att="http://www.misys.com/bankfusion/attributes" xmlns:head="http://www.misys.com/eqf/types/header">
                   <soapenv:Header>
                      <web:bfgenericsoapheader>
                         <!--Optional:-->
                         <web:authentication>
                            <web:userName>YOUR_USERNAME</web:userName>
                            <web:password>YOUR_PASSWORD</web:password>
                            <!--Optional:-->
                            <web:passCode></web:passCode>
                            <!--Optional:-->
                            <!--<web:userLocator>YOUR_USER_LOCATOR</web:userLocator>-->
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
                      <web:EQ_CMN_searchAccountPostingsSPZ_SRV>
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
                               <head:optionId>SPZ</head:optionId>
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
                               <!--Optional:-->
                               <accountss>
                                  <!--Zero or more repetitions:-->
                                  <accounts>
                                     <!--Optional:-->
                                     <accountIds>
                                        <!--Optional:-->
                                        <accountRef>${ACCOUNT_REF}</accountRef>
                                        <!--Optional:-->
                                        <accRefType>2</accRefType>
                                     </accountIds>
                                     <!--Optional:-->
                                     <dateRange>
                                        <!--Optional:-->
                                        <startDate>${START_DATE}</startDate>
                                        <!--Optional:-->
                                        <endDate>${END_DATE}</endDate>
                                     </dateRange>
                                     <!--Optional:-->
                                     <otherFilterCriteria>
                                        <!--Optional:-->
                                        <numberOfLatestTransactions></numberOfLatestTransactions>
                                        <!--Optional:-->
                                        <startFromLastStatement></startFromLastStatement>
                                        <!--Optional:-->
                                        <statementNumber></statementNumber>
                                     </otherFilterCriteria>
                                     <!--Optional:-->
                                     <conversionCriteria>
                                        <!--Optional:-->
                                        <returnBaseEquivalents>false</returnBaseEquivalents>
                                        <!--Optional:-->
                                        <returnLocalEquivalents>false</returnLocalEquivalents>
                                     </conversionCriteria>
                                  </accounts>
                               </accountss>
                            </ServiceData>
                         </web:EqServiceRequest>
                      </web:EQ_CMN_searchAccountPostingsSPZ_SRV>
                   </soapenv:Body>
                </soapenv:Envelope>
                """;

        // Every inserted value is escaped, which keeps the XML well formed. For example, "12&34"
        // becomes "12&amp;34". Each replace swaps every copy of its marker, and each marker
        // appears once in the template. A null accountNo throws NullPointerException here. The
        // dates cannot be null at this point because of the defaults above.
        requestBody = requestBody.replace("${ACCOUNT_REF}", escapeXml(accountNo))
                .replace("${START_DATE}", escapeXml(startDate))
                .replace("${END_DATE}", escapeXml(endDate));

        // Posted with the same webService to the postings endpoint, a literal like the one in
        // getAccountListByAccountType. The two calls share no session or header values, so neither
        // method depends on the other having run first. Any exception from the transport
        // propagates out unchanged, and the parser below is then skipped.
        var transactionHistoryApiResponse = webService.sendSoapRequest("http://203.0.113.10:9080/bfweb/services/EQ_CMN_searchAccountPostings", requestBody);

        // The returned list is exactly what the parser builds, and this method adds no sorting or
        // date check of its own. The paging fields under enquiryRq are left empty in the template,
        // so one call yields whatever a single reply contains.
        return transactionHistoryService.getParsedResponse(transactionHistoryApiResponse);
    }

    /**
     * Returns the whole text of the classpath resource responses/razresponse.txt. It is
     * package-private and declared throws Exception. If the resource cannot be found, the read
     * fails with an IOException rather than returning null or an empty string. The text is read
     * again on every call, with no caching.
     */
    String getResponseString() throws Exception {
        // ClassPathResource resolves the path against the classpath root through a class loader.
        // Creating it does not check that the file exists, so a wrong path only fails on the read
        // that follows.
        ClassPathResource resource = new ClassPathResource("responses/razresponse.txt");

        // The bytes are decoded as UTF-8 whatever the platform default charset is, read through
        // the resource's stream, which is closed afterwards, so this also works inside a jar.
        return resource.getContentAsString(StandardCharsets.UTF_8);
    }

    // Escapes XML special characters so caller values cannot alter the request structure
    private static String escapeXml(final String value) {
        // A null value comes back as null rather than as an empty string, so the outcome is left
        // to the caller's replace. An empty value runs through the chain and comes back empty.
        // Each replace scans the whole string once, giving five passes in all, which is cheap for
        // identifiers and dates.
        if (value == null) {
            return null;
        }
        // '&' must be replaced first. If it came later, the '&' inside entities already made would
        // be escaped again: "<" would become "&lt;" and then "&amp;lt;". Both kinds of quote are
        // escaped as well, so the result can also sit inside an attribute value.
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    public IficAccountService(final AccountListService accountListService, final TransactionHistoryService transactionHistoryService,
                              final WebService webService) {
        this.accountListService = accountListService;
        this.transactionHistoryService = transactionHistoryService;
        this.webService = webService;
    }
}
