/*
 * Maps ring commands to frame codes and back. The table is filled once when INSTANCE is built, and
 * decoders pass a frame's first byte to fromCode.
 */
package commands;

import java.util.EnumMap;
import java.util.Map;

import logging.AppContextHolder;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;

/**
 * The ring's command-code table: the first byte of a frame for each command, which is the
 * command's place in RingCommandEnum (the order the enum fixes).
 */
public final class CommandLookup {
    public static final CommandLookup INSTANCE = new CommandLookup();
    public final Map<RingCommandEnum, Integer> codes = new EnumMap<>(RingCommandEnum.class);

    {
        // Adding or moving an enum constant shifts the code of every command after it.
        for (RingCommandEnum command : RingCommandEnum.values()) codes.put(command, command.ordinal());
    }

    public Integer codeOf(RingCommandEnum command) {
        return command == null ? null : codes.get(command);
    }

    /**
     * This is a linear scan, and an unknown code gives null, which onCommand logs as "null".
     */
    public RingCommandEnum fromCode(int code) {
        for (Map.Entry<RingCommandEnum, Integer> entry : codes.entrySet()) {
            if (entry.getValue() == code) return entry.getKey();
        }
        return null;
    }

    public void onCommand(int code) {
        AppContextHolder.log("command = " + code + " (" + fromCode(code) + ")");
    }
}
