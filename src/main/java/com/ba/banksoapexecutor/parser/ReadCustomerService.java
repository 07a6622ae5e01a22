/*
 * Maps a read-customer XML reply onto a CustomerAccountDetailsBean. getParsedResponse isolates the
 * ServiceData element with the ResponseParser default extractXmlElement and binds it through the
 * injected XmlMapper. getCustomerBasicDetails then copies name, identifiers, branch and contact
 * fields out of the basic and extended detail sections.
 */
package com.ba.banksoapexecutor.parser;

import com.ba.banksoapexecutor.dtos.customer.CustomerAccountDetailsBean;
import com.ba.banksoapexecutor.xmlbeans.readcustomer.ServiceData;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class ReadCustomerService implements ResponseParser {

    private final XmlMapper xmlMapper;

    public ReadCustomerService(@Qualifier("xmlMapper") XmlMapper xmlMapper) {
        this.xmlMapper = xmlMapper;
    }

    @Override
    public CustomerAccountDetailsBean getParsedResponse(String response) throws Exception {
        String serviceDataString = extractXmlElement(response, "ServiceData");
        // ServiceData here is the readcustomer binding, not the readAccount class of the same
        // simple name.
        ServiceData serviceData = xmlMapper.readValue(serviceDataString, ServiceData.class);

        return getCustomerBasicDetails(serviceData);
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
     * Reads the basic detail, extended detail, default-branch and customer-id sections without
     * null checks, so a reply missing any of them throws NullPointerException. Values are copied
     * as bound, with no date or number formatting. accountBalance is always set to an empty
     * string.
     */
    private CustomerAccountDetailsBean getCustomerBasicDetails(ServiceData customerData) {
        return CustomerAccountDetailsBean.builder()
                .customerName(customerData.getBasicDetail().getCustomerFullName())
                .customerBranch(customerData.getBasicDetail().getDefaultBranchIdOut().getBranchNo())
                .customerTypeCode(customerData.getBasicDetail().getCustomerType())
                .homePhone(customerData.getExtendedDetail().getHomePhoneNo())
                .mobilePhone(customerData.getExtendedDetail().getMobilePhoneNo())
                .emailID(customerData.getExtendedDetail().getEmailAddress1())
                .dateOfBirth(customerData.getExtendedDetail().getDateOfBirth())
                .customerID(customerData.getBasicDetail().getCustomerIdOut().getCustomerNo())
                .customerShortName(customerData.getBasicDetail().getDefaultAccShortName())
                .accountBalance("")
                .build();
    }
}
