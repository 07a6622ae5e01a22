/*
 * Converts a deal-details XML reply into a list of DealDetailsResponse rows. getParsedResponse
 * extracts the ServiceData element with the ResponseParser default extractXmlElement and binds it
 * to DealDetailsServiceData through the injected XmlMapper. It then maps each DealDetails, in
 * order, through getDealDetailsFromTerDealDetails, which formats amounts, rates and dates with
 * UtilityService helpers.
 */
package com.ba.banksoapexecutor.parser;

import com.ba.banksoapexecutor.dtos.DealDetailsResponse;
import com.ba.banksoapexecutor.utils.UtilityService;
import com.ba.banksoapexecutor.xmlbeans.dealDetails.DealDetails;
import com.ba.banksoapexecutor.xmlbeans.dealDetails.DealDetailsServiceData;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class LoanDealDetailsService implements ResponseParser {

    private final XmlMapper xmlMapper;

    public LoanDealDetailsService(@Qualifier("xmlMapper") XmlMapper xmlMapper) {
        this.xmlMapper = xmlMapper;
    }

    @Override
    public List<DealDetailsResponse> getParsedResponse(String response) throws Exception {
        String serviceDataString = extractXmlElement(response, "ServiceData");
        DealDetailsServiceData serviceData = xmlMapper.readValue(serviceDataString, DealDetailsServiceData.class);
        System.out.println("serviceData"+serviceData);
        List<DealDetailsResponse> dealDetailsResponses = new ArrayList<>();
        // Output keeps the order of getDealDetailss. A null list from the binding throws
        // NullPointerException here, while an empty one returns an empty list.
        for(DealDetails dealDetails : serviceData.getDealDetailss()) {
            dealDetailsResponses.add(getDealDetailsFromTerDealDetails(dealDetails));
        }
        return dealDetailsResponses;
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
     * The reference joins branch, type and deal reference with hyphens: branch 001, type TD and
     * reference 55 give 001-TD-55, and a null part appears as the text null. interestAccrued is
     * filled from the interest-maturity field. rate gets a percent sign appended after numeric
     * formatting. Deal type is copied raw alongside its description.
     */
    private DealDetailsResponse getDealDetailsFromTerDealDetails(DealDetails dealDetails) {
        return DealDetailsResponse.builder()
                .reference(dealDetails.getDealBranch() + "-"+ dealDetails.getDealType() +"-"+dealDetails.getDealReference())
                .dealAmount(UtilityService.getNumericString(dealDetails.getDealAmount()))
                .interestAccrued(UtilityService.getNumericString(dealDetails.getInterestMaturity()))
                .rate(UtilityService.getNumericString(dealDetails.getRate())+"%")
                .lastRollOverDate(UtilityService.createReadableDate(dealDetails.getLastRolloverDate()))
                .nextRollOverDate(UtilityService.createReadableDate(dealDetails.getNxtRolloverDte()))
                .dealType(dealDetails.getDealType())
                .dealTypeDescription(dealDetails.getDealTypeDesc())
                .build();
    }
}
