/*
 * Turns an account-details response into a CustomerInfo. getParsedResponse cuts out the
 * ServiceData element with extractXmlElement, binds that fragment to AccountDetailsServiceData
 * through the injected XmlMapper, and passes its AccBasicDetail to getAccountBasicDetails, which
 * builds the result.
 */
package com.ba.banksoapexecutor.parser;

import com.ba.banksoapexecutor.dtos.customer.CustomerInfo;
import com.ba.banksoapexecutor.xmlbeans.accountDetails.AccBasicDetail;
import com.ba.banksoapexecutor.xmlbeans.accountDetails.AccountDetailsServiceData;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class AccountDetailsParseService implements ResponseParser {
    /**
     * Mapper bean picked by the "xmlMapper" qualifier; it is given only the ServiceData fragment,
     * never the whole response text.
     */
    private final XmlMapper xmlMapper;

    public AccountDetailsParseService(@Qualifier("xmlMapper") XmlMapper xmlMapper) {
        this.xmlMapper = xmlMapper;
    }

    @Override
    public CustomerInfo getParsedResponse(String response) throws Exception {
        String serviceDataString = extractXmlElement(response, "ServiceData");
        AccountDetailsServiceData serviceData = xmlMapper.readValue(serviceDataString, AccountDetailsServiceData.class);

        return getAccountBasicDetails(serviceData.getAccBasicDetail());
    }

    @Override
    public Object getParsedResponseByAccountType(String response, String accountType) throws Exception {
        return null;
    }

    @Override
    public Object getParsedResponseByAccountType(String response, String accountType, String accountNo) throws Exception {
        return null;
    }

    /**
     * Only the full name and the short name come from the response. Customer id, mobile phone,
     * email and address are set to empty strings, so callers get blank text rather than values for
     * those fields.
     */
    private CustomerInfo getAccountBasicDetails(AccBasicDetail accBasicDetail) {
        return CustomerInfo.builder()
                .customerId("")
                .customerName(accBasicDetail.getCustomerFullName())
                .customerShortName(accBasicDetail.getAccShortName())
                .mobilePhone("")
                .email("")
                .address("")
                .build();
    }
}
