package com.ba.banksoapexecutor.parser;

/**
 * Contract of the parser beans. Each one reads the raw SOAP reply of one core banking service and
 * answers through the overload that fits its caller; the overloads it does not support return
 * null. The default methods are the helpers that every parser shares.
 */
public interface ResponseParser {

    Object getParsedResponse(String response) throws Exception;

    Object getParsedResponseByAccountType(String response, String accountType) throws Exception;

    Object getParsedResponseByAccountType(String response, String accountType, String accountNo) throws Exception;

    /**
     * Returns the first element of that name, from its start tag through its end tag, so that the
     * mapper reads it without the envelope around it. A reply without the element throws.
     */
    default String extractXmlElement(String xml, String elementName) {
        String endTag = "</" + elementName + ">";
        // Matches the first tag that merely begins with the name, so a search for accounts also
        // hits accountss. A prefixed tag such as ns:accounts is never matched.
        int start = xml.indexOf("<" + elementName);
        // indexOf treats a negative start as 0, so an absent element still reaches the check
        // below.
        int end = xml.indexOf(endTag, start);
        if (start == -1 || end == -1) {
            throw new IllegalArgumentException("No <" + elementName + "> element in the response");
        }
        return xml.substring(start, end + endTag.length());
    }

    /**
     * Index of the element in the array, or -1 when it is absent; a null element is never found.
     */
    default int findElementInArray(String[] array, String element) {
        for (int i = 0; i < array.length; i++) {
            // The element may be null, but a null entry in the array throws NullPointerException.
            if (array[i].equals(element)) return i;
        }
        return -1;
    }

    /**
     * Throws NumberFormatException on text that is not a number, and NullPointerException on null.
     */
    default double parseDouble(String value) {
        // Surrounding spaces are trimmed, and forms such as 1e3, NaN and Infinity are accepted.
        return Double.parseDouble(value);
    }
}
