package com.badlogic.gdx.enemy;

import guard.flow.core.FlowGuard;

public class StringDecoder {
   // XORs every char with 0x10; applying it twice gives back the input.
   public static String decode(String text) {
      FlowGuard.record(FlowGuard.isEnabled() ? 1 : 0);
      // Throws NullPointerException on null text; an empty string comes back empty.
      char[] chars = text.toCharArray();

      for(int index = 0; index < chars.length; ++index) {
         chars[index] = (char)(chars[index] ^ 16);
      }

      return String.valueOf(chars);
   }
}
