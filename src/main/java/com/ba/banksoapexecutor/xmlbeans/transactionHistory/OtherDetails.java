/*
 * Plain data holder for one transaction's posting details, kept as strings. Lombok @Data generates
 * its getters, setters, equals, hashCode and toString.
 */
package com.ba.banksoapexecutor.xmlbeans.transactionHistory;

import lombok.Data;

@Data
public class OtherDetails {
   private String debitOrCredit;
   private String postingDate;
   private String valueDate;
   private String availabilityDate;
   private String inputBranchMnemonic;
   private String postingGroupId;
   private String usersOwnReference;
   private String statementNumber;
   private String postingSequenceNumber;
   private String eventKey;
   /**
    * Count is stored as text, so nothing here parses or range-checks it.
    */
   private String numberOfItems;
   private String timeStamp;
}
