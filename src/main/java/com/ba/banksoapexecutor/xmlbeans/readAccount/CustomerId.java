/*
 * Holds a customer reference and its reference type, bound straight to the fields in the fixed
 * order given by propOrder.
 */
package com.ba.banksoapexecutor.xmlbeans.readAccount;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customerId", namespace = "http://www.misys.com/equation/bankfusion/complextypes", propOrder = {
        "customerRef",
        "custRefType"
})
public class CustomerId {

    // required marks the element as mandatory in a generated schema. Unmarshalling without a
    // schema set does not enforce it, so the field may still be null.
    @XmlElement(required = true)
    protected String customerRef;
    protected String custRefType;

    public String getCustomerRef() {
        return customerRef;
    }

    public void setCustomerRef(String value) {
        this.customerRef = value;
    }

    public String getCustRefType() {
        return custRefType;
    }

    public void setCustRefType(String value) {
        this.custRefType = value;
    }
}
