/*
 * JAXB root element ServiceData, pairing a customer's basic and extended details; Lombok supplies
 * the accessors.
 */
package com.ba.banksoapexecutor.xmlbeans.readcustomer;

import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Data;

@Data
@XmlRootElement(name = "ServiceData")
public class ServiceData {
	private CustomerBasicDetails basicDetail;
	private ExtendedDetail extendedDetail;
}
