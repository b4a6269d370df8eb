// Stand-in for the vendor SDK's SupportCommand bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.List;

public class SupportCommand {
    private List<CommandSetResult> commandSetResultList;

    public List<CommandSetResult> getCommandSetResultList() { return commandSetResultList; }

    public void setCommandSetResultList(List<CommandSetResult> list) { commandSetResultList = list; }

    /** Per asked command of one service: 1 supported, 0 not. */
    public static class CommandSetResult {
        private int serviceId;
        private List<Integer> commandList;

        public int getServiceId() { return serviceId; }

        public void setServiceId(int serviceId) { this.serviceId = serviceId; }

        public List<Integer> getCommandList() { return commandList; }

        public void setCommandList(List<Integer> commandList) { this.commandList = commandList; }
    }
}
