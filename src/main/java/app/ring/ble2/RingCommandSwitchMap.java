/*
 * Builds a table from each RingCommandEnum ordinal to a dense case number from 1 to 22, the form a
 * switch over that enum looks up by ordinal() before jumping to a case. Each store sits in its own
 * try, so one failing entry does not stop the others; slots never assigned stay 0, which matches
 * no case label, so those constants take the switch's default path.
 */
package app.ring.ble2;

import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;

// Maps RingCommandEnum ordinals to switch case labels.
public final class RingCommandSwitchMap {
   /**
    * Sized from the enum at class initialization, one slot per constant; the stores below use
    * fixed ordinals up to 26, so the enum needs at least 27 constants, or a store throws
    * ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not handle.
    */
   public static final int[] $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum = new int[RingCommandEnum.values().length];

   static {
      try {
         // For example, the constant with ordinal 16 maps to case 1 and ordinal 2 maps to case 4;
         // ordinals 0, 1, 19, 20 and 23 get no store and keep 0.
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[16] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[17] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[3] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[2] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[18] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[9] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[8] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[10] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[21] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[5] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[6] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[7] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[12] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[13] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[14] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[15] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[22] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[24] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[11] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[25] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         // Ordinal 26 is the highest index written and 22 the highest case number, and each number
         // from 1 to 22 is used by exactly one ordinal.
         $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[26] = 22;
      } catch (NoSuchFieldError e) {}
   }
}
