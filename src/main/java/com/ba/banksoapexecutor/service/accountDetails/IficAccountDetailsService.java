package com.ba.banksoapexecutor.service.accountDetails;

import com.ba.banksoapexecutor.dtos.customer.CustomerInfo;
import com.ba.banksoapexecutor.parser.AccountDetailsParseService;
import com.ba.banksoapexecutor.service.WebService;

import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Service;

/**
 * Profile expression is the exact complement of the fake beans, so only one implementation exists
 * per profile.
 */
@Service("ificAccountDetailsService")
@Profile("ific-uat | ific-prod")
public class IficAccountDetailsService implements AccountDetailsService {
    private final WebService webService;
    private final AccountDetailsParseService accountDetailsService;

    /**
     * The constructor parameter name differs from the field it fills; both refer to the parse
     * service.
     */
    public IficAccountDetailsService(WebService webService, AccountDetailsParseService accountDetailsParseService) {
        this.webService = webService;
        this.accountDetailsService = accountDetailsParseService;
    }

    /**
     * Builds the request, sends it, then parses the reply; any failure from the call or the parser
     * is passed to the caller.
     */
    @Override
    public CustomerInfo getAccountDetailsByAccountNumber(String customerId) throws Exception {
        // Text block sent as is; only the customer reference placeholder is filled in, so every
        // other field goes out with the values written here.
        String requestBody = """
                <soapenv:Envelope xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/" xmlns:web="http://webservices.bankfusion.trapedza.com" xmlns:att="http://www.misys.com/bankfusion/attributes" xmlns:head="http://www.misys.com/eqf/types/header">
                   <soapenv:Header>
                      <web:bfgenericsoapheader>
                         <!--Optional:-->
                         <web:authentication>
                            <web:userName>SOAP_USERNAME</web:userName>
                            <web:password>SOAP_PASSWORD</web:password>
                            <!--Optional:-->
                            <web:passCode></web:passCode>
                            <!--Optional:-->
                            <!--<web:userLocator>USER_LOCATOR_TICKET</web:userLocator>-->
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
        // Escaping must happen before substitution, otherwise a reference containing markup
        // characters could change the envelope. A null customerId throws a NullPointerException
        // inside escapeXml.
        requestBody = requestBody.replace("${CUSTOMER_REF}", escapeXml(customerId));
        // The endpoint is fixed in code, so both profiles that enable this bean call the same
        // address.
        String response = webService.sendSoapRequest("http://core-banking.example:9080/bfweb/services/EQ_CMN_readCustomer", requestBody);
        // The raw SOAP reply goes to the parser unchecked; fault handling depends on what the
        // parser does.
        return accountDetailsService.getParsedResponse(response);
    }

    // Escapes XML special characters so the value cannot alter the request structure
    private static String escapeXml(String value) {
        // Ampersand must be replaced first; otherwise the ampersands added by later replacements
        // would be escaped again, turning "<" into "&amp;lt;".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
}
