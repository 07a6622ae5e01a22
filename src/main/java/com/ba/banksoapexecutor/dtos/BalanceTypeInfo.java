package com.ba.banksoapexecutor.dtos;

/**
 * Immutable pair of a balance type and its balance text.
 */
public record BalanceTypeInfo(String type, String balance) {
}
