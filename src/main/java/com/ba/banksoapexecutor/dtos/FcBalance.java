/*
 * Pairs a string balance with its currency type, using Lombok accessors.
 */
package com.ba.banksoapexecutor.dtos;

import lombok.Data;

@Data
public class FcBalance {
    private String balance;
    private String currencyType;
}
