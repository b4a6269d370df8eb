// Stand-in for the vendor SDK's SupportCommandRequest bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.List;

public class SupportCommandRequest {
    private List<CommandSet> commandSetList;

    public SupportCommandRequest(List<CommandSet> commandSetList) { this.commandSetList = commandSetList; }

    public List<CommandSet> getCommandSetList() { return commandSetList; }

    /** A service id and the command ids asked about under it. */
    public static class CommandSet {
        private final int serviceId;
        private final List<Integer> commandList;

        public CommandSet(int serviceId, List<Integer> commandList) {
            this.serviceId = serviceId;
            this.commandList = commandList;
        }

        public int getServiceId() { return serviceId; }

        public List<Integer> getCommandList() { return commandList; }
    }
}
