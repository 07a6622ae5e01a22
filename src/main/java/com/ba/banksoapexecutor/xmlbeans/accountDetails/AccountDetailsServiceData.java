/*
 * Maps the XML root element ServiceData to one AccBasicDetail, which JAXB binds through the
 * Lombok-generated accessors.
 */
package com.ba.banksoapexecutor.xmlbeans.accountDetails;

import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@XmlRootElement(name = "ServiceData")
public class AccountDetailsServiceData {
    private AccBasicDetail accBasicDetail;
}
