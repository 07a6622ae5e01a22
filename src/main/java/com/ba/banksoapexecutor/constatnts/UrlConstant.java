/*
 * Holds three web service endpoint URLs, all on one host and port, as shared constants.
 */
package com.ba.banksoapexecutor.constatnts;

public class UrlConstant {
    /**
     * Host and port repeat in each constant, so moving servers means editing all three.
     */
    public static final String RAZ_URL = "http://10.124.3.78:9080/bfweb/services/EQ_CMN_listCustomerAccounts";
    public static final String SPZ_URL = "http://10.124.3.78:9080/bfweb/services/EQ_CMN_searchAccountPostings";
    public static final String REZ_URL = "http://10.124.3.78:9080/bfweb/services/EQ_CMN_readCustomer";
}
