/*
 * Lists the deals tied to one account from a deal-details response, split into term and recurring
 * deals by deal type code. getParsedResponseByAccountType extracts ServiceData and binds it to
 * DealDetailsServiceData. It keeps deals whose external account reference equals accountNo and
 * whose type fits the requested deal name. getDealDetailsFromTerDealDetails then maps each kept
 * deal to a DealDetailsResponse.
 */
package com.ba.banksoapexecutor.parser;

import com.ba.banksoapexecutor.dtos.DealDetailsResponse;
import com.ba.banksoapexecutor.dtos.DealName;
import com.ba.banksoapexecutor.utils.UtilityService;
import com.ba.banksoapexecutor.xmlbeans.dealDetails.DealDetails;
import com.ba.banksoapexecutor.xmlbeans.dealDetails.DealDetailsServiceData;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class DepositDealDetailsService implements ResponseParser {
    private final XmlMapper xmlMapper;

    public DepositDealDetailsService(@Qualifier("xmlMapper") XmlMapper xmlMapper) {
        this.xmlMapper = xmlMapper;
    }

    @Override
    public List<DealDetailsResponse> getParsedResponse(String response) throws Exception {
        return null;
    }

    @Override
    public Object getParsedResponseByAccountType(String response, String accountType) throws Exception {
        return null;
    }

    /**
     * The second argument is a deal name compared against DealName.TERM and DealName.RECURRING
     * through toString. Any other name gives an empty list, and so does a response with no deals
     * for accountNo.
     */
    @Override
    public List<DealDetailsResponse> getParsedResponseByAccountType(String response, String dealName, String accountNo) throws Exception {
        String serviceDataString = extractXmlElement(response, "ServiceData");
        DealDetailsServiceData serviceData = xmlMapper.readValue(serviceDataString, DealDetailsServiceData.class);
        List<DealDetailsResponse> dealDetailsResponses = new ArrayList<>();

        for (DealDetails dealDetails : serviceData.getDealDetailss()) {
            if (!accountNo.equals(dealDetails.getDealAccount().getExternalAccRef())) continue;

            // The split depends only on the first letter of the deal type. Codes starting with "F"
            // count as term and every other code as recurring, so a kept deal matches exactly one
            // group. Example: type "F12" is returned for TERM, and "R05" is returned for
            // RECURRING.
            if (DealName.TERM.toString().equals(dealName) && dealDetails.getDealType().startsWith("F")) {
                dealDetailsResponses.add(getDealDetailsFromTerDealDetails(dealDetails));
            } else if (DealName.RECURRING.toString().equals(dealName) && !dealDetails.getDealType().startsWith("F")) {
                dealDetailsResponses.add(getDealDetailsFromTerDealDetails(dealDetails));
            }
        }
        return dealDetailsResponses;
    }

    /**
     * reference joins branch, type and deal reference with hyphens, so branch "001", type "F12"
     * and reference "789" give "001-F12-789". interestAccrued is taken from the
     * interest-at-maturity value. rate is the normalized number with "%" appended, and both
     * rollover dates pass through createReadableDate.
     */
    private DealDetailsResponse getDealDetailsFromTerDealDetails(DealDetails dealDetails) {
        return DealDetailsResponse.builder()
                .accountNo(dealDetails.getDealAccount().getExternalAccRef())
                .reference(dealDetails.getDealBranch() + "-" + dealDetails.getDealType() + "-" + dealDetails.getDealReference())
                .dealAmount(UtilityService.getNumericString(dealDetails.getDealAmount()))
                .interestAccrued(UtilityService.getNumericString(dealDetails.getInterestMaturity()))
                .rate(UtilityService.getNumericString(dealDetails.getRate()) + "%")
                .lastRollOverDate(UtilityService.createReadableDate(dealDetails.getLastRolloverDate()))
                .nextRollOverDate(UtilityService.createReadableDate(dealDetails.getNxtRolloverDte()))
                .dealType(dealDetails.getDealType())
                .dealTypeDescription(dealDetails.getDealTypeDesc())
                .build();
    }
}
