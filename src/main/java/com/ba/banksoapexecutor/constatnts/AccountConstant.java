/*
 * Sorts two-letter account type codes into deposit, loan, trade finance, overdraft and contingent
 * groups, one public string array per group. The class holds only these static arrays and no
 * lookup logic, so callers search them themselves.
 */
package com.ba.banksoapexecutor.constatnts;

public class AccountConstant {
    public static final String[] CASA_ACCOUNT_TYPES = {"CA", "CG", "CH", "CI", "CJ", "CK", "CL", "CP"};
    public static final String[] TERM_DEPOSIT_ACCOUNT_TYPES = {"DB", "DE", "D1","D3","D6"};
    public static final String[] RECURRING_DEPOSIT_ACCOUNT_TYPES = {"DR", "DV", "DM","DW","DI","DZ","DP","DK","DL","DQ"};
    public static final String[] FC_DEPOSIT_ACCOUNT_TYPES = {"CE", "CF", "CR","DN","DS","EF","ER","FX","GF","GR","JF","OC"};
    public static final String[] MARGIN_DEPOSIT_ACCOUNT_TYPES = {"C1","C2","C3"};

    /**
     * OC is in this list and in FC_DEPOSIT_ACCOUNT_TYPES, so a code can belong to more than one
     * group, and a first-match search depends on which array it checks first.
     */
    public static final String[] TERM_LOAN_ACCOUNT_TYPES = {"LA", "LB", "LC","LD","LG","LH","NB","LJ","NA","NQ","HZ","HQ","LK","LL","LM","LQ","LR"
            ,"NC","ND","NE","NH","NI","NJ","NK","NL","NR","NV","NW","NX","NZ","OA","OB","OC","OD"};
    public static final String[] DEMAND_LOAN_ACCOUNT_TYPES = {"NF","NG","PO"};

    public static final String[] HOME_LOAN_ACCOUNT_TYPES = {"LN","LO","LP","NY"};
    public static final String[] TRADE_FINANCE_ACCOUNT_TYPES = {"PI","PA","PB","PC","PD","PE","PF","PG","PH","PJ","PK","PL","PM","PN","PP","PQ","PR","PS","KF"};
    public static final String[] OVERDRAFT_ACCOUNT_TYPES = {"LS","LT","LV","LW"};

    public static final String[] CONTINGENT_LIABILITY_ACCOUNT_TYPES = {"RA","RB","RC","RD","RE","RI","RJ"};
    public static final String[] CONTINGENT_ASSET_LOAN_ACCOUNT_TYPES = {"RF","RG","RH","RL"};



}
