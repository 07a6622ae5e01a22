/*
 * Computes a combined foreign-currency deposit balance from a read-account SOAP response. Each
 * qualifying account's available balance is converted with an exchange rate fetched live from a
 * second SOAP service. getParsedResponse pulls the ServiceData element out of the response and
 * maps it into account beans. getFCBalance then keeps the foreign-currency deposit types and, for
 * each match, calls getFXRate, which fills a fixed envelope with the currency, posts it through
 * WebService and hands the reply to getParseFXRate. The running total is formatted once at the end
 * into a DepositBalanceResponse; the two account-type overloads only return null.
 */
package com.ba.banksoapexecutor.parser;

import com.ba.banksoapexecutor.constatnts.AccountConstant;
import com.ba.banksoapexecutor.dtos.DepositBalanceResponse;
import com.ba.banksoapexecutor.service.WebService;
import com.ba.banksoapexecutor.utils.UtilityService;
import com.ba.banksoapexecutor.xmlbeans.exchangeRate.ExchangeRateServiceData;
import com.ba.banksoapexecutor.xmlbeans.readAccount.Account;
import com.ba.banksoapexecutor.xmlbeans.readAccount.ServiceData;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * With Spring's default singleton scope, one instance serves every request. No per-call state is
 * held in fields, so concurrent calls share only the two injected collaborators.
 */
@Service
public class FXRateService implements ResponseParser {
	/**
	 * Logs the raw exchange-rate reply and its parsed form, both at info level.
	 */
	private static final Logger log = LoggerFactory.getLogger(FXRateService.class);
    /**
     * Jackson XML mapper that deserializes both kinds of ServiceData fragment: the account list
     * from the read-account reply and the rate data from the exchange-rate reply.
     */
    private final XmlMapper xmlMapper;
    /**
     * Transport for the exchange-rate request; only getFXRate uses it, once per matching account.
     */
    private final WebService webService;


    /**
     * Constructor injection; the qualifier binds the mapper to the bean named "xmlMapper", so
     * another XmlMapper bean in the context cannot be picked up by type here.
     */
    public FXRateService(@Qualifier("xmlMapper") XmlMapper xmlMapper, WebService webService) {
        this.xmlMapper = xmlMapper;
        this.webService = webService;
    }

    /**
     * Entry point for a read-account response, which must contain a ServiceData element.
     * extractXmlElement isolates that element so Jackson maps only that fragment and never the
     * SOAP envelope; the result feeds getFCBalance. Because getFCBalance issues one exchange-rate
     * request per matching account, this parse performs network calls. Any failure in extraction,
     * mapping or a rate lookup propagates as the declared Exception with no partial result.
     */
    @Override
    public DepositBalanceResponse getParsedResponse(String response) throws Exception {
        // Extract only the ServiceData XML part
        String serviceDataString = extractXmlElement(response, "ServiceData");

        // Deserialize ServiceData XML using Jackson
        ServiceData serviceData = xmlMapper.readValue(serviceDataString, ServiceData.class);

        // Print the parsed data
        System.out.println("serviceData" + serviceData);

        // Process the FC
        return getFCBalance(serviceData.getAccountss());
    }

    /**
     * This parser answers only through getParsedResponse; this account-type overload returns null,
     * so a caller routed here gets no value to use.
     */
    @Override
    public Object getParsedResponseByAccountType(String response, String accountType) throws Exception {
        return null;
    }

    /**
     * Same for the account-number overload: it always returns null. Its Double return type is a
     * covariant narrowing of the interface method, which other parsers override with Object.
     */
    @Override
    public Double getParsedResponseByAccountType(String response, String accountType, String accountNo) throws Exception {
        return null;
    }

   
    // Sums FC deposit balances, each converted with the spot rate of its currency
    private DepositBalanceResponse getFCBalance(List<Account> accounts) throws Exception {

    	// The total starts at 0.0, so an empty account list yields a formatted zero rather than an
    	// error. A null list would throw NullPointerException in the loop below.
    	double fcBalance = 0.0;

        // Accounts are visited in list order. Each matching one triggers its own rate request, so
        // two accounts in the same currency cause two identical lookups.
        for (Account account : accounts) {
            // Account type alone decides inclusion; a null basic-details block throws here and
            // aborts the whole total.
            String accountType = account.getAccountBasicDetails().getAccountType();

            // findElementInArray signals absence with -1, so only account types listed in
            // FC_DEPOSIT_ACCOUNT_TYPES contribute. Every other account is skipped before any rate
            // request is made for it.
            if (findElementInArray(AccountConstant.FC_DEPOSIT_ACCOUNT_TYPES, accountType) != -1) {
            	// Multiplies the available balance by the spot rate returned for the account's
            	// currency, both parsed from text by parseDouble. Example: a balance of 100 at
            	// rate 1.5 and a second of 50 at rate 2 give 150 + 100 = 250 before formatting. A
            	// failed rate request throws out of the loop, so no partial sum is returned.
            	fcBalance += parseDouble(account.getAccountBalances().getCurrentAvailableBalance())* parseDouble(getFXRate(account.getAccountBasicDetails().getAccountCurrency()).getSpotRate());
            }
        }
        // The sum is formatted once, after the loop, so whatever getFormattedString does acts on
        // the total rather than on each term. Only the fcDepositAccount field of the built
        // response is set.
        return DepositBalanceResponse.builder().fcDepositAccount(UtilityService.getFormattedString(fcBalance)).build();
    }
    
    
	/**
	 * Fetches the exchange rate for one currency code through a synchronous SOAP call and returns
	 * the parsed ServiceData of the reply. Being public, it can also be used on its own, outside
	 * the balance calculation.
	 */
	public ExchangeRateServiceData getFXRate(String currency) throws Exception {	

        // Fixed request envelope. The authentication and header sections are constant, the option
        // id is RER, and the body's ServiceData carries a single currency element holding the
        // ${CURRENCY} token that is substituted below. Most optional elements are sent empty. Any
        // change to this structure changes what the remote service receives on every rate lookup.
        String soapRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:web=\"http://webservices.bankfusion.trapedza.com\" xmlns:att=\"http://www.misys.com/bankfusion/attributes\" xmlns:head=\"http://www.misys.com/eqf/types/header\">\n"
                + "   <soapenv:Header>\n" + "  	<web:bfgenericsoapheader>\n" + "     	<!--Optional:-->\n"
                + "     	<web:authentication>\n" + "        	<web:userName>SOAP_USER_PLACEHOLDER</web:userName>\n"
                + "        	<web:password>SOAP_PASSWORD_PLACEHOLDER</web:password>\n" + "        	<!--Optional:-->\n"
                + "        	<web:passCode></web:passCode>\n" + "        	<!--Optional:-->\n"
                + "        	<!--<web:userLocator>USER_LOCATOR_PLACEHOLDER</web:userLocator>-->\n"
                + "        	<!--Optional:-->\n" + "        	<web:casRestletUrl></web:casRestletUrl>\n"
                + "        	<!--Optional:-->\n" + "        	<web:casValidateUrl></web:casValidateUrl>\n"
                + "     	</web:authentication>\n" + "     	<web:BFHeader>\n"
                + "        	<!--Optional:-->\n" + "        	<att:correlationID></att:correlationID>\n"
                + "        	<!--Optional:-->\n" + "        	<att:zone></att:zone>\n"
                + "        	<att:autoAuthorize></att:autoAuthorize>\n" + "        	<!--Optional:-->\n"
                + "        	<att:applicationContext></att:applicationContext>\n"
                + "        	<!--Zero or more repetitions:-->\n"
                + "        	<att:cachedBPMUsers></att:cachedBPMUsers>\n" + "        	<!--Optional:-->\n"
                + "        	<att:destination></att:destination>\n" + "        	<!--Optional:-->\n"
                + "        	<att:extension/>\n" + "     	</web:BFHeader>\n" + "  	</web:bfgenericsoapheader>\n"
                + "   </soapenv:Header>\n" + "   <soapenv:Body>\n"
                + "  	<web:EQ_CMN_readExchangeRatesRER_SRV>\n" + "     	<web:EqServiceRequest>\n"
                + "        	<ServiceHeader>\n" + "           	<head:rqHeader>\n"
                + "              	<!--Optional:-->\n" + "              	<head:sessionType>1</head:sessionType>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:dataSourceName>EQ-FBEQ43-LIV</head:dataSourceName>\n"
                + "              	<!--Optional:-->\n" + "              	<head:systemId></head:systemId>\n"
                + "              	<!--Optional:-->\n" + "              	<head:unitId>LIV</head:unitId>\n"
                + "              	<!--Optional:-->\n" + "              	<head:userIdType></head:userIdType>\n"
                + "              	<!--Optional:-->\n" + "              	<head:userId>LIVP</head:userId>\n"
                + "              	<!--Optional:-->\n" + "              	<head:sessionId></head:sessionId>\n"
                + "              	<!--Optional:-->\n" + "              	<head:messageId></head:messageId>\n"
                + "              	<!--Optional:-->\n" + "              	<head:version></head:version>\n"
                + "              	<!--Optional:-->\n" + "              	<head:orig>\n"
                + "                 	<!--Optional:-->\n"
                + "                 	<head:appId></head:appId>\n"
                + "                 	<!--Optional:-->\n"
                + "                 	<head:origBranch>\n" + "                    	<!--Optional:-->\n"
                + "                    	<head:branchCode></head:branchCode>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:branchMnemonic></head:branchMnemonic>\n"
                + "                 	</head:origBranch>\n" + "                 	<!--Optional:-->\n"
                + "                 	<head:origWorkstation></head:origWorkstation>\n"
                + "                 	<!--Optional:-->\n"
                + "                 	<head:origTCPIP></head:origTCPIP>\n"
                + "                 	<!--Optional:-->\n"
                + "                 	<head:origCtxtId></head:origCtxtId>\n"
                + "                 	<!--Optional:-->\n"
                + "                 	<head:origCtxtIdSeqNo></head:origCtxtIdSeqNo>\n"
                + "              	</head:orig>\n" + "              	<!--Optional:-->\n"
                + "              	<head:messageType></head:messageType>\n"
                + "              	<!--Optional:-->\n" + "              	<head:overrides>\n"
                + "                 	<!--Optional:-->\n"
                + "                 	<head:overrideType></head:overrideType>\n"
                + "                 	<!--Zero or more repetitions:-->\n"
                + "                 	<head:overrideSelection>\n"
                + "                    	<head:eqMessageId></head:eqMessageId>\n"
                + "                    	<head:eqMessageSeverity></head:eqMessageSeverity>\n"
                + "                    	<head:formattedMessage></head:formattedMessage>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:eqMessageParameter1></head:eqMessageParameter1>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:eqMessageParameter2></head:eqMessageParameter2>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:eqMessageParameter3></head:eqMessageParameter3>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:firstLevelText></head:firstLevelText>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:secondLevelText></head:secondLevelText>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:fieldLocation>\n"
                + "                       	<!--Zero or more repetitions:-->\n"
                + "                       	<head:fieldId></head:fieldId>\n"
                + "                       	<!--Optional:-->\n"
                + "                       	<head:setId></head:setId>\n"
                + "                       	<!--Optional:-->\n"
                + "                       	<head:fieldSet></head:fieldSet>\n"
                + "                       	<!--Optional:-->\n"
                + "                       	<head:rowSequence></head:rowSequence>\n"
                + "                    	</head:fieldLocation>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:branchLimit>\n"
                + "                       	<!--Optional:-->\n"
                + "                       	<head:affectedBranch>\n"
                + "                          	<!--Optional:-->\n"
                + "                          	<head:branchCode></head:branchCode>\n"
                + "                          	<!--Optional:-->\n"
                + "                          	<head:branchMnemonic></head:branchMnemonic>\n"
                + "                       	</head:affectedBranch>\n"
                + "                       	<!--Optional:-->\n"
                + "                       	<head:localCurrencyAmount></head:localCurrencyAmount>\n"
                + "                       	<!--Optional:-->\n"
                + "                       	<head:debitCredit></head:debitCredit>\n"
                + "                    	</head:branchLimit>\n"
                + "                    	<head:overridden></head:overridden>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:serviceStack>\n"
                + "                       	<!--Zero or more repetitions:-->\n"
                + "                       	<head:serviceStackEntry></head:serviceStackEntry>\n"
                + "                    	</head:serviceStack>\n"
                + "                 	</head:overrideSelection>\n"
                + "                 	<!--Zero or more repetitions:-->\n"
                + "                 	<head:overrideExclusion>\n"
                + "                    	<head:eqMessageId></head:eqMessageId>\n"
                + "                    	<head:eqMessageSeverity></head:eqMessageSeverity>\n"
                + "                    	<head:formattedMessage></head:formattedMessage>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:eqMessageParameter1></head:eqMessageParameter1>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:eqMessageParameter2></head:eqMessageParameter2>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:eqMessageParameter3></head:eqMessageParameter3>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:firstLevelText></head:firstLevelText>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:secondLevelText></head:secondLevelText>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:fieldLocation>\n"
                + "                       	<!--Zero or more repetitions:-->\n"
                + "                       	<head:fieldId></head:fieldId>\n"
                + "                       	<!--Optional:-->\n"
                + "                       	<head:setId></head:setId>\n"
                + "                       	<!--Optional:-->\n"
                + "                       	<head:fieldSet></head:fieldSet>\n"
                + "                       	<!--Optional:-->\n"
                + "                       	<head:rowSequence></head:rowSequence>\n"
                + "                    	</head:fieldLocation>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:branchLimit>\n"
                + "                       	<!--Optional:-->\n"
                + "                       	<head:affectedBranch>\n"
                + "                          	<!--Optional:-->\n"
                + "                          	<head:branchCode></head:branchCode>\n"
                + "                          	<!--Optional:-->\n"
                + "                          	<head:branchMnemonic></head:branchMnemonic>\n"
                + "                       	</head:affectedBranch>\n"
                + "                       	<!--Optional:-->\n"
                + "                       	<head:localCurrencyAmount></head:localCurrencyAmount>\n"
                + "                       	<!--Optional:-->\n"
                + "                       	<head:debitCredit></head:debitCredit>\n"
                + "                    	</head:branchLimit>\n"
                + "                    	<head:overridden></head:overridden>\n"
                + "                    	<!--Optional:-->\n"
                + "                    	<head:serviceStack>\n"
                + "                       	<!--Zero or more repetitions:-->\n"
                + "                       	<head:serviceStackEntry></head:serviceStackEntry>\n"
                + "                    	</head:serviceStack>\n"
                + "                 	</head:overrideExclusion>\n"
                + "              	</head:overrides>\n" + "              	<!--Optional:-->\n"
                + "              	<head:eqMessageDetail></head:eqMessageDetail>\n"
                + "              	<!--Zero or more repetitions:-->\n"
                + "              	<head:responseFilter></head:responseFilter>\n"
                + "              	<!--Optional:-->\n" + "              	<head:formatting>\n"
                + "                 	<!--Optional:-->\n"
                + "                 	<head:dateFormat></head:dateFormat>\n"
                + "                 	<!--Optional:-->\n"
                + "                 	<head:amountFormat></head:amountFormat>\n"
                + "                 	<!--Optional:-->\n"
                + "                 	<head:returnAllFormats></head:returnAllFormats>\n"
                + "              	</head:formatting>\n" + "              	<!--Optional:-->\n"
                + "              	<head:userExtension></head:userExtension>\n"
                + "           	</head:rqHeader>\n" + "           	<head:optionId>RER</head:optionId>\n"
                + "           	<!--Optional:-->\n" + "           	<head:serviceMode></head:serviceMode>\n"
                + "           	<!--Optional:-->\n" + "           	<head:enquiryRq>\n"
                + "              	<head:requestedPage></head:requestedPage>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:numberOfRows></head:numberOfRows>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:pagingInformation></head:pagingInformation>\n"
                + "           	</head:enquiryRq>\n" + "           	<!--Optional:-->\n"
                + "           	<head:checksumFlag></head:checksumFlag>\n"
                + "           	<!--Zero or more repetitions:-->\n"
                + "           	<head:checksumFilter></head:checksumFilter>\n"
                + "           	<!--Optional:-->\n" + "           	<head:checksum></head:checksum>\n"
                + "           	<!--Optional:-->\n" + "           	<head:supervisor></head:supervisor>\n"
                + "           	<!--Optional:-->\n" + "           	<head:reference></head:reference>\n"
                + "           	<!--Optional:-->\n" + "           	<head:uiControlRq>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:uiMode></head:uiMode>\n"
                + "              	<!--Optional:-->\n" + "              	<head:ckey></head:ckey>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:transactionId></head:transactionId>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:fldValidate></head:fldValidate>\n"
                + "              	<!--Optional:-->\n" + "              	<head:reason></head:reason>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:loadFieldSet></head:loadFieldSet>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:loadField></head:loadField>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:curScrn></head:curScrn>\n"
                + "              	<head:keyLoaded></head:keyLoaded>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:childFunctionHandlerId></head:childFunctionHandlerId>\n"
                + "           	</head:uiControlRq>\n" + "           	<!--Optional:-->\n"
                + "           	<head:misysExtensionData>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:serviceLinkageId></head:serviceLinkageId>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:version></head:version>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:userExtension></head:userExtension>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:secondaryServiceExtension></head:secondaryServiceExtension>\n"
                + "           	</head:misysExtensionData>\n" + "           	<!--Optional:-->\n"
                + "           	<head:userExtensionData>\n" + "              	<!--Optional:-->\n"
                + "              	<head:serviceLinkageId></head:serviceLinkageId>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:version></head:version>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:userExtension></head:userExtension>\n"
                + "              	<!--Optional:-->\n"
                + "              	<head:secondaryServiceExtension></head:secondaryServiceExtension>\n"
                + "           	</head:userExtensionData>\n" + "        	</ServiceHeader>\n"
                + "        	<ServiceData>\n" + "           	<currency>${CURRENCY}</currency>\n"
                + "        	</ServiceData>\n" + "     	</web:EqServiceRequest>\n"
                + "  	</web:EQ_CMN_readExchangeRatesRER_SRV>\n" + "   </soapenv:Body>\n" + "</soapenv:Envelope>\n";

        
        // String.replace substitutes the literal token, not a regex, and the token occurs once in
        // the template. A null currency makes replace throw NullPointerException before any
        // request is sent.
        soapRequest = soapRequest.replace("${CURRENCY}", currency);
        
        // Posts the filled envelope to the fixed exchange-rate endpoint. Nothing here catches what
        // sendSoapRequest throws, so it propagates to the caller and aborts the total being
        // computed in getFCBalance.
        String response = webService.sendSoapRequest("http://203.0.113.10:9080/bfweb/services/EQ_CMN_readExchangeRates", soapRequest);
        // The full raw reply is logged before parsing, so a reply that then fails to parse is
        // still visible in the log.
        log.info("ExchangeRateServiceData => {}", response);
        // Parsing is kept in a separate public method so the same extraction and mapping can be
        // applied to a reply obtained elsewhere.
        return getParseFXRate(response);
	}
	
	
	
    /**
     * Turns a raw exchange-rate reply into an ExchangeRateServiceData. Like getParsedResponse, it
     * first isolates the ServiceData element so the mapper never sees the SOAP envelope. A reply
     * without that element, or one Jackson cannot map into the bean, fails with the helper's or
     * Jackson's exception.
     */
    public ExchangeRateServiceData getParseFXRate(String response) throws Exception {
        // Extract only the ServiceData XML part
        String serviceDataString = extractXmlElement(response, "ServiceData");

        // Deserialize ServiceData XML using Jackson
        ExchangeRateServiceData serviceData = xmlMapper.readValue(serviceDataString, ExchangeRateServiceData.class);
        // Logs the parsed bean through its toString, at info level.
        log.info("serviceData => {}", serviceData);
        // Print the parsed data
        System.out.println("serviceData" + serviceData);
        // getFCBalance reads getSpotRate from the returned bean; the value is not checked here and
        // goes straight to parseDouble there.
        return serviceData;
    }
}
