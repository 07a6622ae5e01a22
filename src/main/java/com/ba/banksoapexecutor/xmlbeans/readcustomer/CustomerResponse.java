/*
 * Binds the top-level EqServiceResponse element in its fixed namespace to this object, whose one
 * child element, ServiceData, is read and written through the annotated getter and its setter.
 */
package com.ba.banksoapexecutor.xmlbeans.readcustomer;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

// Top-level response wrapper

@XmlRootElement(name = "EqServiceResponse", namespace = "http://www.misys.com/equation/bankfusion/service/cmn/rez/v1")

public class CustomerResponse {

    private ServiceData serviceData;

    @XmlElement(name = "ServiceData")
    public ServiceData getServiceData() {
        return serviceData;
    }

    public void setServiceData(ServiceData serviceData) {
        this.serviceData = serviceData;
    }
}
