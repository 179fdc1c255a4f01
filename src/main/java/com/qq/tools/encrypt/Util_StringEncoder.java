/*
 * Converts a string to and from a flat boolean array holding its GBK bytes, eight entries per byte
 * with the least significant bit first. Either method returns null after printing the stack trace
 * if the conversion throws.
 */
package com.qq.tools.encrypt;

public class Util_StringEncoder {
      public static String decodeString(boolean[] code){
          try {
  
              byte[] bytes = new byte[code.length / 8];
              int i;
              for (i = 0; i < bytes.length; i++) {
                  byte b = 0;
                  for (int j = 0; j < 8; j++) {
                      // The compound assignment narrows to byte, so bit 7 contributes -128 and the
                      // original signed byte comes back. Trailing entries beyond a multiple of 8
                      // are ignored.
                      b += (code[i * 8 + j] ? (byte) 1 : 0) << j;
                  }
                  bytes[i] = b;
              }
  
              return new String(bytes, "GBK");
          } catch (Exception e) {
              e.printStackTrace();
              return null;
          }
  
      }
  
    
      public static boolean[] encodeString(String code) {
          try {
  
              byte[] bytes = code.getBytes("GBK");
              boolean[] boolCode = new boolean[bytes.length * 8];
              int bit;
              for (int i = 0, k = 0; i < bytes.length; i++, k += 8) {
                  bit = bytes[i];
                  // bit holds the sign-extended byte, but only its low 8 bits are read, so byte 5
                  // becomes true, false, true followed by five false.
                  for (int j = 0; j < 8; j++, bit >>= 1) {
                      if ((bit & 1) == 1) {
                          boolCode[k + j] = true;
                      } else {
                          boolCode[k + j] = false;
                      }
                  }
              }
              return boolCode;
          } catch (Exception e) {
              e.printStackTrace();
              return null;
          }
      }

}
