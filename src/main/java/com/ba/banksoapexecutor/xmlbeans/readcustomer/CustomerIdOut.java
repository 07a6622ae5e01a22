/*
 * Holds four string identifiers for one customer as a mutable bean whose equality, hash and text
 * form all depend on the current values of those four fields. Unset fields stay null, and null is
 * treated as a value in its own right: two instances with the same fields null compare equal.
 * Because equals and hashCode read the live fields, changing a field after the object is put in a
 * HashSet or used as a HashMap key changes its hash and can make it unfindable there.
 */
package com.ba.banksoapexecutor.xmlbeans.readcustomer;

// Customer ID details
public class CustomerIdOut {
    private String customerMnem;
    private String customerLoc;
    private String customerNo;
    private String customerExtId;

    public String getCustomerMnem() {
        return customerMnem;
    }

    public String getCustomerLoc() {
        return customerLoc;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getCustomerExtId() {
        return customerExtId;
    }

    public void setCustomerMnem(final String customerMnem) {
        this.customerMnem = customerMnem;
    }

    public void setCustomerLoc(final String customerLoc) {
        this.customerLoc = customerLoc;
    }

    public void setCustomerNo(final String customerNo) {
        this.customerNo = customerNo;
    }

    public void setCustomerExtId(final String customerExtId) {
        this.customerExtId = customerExtId;
    }

    /**
     * Returns false at the first mismatch, after an identity shortcut, a type check and a canEqual
     * check, comparing the fields in declaration order.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CustomerIdOut)) return false;
        final CustomerIdOut other = (CustomerIdOut) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse equality in both directions and keep equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$customerMnem = this.getCustomerMnem();
        final Object other$customerMnem = other.getCustomerMnem();
        if (this$customerMnem == null ? other$customerMnem != null : !this$customerMnem.equals(other$customerMnem))
            return false;
        final Object this$customerLoc = this.getCustomerLoc();
        final Object other$customerLoc = other.getCustomerLoc();
        if (this$customerLoc == null ? other$customerLoc != null : !this$customerLoc.equals(other$customerLoc))
            return false;
        final Object this$customerNo = this.getCustomerNo();
        final Object other$customerNo = other.getCustomerNo();
        if (this$customerNo == null ? other$customerNo != null : !this$customerNo.equals(other$customerNo))
            return false;
        final Object this$customerExtId = this.getCustomerExtId();
        final Object other$customerExtId = other.getCustomerExtId();
        if (this$customerExtId == null ? other$customerExtId != null : !this$customerExtId.equals(other$customerExtId))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields overrides this to accept only its own type, so its instances do
     * not equal plain CustomerIdOut objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CustomerIdOut;
    }

    /**
     * Starts at 1, then for each field multiplies by 59 and adds that field's hash, or 43 when it
     * is null; with all four null this gives 102, 6061, 357642 and finally 21100921, and larger
     * values simply wrap on int overflow.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $customerMnem = this.getCustomerMnem();
        result = result * PRIME + ($customerMnem == null ? 43 : $customerMnem.hashCode());
        final Object $customerLoc = this.getCustomerLoc();
        result = result * PRIME + ($customerLoc == null ? 43 : $customerLoc.hashCode());
        final Object $customerNo = this.getCustomerNo();
        result = result * PRIME + ($customerNo == null ? 43 : $customerNo.hashCode());
        final Object $customerExtId = this.getCustomerExtId();
        result = result * PRIME + ($customerExtId == null ? 43 : $customerExtId.hashCode());
        return result;
    }

    public String toString() {
        return "CustomerIdOut(customerMnem=" + this.getCustomerMnem() + ", customerLoc=" + this.getCustomerLoc() + ", customerNo=" + this.getCustomerNo() + ", customerExtId=" + this.getCustomerExtId() + ")";
    }
}
