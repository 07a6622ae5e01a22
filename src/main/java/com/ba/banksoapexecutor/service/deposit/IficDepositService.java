/*
 * Implements the DepositService operations by filling fixed SOAP envelope templates, sending them
 * through WebService and passing the raw reply text to a parser bean chosen for each operation.
 * Every public method follows the same three steps. It puts one caller value, escaped by
 * escapeXml, into a text block. It posts that envelope with sendSoapRequest to a hard-wired
 * endpoint. It returns whatever the parser produces. Four methods post the same account-listing
 * envelope to the same endpoint and differ only in which parser reads the reply and what extra
 * argument that parser gets; the other two search term deposits and read exchange rates. The class
 * holds no mutable state, so calls may come in any order, and any exception from sending or
 * parsing reaches the caller.
 */
package com.ba.banksoapexecutor.service.deposit;

import com.ba.banksoapexecutor.dtos.AccountListResponse;
import com.ba.banksoapexecutor.dtos.BalanceTypeInfo;
import com.ba.banksoapexecutor.dtos.DealDetailsResponse;
import com.ba.banksoapexecutor.dtos.DepositBalanceResponse;
import com.ba.banksoapexecutor.parser.DepositBalanceService;
import com.ba.banksoapexecutor.parser.DepositDealDetailsService;
import com.ba.banksoapexecutor.parser.FXRateService;
import com.ba.banksoapexecutor.parser.FcDepositAccountListService;
import com.ba.banksoapexecutor.parser.FcDepositCurrencyTypeListService;
import com.ba.banksoapexecutor.service.WebService;
import com.ba.banksoapexecutor.xmlbeans.exchangeRate.ExchangeRateServiceData;

import java.util.List;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Service;

@Service
@Profile({"ific-uat | ific-prod"} )
@RequiredArgsConstructor
public class IficDepositService implements DepositService{
    // Used only by getFXCurrency, which logs the raw exchange-rate reply at info level.
    private static final Logger log = LoggerFactory.getLogger(IficDepositService.class);
    // Turns the account-listing reply into the DepositBalanceResponse that
    // getAllDepositAccountBalance returns.
    private final DepositBalanceService depositBalanceService;
    // Serves two operations. getFCBalance passes it the account-listing reply through
    // getParsedResponse, and getFXCurrency passes it the exchange-rate reply through
    // getParseFXRate.
    private final FXRateService fxRateService;
    // Receives the term-deposit search reply together with the deal name and account number, and
    // builds the list that getDepositDeals returns.
    private final DepositDealDetailsService depositDealDetailsService;
    // Builds the BalanceTypeInfo list of getFcDepositAccountList from the account-listing reply.
    private final FcDepositAccountListService fcDepositAccountListService;
    // Receives the account-listing reply plus a currency type and produces the AccountListResponse
    // list for getFcDepositAccountListByCurrencyType.
    private final FcDepositCurrencyTypeListService fcDepositCurrencyTypeListService;
    // Carries out the network exchange. Every method gives it an endpoint and a finished envelope
    // string and gets the reply body back as a String.
    private final WebService webService;

    // Escapes XML special characters in values inserted into the request templates
    private static String escapeXml(String value) {
        // A null value is returned as null, not turned into an empty string. The callers pass the
        // result as the replacement argument of String.replace, which throws NullPointerException
        // for a null replacement. So a null customer id or currency fails while the request is
        // being built, before anything is sent.
        if (value == null) {
            return null;
        }
        // The '&' replacement must run first. Otherwise the '&' inside entities added by the later
        // replacements would be escaped again. For example, "A&B<C" becomes "A&amp;B&lt;C" in this
        // order, but if '&' ran last, "<" would turn into "&amp;lt;". Escaping keeps a caller
        // value such as "</customerRef>" as text inside its element rather than markup that closes
        // it. Quotes are escaped too, although every placeholder here sits in element content, not
        // in an attribute.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    // Lists the accounts of one customer and returns their parsed balances. The escaped customer
    // id goes into customerRef with custRefType 1 and excludeSecondary false. The envelope is
    // posted to the account-listing endpoint, and depositBalanceService converts the reply.
    // Nothing is caught here, so transport and parsing exceptions pass straight to the caller. For
    // example, a customer id of "12<3" is sent as "12&lt;3" and stays text inside customerRef.
    @Override
    public DepositBalanceResponse getAllDepositAccountBalance(String customerId) throws Exception {
        // The text block holds the whole request, and its only variable part is the single
        // ${CUSTOMER_ID} token, which one replace call fills. The header sets sessionType 1,
        // unitId LIV and option RAZ, and the empty optional elements are sent as they are. The
        // same envelope text appears again in getFcDepositAccountList,
        // getFcDepositAccountListByCurrencyType and getFCBalance, so any change to the request
        // shape has to be made in all four copies to keep them in step.
        String soapRequest = """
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
                """.replace("${CUSTOMER_ID}", escapeXml(customerId));

        // The reply is not checked here. Whatever sendSoapRequest returns goes straight to the
        // parser, and whatever it throws goes straight to the caller.
        String response = webService.sendSoapRequest("http://203.0.113.10:9080/bfweb/services/EQ_CMN_listCustomerAccounts", soapRequest);

// Call the parsing class
        return depositBalanceService.getParsedResponse(response);
    }

    // Searches a customer's term deposits and narrows the result by deal name and account number.
    // Only customerId goes into the request: dealType and currency are sent empty, and dealName
    // and accountNo never leave this process. Those two values are handed to
    // depositDealDetailsService together with the reply, so all selection by deal and account
    // happens in the parser after the round trip.
    @Override
    public List<DealDetailsResponse> getDepositDeals(String customerId, String dealName, String accountNo) throws Exception {
        // This template differs from the account-listing one. It uses option GOZ and a different
        // operation element, and it places customerId directly under ServiceData with an empty
        // custRefType. It also carries an empty branchRef with branchRefType 1. Its token is
        // ${CUSTOMER_REF}, not ${CUSTOMER_ID}; renaming only one side would leave the token text
        // in the envelope, because replace then finds no match and changes nothing. The blank line
        // before the closing delimiter only adds whitespace after the Envelope end tag.
        String soapRequest ="""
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
                      <web:EQ_CMN_searchCustomerTermDepositsGOZ_SRV>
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
                               <head:optionId>GOZ</head:optionId>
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
                                  <custRefType></custRefType>
                               </customerId>
                               <!--Optional:-->
                               <branchId>
                                  <branchRef></branchRef>
                                  <!--Optional:-->
                                  <branchRefType>1</branchRefType>
                               </branchId>
                               <!--Optional:-->
                               <dealType></dealType>
                               <!--Optional:-->
                               <currency></currency>
                            </ServiceData>
                         </web:EqServiceRequest>
                      </web:EQ_CMN_searchCustomerTermDepositsGOZ_SRV>
                   </soapenv:Body>
                </soapenv:Envelope>
                
                """.replace("${CUSTOMER_REF}", escapeXml(customerId)) ;

        // Posted to the term-deposit search endpoint, which is separate from the account-listing
        // endpoint that the four listing methods use.
        String response = webService.sendSoapRequest("http://203.0.113.10:9080/bfweb/services/EQ_CMN_searchCustomerTermDeposits", soapRequest);

// Call the parsing class

        return depositDealDetailsService.getParsedResponseByAccountType(response, dealName, accountNo);
    }

    // Foreign currency accounts
    @Override
    public List<BalanceTypeInfo> getFcDepositAccountList(String customerId) throws Exception {
        // Builds the same account-listing request as getAllDepositAccountBalance: option RAZ, the
        // escaped customer id in customerRef with custRefType 1, and excludeSecondary false.
        // Nothing in the envelope limits accounts by currency, so the difference from the balance
        // query lies entirely in the parser that reads the reply.
        String soapRequest = """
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
                """.replace("${CUSTOMER_ID}", escapeXml(customerId)) ;

        // Same endpoint and envelope as getAllDepositAccountBalance. Each call makes its own round
        // trip, and no reply is kept for reuse between methods.
        String response = webService.sendSoapRequest("http://203.0.113.10:9080/bfweb/services/EQ_CMN_listCustomerAccounts", soapRequest);
        // fcDepositAccountListService decides which entries of the full listing end up in the
        // BalanceTypeInfo list, and that list is returned unchanged.
        return fcDepositAccountListService.getParsedResponse(response);
    }

    // Returns the accounts that fcDepositCurrencyTypeListService selects for currencyType from the
    // customer's full account listing. As in getDepositDeals, the filter value is never sent to
    // the server. For example, calls with "USD" and "EUR" for the same customer send identical
    // envelopes, and only the parser's selection differs.
    @Override
    public List<AccountListResponse> getFcDepositAccountListByCurrencyType(String customerId, String currencyType) throws Exception {
        // Only the customer id is escaped and inserted. currencyType never enters this template,
        // so it needs no escaping here. Apart from that, the envelope matches the other
        // account-listing copies exactly.
        String soapRequest = """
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
                """.replace("${CUSTOMER_ID}", escapeXml(customerId)) ;

        // Posted to the account-listing endpoint, like the other three listing methods.
        String response = webService.sendSoapRequest("http://203.0.113.10:9080/bfweb/services/EQ_CMN_listCustomerAccounts", soapRequest);

        // The parser receives the raw reply and the unchanged currencyType. How an empty or null
        // currency type is handled is decided there, since this method does not check it.
        return fcDepositCurrencyTypeListService.getParsedResponseByAccountType(response, currencyType);
    }

    // Foreign currency account balance
    @Override
    public DepositBalanceResponse getFCBalance(String customerId) throws Exception {
        // Another copy of the account-listing request. Although the method deals with
        // foreign-currency balances, the envelope carries no currency, only the escaped customer
        // id.
        String soapRequest ="""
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
                """.replace("${CUSTOMER_ID}", escapeXml(customerId)) ;

        // Same account-listing endpoint as the other customer queries. The reply text is not
        // inspected before it is parsed.
        String response = webService.sendSoapRequest("http://203.0.113.10:9080/bfweb/services/EQ_CMN_listCustomerAccounts", soapRequest);
        // Here fxRateService.getParsedResponse converts the listing reply into the
        // DepositBalanceResponse instead of depositBalanceService. The two balance methods send
        // the same request, but each passes the reply to a different parser.
        return  fxRateService.getParsedResponse(response);
    }

    // Exchange rates for a currency
    @Override
    public ExchangeRateServiceData getFXCurrency(String currency) throws Exception {
        // The exchange-rate request differs from the customer queries in several ways: it uses
        // option RER, a readExchangeRates operation element, a fixed userId of LIVP in the header,
        // and a ServiceData that holds only the currency. The ${CURRENCY} token receives the
        // escaped currency code, so "A&B" arrives as "A&amp;B". The indentation mixes tabs with
        // spaces. The text block strips only the indentation common to all lines, so the tabs
        // remain, but they sit only between tags.
        String soapRequest ="""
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
                  	<web:EQ_CMN_readExchangeRatesRER_SRV>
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
                              	<head:userId>LIVP</head:userId>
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
                           	<head:optionId>RER</head:optionId>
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
                           	<currency>${CURRENCY}</currency>
                        	</ServiceData>
                     	</web:EqServiceRequest>
                  	</web:EQ_CMN_readExchangeRatesRER_SRV>
                   </soapenv:Body>
                </soapenv:Envelope>
                """.replace("${CURRENCY}", escapeXml(currency)) ;
        // Posted to the exchange-rate endpoint, the only method here that does not call a
        // customer-related service.
        String response = webService.sendSoapRequest("http://203.0.113.10:9080/bfweb/services/EQ_CMN_readExchangeRates", soapRequest);
        // The full reply is logged at info level before parsing, so it is recorded even when
        // getParseFXRate throws afterwards.
        log.info("getFXCurrency => {}", response);
        // Writes the same reply a second time to standard output, which the logging configuration
        // does not control.
        System.out.println("getFXCurrency "+response);

        // getParseFXRate turns the reply into ExchangeRateServiceData, which is returned without
        // further change.
        return  fxRateService.getParseFXRate(response);
    }

}
