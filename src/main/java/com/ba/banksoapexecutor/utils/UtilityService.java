package com.ba.banksoapexecutor.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class UtilityService {

    /**
     * Returns null for null or the literal text "null", "0" for a zero such as "0.00", and "0"
     * when parsing fails.
     */
    public static String getNumericString(String value){
        try {
            if ("null".equals(value)) {
               return null;
            }

            if (Objects.isNull(value)) {
                return null;
            }
            
            // A zero written as "0" or "0.00" becomes "0"; "0.5" and "012" are formatted below.
            if (value.startsWith("0") && Double.parseDouble(value) == 0) {
                return "0";
            }

            value = value.trim();

            if (value.equals("")) {
                return value;
            }
            
            // Groups thousands and keeps at most two decimals, e.g. "1234.5" gives "1,234.5",
            // "1234" gives "1,234.00" and "0.75" gives "0.75".
            DecimalFormat formatter = new DecimalFormat("#,##0.##");
            String formatted = formatter.format(Double.valueOf(value));
            
            //append two decimal places when the formatted value has none
            if(!formatted.contains(".")){
                formatted = formatted + ".00";
            }
            return formatted;
            
        }catch (Exception ex) {
            ex.printStackTrace();
            return "0";
        }
    }

    public static String getFormattedString(Double value){
        // Unboxes the argument, so a null value throws; zero returns "0" without the ".00" suffix.
        if(value == 0) return "0";
        DecimalFormat formatter = new DecimalFormat("#,###.##");
            String formatted = formatter.format(value);
            
            //append two decimal places when the formatted value has none
            if(!formatted.contains(".")){
                formatted = formatted + ".00";
            }
            return formatted;
    }

    /**
     * Converts "2023-01-05" to "January 05, 2023" in the default locale; unparseable input returns
     * an empty string.
     */
    public static  String createReadableDate(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM dd, yyyy");



            Date date = null;
            try {
                date = inputFormat.parse(inputDate);
            } catch (ParseException e) {
                return "";
            }
            return outputFormat.format(date);

    }

    /**
     * Joins the non-empty values with ", "; the separator after the last one is removed.
     */
    public static String createStringFromStringArray( String... values){

        StringBuilder str = new StringBuilder();

        for(String value: values){
            if(nullToEmptyString(value).equals("")) continue;
            str.append(value);
            str.append(", ");
        }

        if (str.length() > 0) {
            str.setLength(str.length() - 2);
        }

        return str.toString();
    }


    /**
     * The literal text "null" is treated the same as a null reference.
     */
    public static String nullToEmptyString(String str){
        String result = "";
        
        if(str != null && ! "null".equals(str)) {
            result = str;
        }
        return result;
    }
    

}
