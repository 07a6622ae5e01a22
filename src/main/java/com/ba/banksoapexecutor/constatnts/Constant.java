/*
 * Holds an empty public class with only the implicit default constructor.
 */
package com.ba.banksoapexecutor.constatnts;

public class Constant {
}
