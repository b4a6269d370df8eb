// Stand-in for the vendor SDK's Convention bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.List;
import java.util.ArrayList;

public class Convention {
    private Integer messageType;

    public void setMessageType(Integer messageType) { this.messageType = messageType; }

    private ArrayList<Convention.TextConvention> textConventionList;

    public void setTextConventionList(ArrayList<Convention.TextConvention> textConventionList) { this.textConventionList = textConventionList; }

    public static class TextConvention {
        private int textType;
        private int maxLength;
        private List<Integer> textEncodeList;

        public void setTextType(int textType) { this.textType = textType; }

        public void setMaxLength(int maxLength) { this.maxLength = maxLength; }

        public void setTextEncodeList(List<Integer> textEncodeList) { this.textEncodeList = textEncodeList; }
    }
}
