/*
 * Maps a root element named ServiceData to three rates: spotRate, userRate and nextDaySpotRate.
 * They are kept as unparsed strings, so callers must convert them and handle null or malformed
 * text.
 */
package com.ba.banksoapexecutor.xmlbeans.exchangeRate;

import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Data;

/**
 * Shares the ServiceData root name with DealDetailsServiceData, so the element name alone cannot
 * tell the two apart. The class the caller unmarshals into decides which one is built.
 */
@Data
@XmlRootElement(name = "ServiceData")
public class ExchangeRateServiceData {
    //internal
    private String spotRate;
    private String userRate;
    private String nextDaySpotRate;

    //setters & getters
    public String getSpotRate() {
        return spotRate;
    }

    public String getUserRate() {
        return userRate;
    }

    public String getNextDaySpotRate() {
        return nextDaySpotRate;
    }

    public void setSpotRate(String spotRate) {
        this.spotRate = spotRate;
    }

    public void setUserRate(String userRate) {
        this.userRate = userRate;
    }

    public void setNextDaySpotRate(String nextDaySpotRate) {
        this.nextDaySpotRate = nextDaySpotRate;
    }
}
