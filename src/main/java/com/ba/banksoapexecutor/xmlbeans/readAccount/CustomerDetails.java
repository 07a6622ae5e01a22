/*
 * Maps the customer block of the response: identifier, names in two scripts, type and residence
 * code, all as strings. The root element and each child element are bound in one shared namespace,
 * so XML whose children are unqualified or in another namespace leaves these fields null.
 */
package com.ba.banksoapexecutor.xmlbeans.readAccount;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "customerdetails", namespace = "http://www.misys.com/equation/bankfusion/service/cmn/raz/v1")
public class CustomerDetails {

    /**
     * The customer identifier arrives here as a single string, unlike the two-part CustomerId
     * under AccountBasicDetails.
     */
    private String customerIdOut;
    private String customerName;
    private String customerNameArabic;
    private String customerType;
    private String residenceCode;

    /**
     * Annotations on the getters, paired with the setters below, drive the binding; the private
     * fields themselves are not bound.
     */
    @XmlElement(name = "customerIdOut", namespace = "http://www.misys.com/equation/bankfusion/service/cmn/raz/v1")
    public String getCustomerIdOut() {
        return customerIdOut;
    }

    public void setCustomerIdOut(String customerIdOut) {
        this.customerIdOut = customerIdOut;
    }

    @XmlElement(name = "customerName", namespace = "http://www.misys.com/equation/bankfusion/service/cmn/raz/v1")
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @XmlElement(name = "customerNameArabic", namespace = "http://www.misys.com/equation/bankfusion/service/cmn/raz/v1")
    public String getCustomerNameArabic() {
        return customerNameArabic;
    }

    public void setCustomerNameArabic(String customerNameArabic) {
        this.customerNameArabic = customerNameArabic;
    }

    @XmlElement(name = "customerType", namespace = "http://www.misys.com/equation/bankfusion/service/cmn/raz/v1")
    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * Residence code is copied verbatim, with no check against any code list.
     */
    @XmlElement(name = "residenceCode", namespace = "http://www.misys.com/equation/bankfusion/service/cmn/raz/v1")
    public String getResidenceCode() {
        return residenceCode;
    }

    public void setResidenceCode(String residenceCode) {
        this.residenceCode = residenceCode;
    }
}
