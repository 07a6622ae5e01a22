/*
 * Holds two string identifiers for a branch as a mutable bean with value equality over both
 * fields, where null matches only null. Since equals and hashCode read the current fields,
 * changing either after using the object as a map key or set member changes its hash.
 */
package com.ba.banksoapexecutor.xmlbeans.readcustomer;

public class DefaultBranchIdOut {
    private String branchMnem;
    private String branchNo;

    public String getBranchMnem() {
        return branchMnem;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public void setBranchMnem(final String branchMnem) {
        this.branchMnem = branchMnem;
    }

    public void setBranchNo(final String branchNo) {
        this.branchNo = branchNo;
    }

    /**
     * Checks identity, type and canEqual, then compares branchMnem and branchNo, returning false
     * at the first one that differs.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DefaultBranchIdOut)) return false;
        final DefaultBranchIdOut other = (DefaultBranchIdOut) o;
        if (!other.canEqual(this)) return false;
        final Object this$branchMnem = this.getBranchMnem();
        final Object other$branchMnem = other.getBranchMnem();
        if (this$branchMnem == null ? other$branchMnem != null : !this$branchMnem.equals(other$branchMnem))
            return false;
        final Object this$branchNo = this.getBranchNo();
        final Object other$branchNo = other.getBranchNo();
        if (this$branchNo == null ? other$branchNo != null : !this$branchNo.equals(other$branchNo)) return false;
        return true;
    }

    /**
     * Subclasses adding fields override this to accept only their own type, keeping equals
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DefaultBranchIdOut;
    }

    /**
     * Multiplies by 59 and adds each field's hash, using 43 for null; with both fields null the
     * result is 1*59+43 = 102, then 102*59+43 = 6061.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $branchMnem = this.getBranchMnem();
        result = result * PRIME + ($branchMnem == null ? 43 : $branchMnem.hashCode());
        final Object $branchNo = this.getBranchNo();
        result = result * PRIME + ($branchNo == null ? 43 : $branchNo.hashCode());
        return result;
    }

    /**
     * Unset fields print as the word null.
     */
    public String toString() {
        return "DefaultBranchIdOut(branchMnem=" + this.getBranchMnem() + ", branchNo=" + this.getBranchNo() + ")";
    }
}
