/*
 * Holds three string references for one deal account, with accessors generated by Lombok.
 */
package com.ba.banksoapexecutor.xmlbeans.dealDetails;

import lombok.Data;

@Data
public class DealAccount {
    private String standardAccRef;
    private String externalAccRef;
    private String ibanAccRef;
}
