// Stand-in for the watch protocol's generated NotificationProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class NotificationProtos {
    private NotificationProtos() {}

    public static final class SEAppNotification extends ProtoMessage {
        /**
         * These five strings start as null in this stub despite the NotNull marks, unlike its
         * other string fields, which start as the empty string, so a fresh SEAppNotification
         * returns null from each getter; generated protobuf code returns an empty string for an
         * unset string field.
         */
        private @org.jetbrains.annotations.NotNull String appName;
        public @org.jetbrains.annotations.NotNull String getAppName() { return appName; }
        private @org.jetbrains.annotations.NotNull String pageName;
        public @org.jetbrains.annotations.NotNull String getPageName() { return pageName; }
        private @org.jetbrains.annotations.NotNull String title;
        public @org.jetbrains.annotations.NotNull String getTitle() { return title; }
        private @org.jetbrains.annotations.NotNull String text;
        public @org.jetbrains.annotations.NotNull String getText() { return text; }
        private @org.jetbrains.annotations.NotNull String tickerText;
        public @org.jetbrains.annotations.NotNull String getTickerText() { return tickerText; }
        public static Builder newBuilder() { return new Builder(new SEAppNotification()); }
        public static Builder newBuilder(SEAppNotification prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEAppNotification getDefaultInstance() { return new SEAppNotification(); }
        public static SEAppNotification parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEAppNotification(), data); }
        public static SEAppNotification parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEAppNotification m;
            private Builder(SEAppNotification m) { this.m = m; }
            public Builder setAppName(@org.jetbrains.annotations.NotNull String v) { m.appName = v; return this; }
            public @org.jetbrains.annotations.NotNull String getAppName() { return m.getAppName(); }
            /**
             * Clearing copies the value of a new instance, which here is null, not the empty
             * string that generated protobuf code restores.
             */
            public Builder clearAppName() { m.appName = new SEAppNotification().appName; return this; }
            public Builder setPageName(@org.jetbrains.annotations.NotNull String v) { m.pageName = v; return this; }
            public @org.jetbrains.annotations.NotNull String getPageName() { return m.getPageName(); }
            public Builder clearPageName() { m.pageName = new SEAppNotification().pageName; return this; }
            public Builder setTitle(@org.jetbrains.annotations.NotNull String v) { m.title = v; return this; }
            public @org.jetbrains.annotations.NotNull String getTitle() { return m.getTitle(); }
            public Builder clearTitle() { m.title = new SEAppNotification().title; return this; }
            /**
             * Null is stored as given; generated protobuf string setters throw
             * NullPointerException instead.
             */
            public Builder setText(@org.jetbrains.annotations.NotNull String v) { m.text = v; return this; }
            public @org.jetbrains.annotations.NotNull String getText() { return m.getText(); }
            public Builder clearText() { m.text = new SEAppNotification().text; return this; }
            public Builder setTickerText(@org.jetbrains.annotations.NotNull String v) { m.tickerText = v; return this; }
            public @org.jetbrains.annotations.NotNull String getTickerText() { return m.getTickerText(); }
            public Builder clearTickerText() { m.tickerText = new SEAppNotification().tickerText; return this; }
            public SEAppNotification build() { return m.copy(); }
        }
    }

    public enum SECallState {
        HANG_PHONE(0), ANSWER_PHONE(1), MUTE(2);

        private final int number;

        SECallState(int number) { this.number = number; }

        public int getNumber() { return number; }

        /**
         * Returns the constant itself, where generated protobuf enums return a
         * Descriptors.EnumValueDescriptor.
         */
        public SECallState getValueDescriptor() { return this; }

        public static SECallState forNumber(int number) {
            for (SECallState v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SEContacts extends ProtoMessage {
        private String contactsName = "";
        public String getContactsName() { return contactsName; }
        private String contactsNumber = "";
        public String getContactsNumber() { return contactsNumber; }
        public static Builder newBuilder() { return new Builder(new SEContacts()); }
        public static Builder newBuilder(SEContacts prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEContacts getDefaultInstance() { return new SEContacts(); }
        public static SEContacts parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEContacts(), data); }
        public static SEContacts parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEContacts m;
            private Builder(SEContacts m) { this.m = m; }
            public Builder setContactsName(String v) { m.contactsName = v; return this; }
            public String getContactsName() { return m.getContactsName(); }
            public Builder clearContactsName() { m.contactsName = new SEContacts().contactsName; return this; }
            public Builder setContactsNumber(String v) { m.contactsNumber = v; return this; }
            public String getContactsNumber() { return m.getContactsNumber(); }
            public Builder clearContactsNumber() { m.contactsNumber = new SEContacts().contactsNumber; return this; }
            public SEContacts build() { return m.copy(); }
        }
        public static final class SEList extends ProtoMessage {
            private java.util.List<NotificationProtos.SEContacts> list = new ArrayList<>();
            /**
             * Returns the live backing list, so changes through it alter this message; generated
             * protobuf messages return an unmodifiable list.
             */
            public java.util.List<NotificationProtos.SEContacts> getListList() { return list; }
            public NotificationProtos.SEContacts getList(int i) { return list.get(i); }
            public int getListCount() { return list.size(); }
            public static Builder newBuilder() { return new Builder(new SEList()); }
            public static Builder newBuilder(SEList prototype) { return new Builder(prototype.copy()); }
            public Builder toBuilder() { return newBuilder(this); }
            public static SEList getDefaultInstance() { return new SEList(); }
            public static SEList parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEList(), data); }
            public static SEList parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
            public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
            public static final class Builder extends ProtoMessage.Builder {
                private final SEList m;
                private Builder(SEList m) { this.m = m; }
                /**
                 * Stores a null contact as an element, whereas generated protobuf builders throw
                 * NullPointerException for a null element.
                 */
                public Builder addList(NotificationProtos.SEContacts v) { m.list.add(v); return this; }
                public Builder addAllList(Iterable<? extends NotificationProtos.SEContacts> v) { for (NotificationProtos.SEContacts e : v) m.list.add(e); return this; }
                public Builder setList(int i, NotificationProtos.SEContacts v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                /**
                 * The builder also exposes its live list here; a generated builder returns an
                 * unmodifiable view.
                 */
                public java.util.List<NotificationProtos.SEContacts> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(NotificationProtos.SEContacts.Builder v) { return addList(v.build()); }
                public SEList build() { return m.copy(); }
            }
        }

    }

    public static final class SENotification extends ProtoMessage {
        private NotificationProtos.SESystemNotification systemNotification;
        /**
         * An unset system notification reads as a new empty instance on every call rather than one
         * shared default instance, as generated protobuf code returns.
         */
        public NotificationProtos.SESystemNotification getSystemNotification() { return systemNotification != null ? systemNotification : new NotificationProtos.SESystemNotification(); }
        public boolean hasSystemNotification() { return systemNotification != null; }
        private NotificationProtos.SEAppNotification appNotification;
        public NotificationProtos.SEAppNotification getAppNotification() { return appNotification != null ? appNotification : new NotificationProtos.SEAppNotification(); }
        public boolean hasAppNotification() { return appNotification != null; }
        private NotificationProtos.SEContacts.SEList contactsList;
        public NotificationProtos.SEContacts.SEList getContactsList() { return contactsList != null ? contactsList : new NotificationProtos.SEContacts.SEList(); }
        public boolean hasContactsList() { return contactsList != null; }
        private NotificationProtos.SEContacts.SEList collectionContactsList;
        public NotificationProtos.SEContacts.SEList getCollectionContactsList() { return collectionContactsList != null ? collectionContactsList : new NotificationProtos.SEContacts.SEList(); }
        public boolean hasCollectionContactsList() { return collectionContactsList != null; }
        private NotificationProtos.SEQuickReply.SEList quickReplyList;
        public NotificationProtos.SEQuickReply.SEList getQuickReplyList() { return quickReplyList != null ? quickReplyList : new NotificationProtos.SEQuickReply.SEList(); }
        public boolean hasQuickReplyList() { return quickReplyList != null; }
        private NotificationProtos.SECallState callState = NotificationProtos.SECallState.forNumber(0);
        public NotificationProtos.SECallState getCallState() { return callState; }
        public int getCallStateValue() { return callState.getNumber(); }
        private NotificationProtos.SEQuickReplyMessage quickReplyMessage;
        public NotificationProtos.SEQuickReplyMessage getQuickReplyMessage() { return quickReplyMessage != null ? quickReplyMessage : new NotificationProtos.SEQuickReplyMessage(); }
        public boolean hasQuickReplyMessage() { return quickReplyMessage != null; }
        public static Builder newBuilder() { return new Builder(new SENotification()); }
        public static Builder newBuilder(SENotification prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        /**
         * Each call returns a new object, unlike the single shared instance of generated protobuf
         * code.
         */
        public static SENotification getDefaultInstance() { return new SENotification(); }
        public static SENotification parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SENotification(), data); }
        public static SENotification parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SENotification m;
            private Builder(SENotification m) { this.m = m; }
            public Builder setSystemNotification(NotificationProtos.SESystemNotification.Builder v) { return setSystemNotification(v.build()); }
            public boolean hasSystemNotification() { return m.systemNotification != null; }
            public Builder setSystemNotification(NotificationProtos.SESystemNotification v) { m.systemNotification = v; return this; }
            public NotificationProtos.SESystemNotification getSystemNotification() { return m.getSystemNotification(); }
            public Builder clearSystemNotification() { m.systemNotification = new SENotification().systemNotification; return this; }
            public Builder setAppNotification(NotificationProtos.SEAppNotification.Builder v) { return setAppNotification(v.build()); }
            public boolean hasAppNotification() { return m.appNotification != null; }
            public Builder setAppNotification(NotificationProtos.SEAppNotification v) { m.appNotification = v; return this; }
            public NotificationProtos.SEAppNotification getAppNotification() { return m.getAppNotification(); }
            public Builder clearAppNotification() { m.appNotification = new SENotification().appNotification; return this; }
            public Builder setContactsList(NotificationProtos.SEContacts.SEList.Builder v) { return setContactsList(v.build()); }
            public boolean hasContactsList() { return m.contactsList != null; }
            public Builder setContactsList(NotificationProtos.SEContacts.SEList v) { m.contactsList = v; return this; }
            public NotificationProtos.SEContacts.SEList getContactsList() { return m.getContactsList(); }
            public Builder clearContactsList() { m.contactsList = new SENotification().contactsList; return this; }
            public Builder setCollectionContactsList(NotificationProtos.SEContacts.SEList.Builder v) { return setCollectionContactsList(v.build()); }
            public boolean hasCollectionContactsList() { return m.collectionContactsList != null; }
            public Builder setCollectionContactsList(NotificationProtos.SEContacts.SEList v) { m.collectionContactsList = v; return this; }
            public NotificationProtos.SEContacts.SEList getCollectionContactsList() { return m.getCollectionContactsList(); }
            public Builder clearCollectionContactsList() { m.collectionContactsList = new SENotification().collectionContactsList; return this; }
            public Builder setQuickReplyList(NotificationProtos.SEQuickReply.SEList.Builder v) { return setQuickReplyList(v.build()); }
            public boolean hasQuickReplyList() { return m.quickReplyList != null; }
            public Builder setQuickReplyList(NotificationProtos.SEQuickReply.SEList v) { m.quickReplyList = v; return this; }
            public NotificationProtos.SEQuickReply.SEList getQuickReplyList() { return m.getQuickReplyList(); }
            public Builder clearQuickReplyList() { m.quickReplyList = new SENotification().quickReplyList; return this; }
            /**
             * A null call state is accepted and later makes getCallStateValue throw
             * NullPointerException; generated protobuf enum setters reject null right away.
             */
            public Builder setCallState(NotificationProtos.SECallState v) { m.callState = v; return this; }
            public NotificationProtos.SECallState getCallState() { return m.getCallState(); }
            public Builder clearCallState() { m.callState = new SENotification().callState; return this; }
            public Builder setQuickReplyMessage(NotificationProtos.SEQuickReplyMessage.Builder v) { return setQuickReplyMessage(v.build()); }
            public boolean hasQuickReplyMessage() { return m.quickReplyMessage != null; }
            public Builder setQuickReplyMessage(NotificationProtos.SEQuickReplyMessage v) { m.quickReplyMessage = v; return this; }
            public NotificationProtos.SEQuickReplyMessage getQuickReplyMessage() { return m.getQuickReplyMessage(); }
            public Builder clearQuickReplyMessage() { m.quickReplyMessage = new SENotification().quickReplyMessage; return this; }
            public SENotification build() { return m.copy(); }
        }
    }

    public static final class SEQuickReply extends ProtoMessage {
        private String text = "";
        public String getText() { return text; }
        public static Builder newBuilder() { return new Builder(new SEQuickReply()); }
        public static Builder newBuilder(SEQuickReply prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEQuickReply getDefaultInstance() { return new SEQuickReply(); }
        public static SEQuickReply parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEQuickReply(), data); }
        public static SEQuickReply parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEQuickReply m;
            private Builder(SEQuickReply m) { this.m = m; }
            public Builder setText(String v) { m.text = v; return this; }
            public String getText() { return m.getText(); }
            public Builder clearText() { m.text = new SEQuickReply().text; return this; }
            public SEQuickReply build() { return m.copy(); }
        }
        public static final class SEList extends ProtoMessage {
            private java.util.List<NotificationProtos.SEQuickReply> list = new ArrayList<>();
            public java.util.List<NotificationProtos.SEQuickReply> getListList() { return list; }
            public NotificationProtos.SEQuickReply getList(int i) { return list.get(i); }
            public int getListCount() { return list.size(); }
            public static Builder newBuilder() { return new Builder(new SEList()); }
            public static Builder newBuilder(SEList prototype) { return new Builder(prototype.copy()); }
            public Builder toBuilder() { return newBuilder(this); }
            public static SEList getDefaultInstance() { return new SEList(); }
            public static SEList parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEList(), data); }
            public static SEList parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
            public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
            public static final class Builder extends ProtoMessage.Builder {
                private final SEList m;
                private Builder(SEList m) { this.m = m; }
                public Builder addList(NotificationProtos.SEQuickReply v) { m.list.add(v); return this; }
                public Builder addAllList(Iterable<? extends NotificationProtos.SEQuickReply> v) { for (NotificationProtos.SEQuickReply e : v) m.list.add(e); return this; }
                public Builder setList(int i, NotificationProtos.SEQuickReply v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                public java.util.List<NotificationProtos.SEQuickReply> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(NotificationProtos.SEQuickReply.Builder v) { return addList(v.build()); }
                public SEList build() { return m.copy(); }
            }
        }

    }

    public static final class SEQuickReplyMessage extends ProtoMessage {
        private String phoneNumber = "";
        public String getPhoneNumber() { return phoneNumber; }
        private String text = "";
        public String getText() { return text; }
        public static Builder newBuilder() { return new Builder(new SEQuickReplyMessage()); }
        public static Builder newBuilder(SEQuickReplyMessage prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEQuickReplyMessage getDefaultInstance() { return new SEQuickReplyMessage(); }
        public static SEQuickReplyMessage parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEQuickReplyMessage(), data); }
        public static SEQuickReplyMessage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEQuickReplyMessage m;
            private Builder(SEQuickReplyMessage m) { this.m = m; }
            /**
             * Null is stored and handed back by getPhoneNumber, where generated protobuf string
             * setters throw NullPointerException.
             */
            public Builder setPhoneNumber(String v) { m.phoneNumber = v; return this; }
            public String getPhoneNumber() { return m.getPhoneNumber(); }
            public Builder clearPhoneNumber() { m.phoneNumber = new SEQuickReplyMessage().phoneNumber; return this; }
            public Builder setText(String v) { m.text = v; return this; }
            public String getText() { return m.getText(); }
            public Builder clearText() { m.text = new SEQuickReplyMessage().text; return this; }
            public SEQuickReplyMessage build() { return m.copy(); }
        }
    }

    public static final class SESystemNotification extends ProtoMessage {
        /**
         * As in SEAppNotification, these strings start as null despite the NotNull marks, so a
         * fresh or cleared SESystemNotification returns null from them; generated protobuf code
         * gives the empty string for an unset string field.
         */
        private @org.jetbrains.annotations.NotNull String contactsInfo;
        public @org.jetbrains.annotations.NotNull String getContactsInfo() { return contactsInfo; }
        private @org.jetbrains.annotations.NotNull String messageText;
        public @org.jetbrains.annotations.NotNull String getMessageText() { return messageText; }
        private @org.jetbrains.annotations.NotNull String phoneNumber;
        public @org.jetbrains.annotations.NotNull String getPhoneNumber() { return phoneNumber; }
        private NotificationProtos.SESystemNotification.SEType type = NotificationProtos.SESystemNotification.SEType.forNumber(0);
        public NotificationProtos.SESystemNotification.SEType getType() { return type; }
        public int getTypeValue() { return type.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SESystemNotification()); }
        public static Builder newBuilder(SESystemNotification prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SESystemNotification getDefaultInstance() { return new SESystemNotification(); }
        public static SESystemNotification parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SESystemNotification(), data); }
        public static SESystemNotification parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SESystemNotification m;
            private Builder(SESystemNotification m) { this.m = m; }
            public Builder setContactsInfo(@org.jetbrains.annotations.NotNull String v) { m.contactsInfo = v; return this; }
            public @org.jetbrains.annotations.NotNull String getContactsInfo() { return m.getContactsInfo(); }
            public Builder clearContactsInfo() { m.contactsInfo = new SESystemNotification().contactsInfo; return this; }
            public Builder setMessageText(@org.jetbrains.annotations.NotNull String v) { m.messageText = v; return this; }
            public @org.jetbrains.annotations.NotNull String getMessageText() { return m.getMessageText(); }
            public Builder clearMessageText() { m.messageText = new SESystemNotification().messageText; return this; }
            public Builder setPhoneNumber(@org.jetbrains.annotations.NotNull String v) { m.phoneNumber = v; return this; }
            public @org.jetbrains.annotations.NotNull String getPhoneNumber() { return m.getPhoneNumber(); }
            public Builder clearPhoneNumber() { m.phoneNumber = new SESystemNotification().phoneNumber; return this; }
            /**
             * A null type is stored as given, and getTypeValue then throws NullPointerException;
             * generated protobuf code throws in the setter.
             */
            public Builder setType(NotificationProtos.SESystemNotification.SEType v) { m.type = v; return this; }
            public NotificationProtos.SESystemNotification.SEType getType() { return m.getType(); }
            public Builder clearType() { m.type = new SESystemNotification().type; return this; }
            public SESystemNotification build() { return m.copy(); }
        }
        public enum SEType {
            MESSAGE(0), CALL(1), MISS_CALL(2);

            private final int number;

            SEType(int number) { this.number = number; }

            public int getNumber() { return number; }

            /**
             * Returns the constant itself instead of the Descriptors.EnumValueDescriptor of
             * generated protobuf enums.
             */
            public SEType getValueDescriptor() { return this; }

            public static SEType forNumber(int number) {
                for (SEType v : values()) if (v.number == number) return v;
                return null;
            }
        }

    }
}
