/*
 * Splits a string on a literal delimiter and parses an integer with a fallback value; the two
 * static methods share no state, and each first reports a coverage probe hit.
 */
package com.badlogic.gdx.s;

import coverage.runtime.core.CoverageProbe;

import java.util.ArrayList;

public class TextUtils {
   /**
    * Returns null for a null string or a null or empty delimiter; "a,,b,," split on "," gives
    * ["a","","b"], keeping inner empty parts and dropping trailing ones.
    */
   public static String[] split(String s, String delimiter) {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      if (s != null && delimiter != null && delimiter.length() != 0) {
         ArrayList parts = new ArrayList();
         int p = 0;

         int i;
         do {
            i = s.indexOf(delimiter, p);
            if (i < 0) {
               parts.add(s.substring(p));

               // trailing empty parts are dropped
               for(int ii = parts.size() - 1; ii >= 0 && ((String)parts.get(ii)).length() == 0; --ii) {
                  parts.remove(ii);
               }

               return (String[])parts.toArray(new String[0]);
            }

            parts.add(s.substring(p, i));
            // Skips the whole delimiter, so multi-character delimiters are matched only at fresh
            // positions.
            p = i + delimiter.length();
         } while(true);
      } else {
         return null;
      }
   }

   public static int parseInt(String s, int defaultValue) {
      CoverageProbe.hit(CoverageProbe.isEnabled() ? 1 : 0);
      if (s != null) {
         try {
            // If parsing fails, as with "12x" or an out-of-range value, defaultValue is left
            // unchanged.
            defaultValue = Integer.parseInt(s);
         } catch (Exception ignored) {
            ;
         }
      }

      return defaultValue;
   }
}
