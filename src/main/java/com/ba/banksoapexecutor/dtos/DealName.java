/*
 * Names the two kinds of deal: term and recurring.
 */
package com.ba.banksoapexecutor.dtos;

public enum DealName {
    TERM,
    RECURRING

}
