// Stand-in for the watch protocol's generated UserProfilesProtos (the vendor's generated code is not available):
// the message types, fields and enums the app uses, written by a script from their callers' use.
package com.zh.ble.wear.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

/**
 * Plain Java imitations of the generated protobuf messages and enums for the watch's user
 * settings, where each message keeps its fields as ordinary mutable Java fields. A Builder wraps
 * one message instance, and its setters write straight into that instance. build() and
 * newBuilder(prototype) both go through copy(), and parseFrom and toByteString rely on parse and
 * toByteArray inherited from ProtoMessage.
 */
@SuppressWarnings("unused")
public final class UserProfilesProtos {
    private UserProfilesProtos() {}

    public enum SEDefaultLanguageId {
        DEFAULT(0);

        private final int number;

        SEDefaultLanguageId(int number) { this.number = number; }

        public int getNumber() { return number; }

        /**
         * In this stub the constant returns itself here, whereas a generated protobuf enum returns
         * a Descriptors.EnumValueDescriptor from getValueDescriptor; the sibling enums below do
         * the same.
         */
        public SEDefaultLanguageId getValueDescriptor() { return this; }

        public static SEDefaultLanguageId forNumber(int number) {
            for (SEDefaultLanguageId v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SELanguage extends ProtoMessage {
        private int number;
        public int getNumber() { return number; }
        public static Builder newBuilder() { return new Builder(new SELanguage()); }
        public static Builder newBuilder(SELanguage prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        /**
         * Each call builds a fresh instance in this stub, while generated protobuf code returns
         * one shared default instance, so comparing two default instances by identity fails here
         * though it holds in the library.
         */
        public static SELanguage getDefaultInstance() { return new SELanguage(); }
        public static SELanguage parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SELanguage(), data); }
        public static SELanguage parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SELanguage m;
            private Builder(SELanguage m) { this.m = m; }
            public Builder setNumber(int v) { m.number = v; return this; }
            public int getNumber() { return m.getNumber(); }
            public Builder clearNumber() { m.number = new SELanguage().number; return this; }
            public SELanguage build() { return m.copy(); }
        }
        public static final class SEList extends ProtoMessage {
            private java.util.List<UserProfilesProtos.SELanguage> list = new ArrayList<>();
            /**
             * In this stub the message's own mutable list is handed out, while a generated message
             * returns an unmodifiable list, so a caller's add or remove here changes the message
             * itself.
             */
            public java.util.List<UserProfilesProtos.SELanguage> getListList() { return list; }
            public UserProfilesProtos.SELanguage getList(int i) { return list.get(i); }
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
                 * A null element is stored as given in this stub, unlike generated protobuf
                 * builders, which throw NullPointerException for null in add, addAll and set.
                 */
                public Builder addList(UserProfilesProtos.SELanguage v) { m.list.add(v); return this; }
                public Builder addAllList(Iterable<? extends UserProfilesProtos.SELanguage> v) { for (UserProfilesProtos.SELanguage e : v) m.list.add(e); return this; }
                public Builder setList(int i, UserProfilesProtos.SELanguage v) { m.list.set(i, v); return this; }
                public Builder clearList() { m.list.clear(); return this; }
                /**
                 * In this stub the builder exposes its live backing list, whereas a generated
                 * builder returns an unmodifiable view of its list.
                 */
                public java.util.List<UserProfilesProtos.SELanguage> getListList() { return m.list; }
                public int getListCount() { return m.list.size(); }
                public Builder addList(UserProfilesProtos.SELanguage.Builder v) { return addList(v.build()); }
                public SEList build() { return m.copy(); }
            }
        }

    }

    public static final class SELanguageDetailed extends ProtoMessage {
        private UserProfilesProtos.SELanguage.SEList languageList;
        public UserProfilesProtos.SELanguage.SEList getLanguageList() { return languageList != null ? languageList : new UserProfilesProtos.SELanguage.SEList(); }
        public boolean hasLanguageList() { return languageList != null; }
        private UserProfilesProtos.SEDefaultLanguageId defaultLanguageId = UserProfilesProtos.SEDefaultLanguageId.forNumber(0);
        public UserProfilesProtos.SEDefaultLanguageId getDefaultLanguageId() { return defaultLanguageId; }
        /**
         * In this stub the number is read back through the stored enum, while generated proto3
         * code keeps the raw int, so a null stored by the setter below makes this throw here.
         */
        public int getDefaultLanguageIdValue() { return defaultLanguageId.getNumber(); }
        private SettingMenuProtos.SESelectLanguageId selectLanguageId = SettingMenuProtos.SESelectLanguageId.forNumber(0);
        public SettingMenuProtos.SESelectLanguageId getSelectLanguageId() { return selectLanguageId; }
        public int getSelectLanguageIdValue() { return selectLanguageId.getNumber(); }
        public static Builder newBuilder() { return new Builder(new SELanguageDetailed()); }
        public static Builder newBuilder(SELanguageDetailed prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SELanguageDetailed getDefaultInstance() { return new SELanguageDetailed(); }
        public static SELanguageDetailed parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SELanguageDetailed(), data); }
        public static SELanguageDetailed parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SELanguageDetailed m;
            private Builder(SELanguageDetailed m) { this.m = m; }
            public Builder setLanguageList(UserProfilesProtos.SELanguage.SEList.Builder v) { return setLanguageList(v.build()); }
            public boolean hasLanguageList() { return m.languageList != null; }
            /**
             * A null message is accepted and simply marks the field unset in this stub, whereas
             * the generated setter throws NullPointerException for null.
             */
            public Builder setLanguageList(UserProfilesProtos.SELanguage.SEList v) { m.languageList = v; return this; }
            public UserProfilesProtos.SELanguage.SEList getLanguageList() { return m.getLanguageList(); }
            public Builder clearLanguageList() { m.languageList = new SELanguageDetailed().languageList; return this; }
            /**
             * A null enum is stored without a check in this stub, while generated protobuf setters
             * throw NullPointerException; the same gap holds for every enum and message setter in
             * this file.
             */
            public Builder setDefaultLanguageId(UserProfilesProtos.SEDefaultLanguageId v) { m.defaultLanguageId = v; return this; }
            public UserProfilesProtos.SEDefaultLanguageId getDefaultLanguageId() { return m.getDefaultLanguageId(); }
            public Builder clearDefaultLanguageId() { m.defaultLanguageId = new SELanguageDetailed().defaultLanguageId; return this; }
            public Builder setSelectLanguageId(SettingMenuProtos.SESelectLanguageId v) { m.selectLanguageId = v; return this; }
            public SettingMenuProtos.SESelectLanguageId getSelectLanguageId() { return m.getSelectLanguageId(); }
            public Builder clearSelectLanguageId() { m.selectLanguageId = new SELanguageDetailed().selectLanguageId; return this; }
            public SELanguageDetailed build() { return m.copy(); }
        }
    }

    public enum SELanguageId {
        ENGLISH(0);

        private final int number;

        SELanguageId(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SELanguageId getValueDescriptor() { return this; }

        public static SELanguageId forNumber(int number) {
            for (SELanguageId v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SELanguageList extends ProtoMessage {
        private java.util.List<UserProfilesProtos.SELanguageId> list = new ArrayList<>();
        /**
         * Like SEList above, the live mutable list is returned here rather than the unmodifiable
         * list a generated message gives.
         */
        public java.util.List<UserProfilesProtos.SELanguageId> getListList() { return list; }
        public UserProfilesProtos.SELanguageId getList(int i) { return list.get(i); }
        public int getListCount() { return list.size(); }
        public static Builder newBuilder() { return new Builder(new SELanguageList()); }
        public static Builder newBuilder(SELanguageList prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SELanguageList getDefaultInstance() { return new SELanguageList(); }
        public static SELanguageList parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SELanguageList(), data); }
        public static SELanguageList parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SELanguageList m;
            private Builder(SELanguageList m) { this.m = m; }
            public Builder addList(UserProfilesProtos.SELanguageId v) { m.list.add(v); return this; }
            public Builder addAllList(Iterable<? extends UserProfilesProtos.SELanguageId> v) { for (UserProfilesProtos.SELanguageId e : v) m.list.add(e); return this; }
            public Builder setList(int i, UserProfilesProtos.SELanguageId v) { m.list.set(i, v); return this; }
            public Builder clearList() { m.list.clear(); return this; }
            public java.util.List<UserProfilesProtos.SELanguageId> getListList() { return m.list; }
            public int getListCount() { return m.list.size(); }
            public SELanguageList build() { return m.copy(); }
        }
    }

    public enum SESex {
        FEMALE(0), MALE(1);

        private final int number;

        SESex(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SESex getValueDescriptor() { return this; }

        public static SESex forNumber(int number) {
            for (SESex v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public enum SETemperatureType {
        CENTIGRADE(0), FAHRENHEIT_DEGREE(1);

        private final int number;

        SETemperatureType(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SETemperatureType getValueDescriptor() { return this; }

        public static SETemperatureType forNumber(int number) {
            for (SETemperatureType v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public enum SEUnitType {
        METRIC_SYSTEM(0), BRITISH_SYSTEM(1);

        private final int number;

        SEUnitType(int number) { this.number = number; }

        public int getNumber() { return number; }

        public SEUnitType getValueDescriptor() { return this; }

        public static SEUnitType forNumber(int number) {
            for (SEUnitType v : values()) if (v.number == number) return v;
            return null;
        }
    }

    public static final class SEUserInformation extends ProtoMessage {
        private UserProfilesProtos.SEUnitType unitType = UserProfilesProtos.SEUnitType.forNumber(0);
        public UserProfilesProtos.SEUnitType getUnitType() { return unitType; }
        public int getUnitTypeValue() { return unitType.getNumber(); }
        private UserProfilesProtos.SETemperatureType temperatureType = UserProfilesProtos.SETemperatureType.forNumber(0);
        public UserProfilesProtos.SETemperatureType getTemperatureType() { return temperatureType; }
        public int getTemperatureTypeValue() { return temperatureType.getNumber(); }
        private UserProfilesProtos.SEUserProfile userProfile;
        /**
         * When unset, a newly made SEUserProfile is returned in this stub, where the library
         * returns the shared default instance, so two calls give different objects.
         */
        public UserProfilesProtos.SEUserProfile getUserProfile() { return userProfile != null ? userProfile : new UserProfilesProtos.SEUserProfile(); }
        public boolean hasUserProfile() { return userProfile != null; }
        public static Builder newBuilder() { return new Builder(new SEUserInformation()); }
        public static Builder newBuilder(SEUserInformation prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEUserInformation getDefaultInstance() { return new SEUserInformation(); }
        public static SEUserInformation parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEUserInformation(), data); }
        public static SEUserInformation parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEUserInformation m;
            private Builder(SEUserInformation m) { this.m = m; }
            public Builder setUnitType(UserProfilesProtos.SEUnitType v) { m.unitType = v; return this; }
            public UserProfilesProtos.SEUnitType getUnitType() { return m.getUnitType(); }
            public Builder clearUnitType() { m.unitType = new SEUserInformation().unitType; return this; }
            public Builder setTemperatureType(UserProfilesProtos.SETemperatureType v) { m.temperatureType = v; return this; }
            public UserProfilesProtos.SETemperatureType getTemperatureType() { return m.getTemperatureType(); }
            public Builder clearTemperatureType() { m.temperatureType = new SEUserInformation().temperatureType; return this; }
            public Builder setUserProfile(UserProfilesProtos.SEUserProfile.Builder v) { return setUserProfile(v.build()); }
            public boolean hasUserProfile() { return m.userProfile != null; }
            public Builder setUserProfile(UserProfilesProtos.SEUserProfile v) { m.userProfile = v; return this; }
            public UserProfilesProtos.SEUserProfile getUserProfile() { return m.getUserProfile(); }
            public Builder clearUserProfile() { m.userProfile = new SEUserInformation().userProfile; return this; }
            public SEUserInformation build() { return m.copy(); }
        }
    }

    public static final class SEUserProfile extends ProtoMessage {
        private int age;
        public int getAge() { return age; }
        private int birth;
        public int getBirth() { return birth; }
        private int goalCalorie;
        public int getGoalCalorie() { return goalCalorie; }
        private int goalDistance;
        public int getGoalDistance() { return goalDistance; }
        private int goalStandingTimes;
        public int getGoalStandingTimes() { return goalStandingTimes; }
        private int goalStep;
        public int getGoalStep() { return goalStep; }
        private int goalActivityDuration;
        public int getGoalActivityDuration() { return goalActivityDuration; }
        private int height;
        public int getHeight() { return height; }
        private int maxHr;
        public int getMaxHr() { return maxHr; }
        private int goalSleepHour;
        public int getGoalSleepHour() { return goalSleepHour; }
        private float weight;
        public float getWeight() { return weight; }
        private UserProfilesProtos.SESex sex = UserProfilesProtos.SESex.forNumber(0);
        public UserProfilesProtos.SESex getSex() { return sex; }
        /**
         * In this stub the value comes from the enum constant, whereas generated code returns the
         * stored int, so after setSex(null) this throws NullPointerException instead of returning
         * a number.
         */
        public int getSexValue() { return sex.getNumber(); }
        private boolean goalStepSwitch;
        public boolean getGoalStepSwitch() { return goalStepSwitch; }
        private boolean goalCalorieSwitch;
        public boolean getGoalCalorieSwitch() { return goalCalorieSwitch; }
        private boolean goalActivityDurationSwitch;
        public boolean getGoalActivityDurationSwitch() { return goalActivityDurationSwitch; }
        public static Builder newBuilder() { return new Builder(new SEUserProfile()); }
        public static Builder newBuilder(SEUserProfile prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEUserProfile getDefaultInstance() { return new SEUserProfile(); }
        public static SEUserProfile parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEUserProfile(), data); }
        public static SEUserProfile parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEUserProfile m;
            private Builder(SEUserProfile m) { this.m = m; }
            public Builder setAge(int v) { m.age = v; return this; }
            public int getAge() { return m.getAge(); }
            public Builder clearAge() { m.age = new SEUserProfile().age; return this; }
            public Builder setBirth(int v) { m.birth = v; return this; }
            public int getBirth() { return m.getBirth(); }
            public Builder clearBirth() { m.birth = new SEUserProfile().birth; return this; }
            public Builder setGoalCalorie(int v) { m.goalCalorie = v; return this; }
            public int getGoalCalorie() { return m.getGoalCalorie(); }
            public Builder clearGoalCalorie() { m.goalCalorie = new SEUserProfile().goalCalorie; return this; }
            public Builder setGoalDistance(int v) { m.goalDistance = v; return this; }
            public int getGoalDistance() { return m.getGoalDistance(); }
            public Builder clearGoalDistance() { m.goalDistance = new SEUserProfile().goalDistance; return this; }
            public Builder setGoalStandingTimes(int v) { m.goalStandingTimes = v; return this; }
            public int getGoalStandingTimes() { return m.getGoalStandingTimes(); }
            public Builder clearGoalStandingTimes() { m.goalStandingTimes = new SEUserProfile().goalStandingTimes; return this; }
            public Builder setGoalStep(int v) { m.goalStep = v; return this; }
            public int getGoalStep() { return m.getGoalStep(); }
            public Builder clearGoalStep() { m.goalStep = new SEUserProfile().goalStep; return this; }
            public Builder setGoalActivityDuration(int v) { m.goalActivityDuration = v; return this; }
            public int getGoalActivityDuration() { return m.getGoalActivityDuration(); }
            public Builder clearGoalActivityDuration() { m.goalActivityDuration = new SEUserProfile().goalActivityDuration; return this; }
            public Builder setHeight(int v) { m.height = v; return this; }
            public int getHeight() { return m.getHeight(); }
            public Builder clearHeight() { m.height = new SEUserProfile().height; return this; }
            public Builder setMaxHr(int v) { m.maxHr = v; return this; }
            public int getMaxHr() { return m.getMaxHr(); }
            public Builder clearMaxHr() { m.maxHr = new SEUserProfile().maxHr; return this; }
            public Builder setGoalSleepHour(int v) { m.goalSleepHour = v; return this; }
            public int getGoalSleepHour() { return m.getGoalSleepHour(); }
            public Builder clearGoalSleepHour() { m.goalSleepHour = new SEUserProfile().goalSleepHour; return this; }
            public Builder setWeight(float v) { m.weight = v; return this; }
            public float getWeight() { return m.getWeight(); }
            public Builder clearWeight() { m.weight = new SEUserProfile().weight; return this; }
            public Builder setSex(UserProfilesProtos.SESex v) { m.sex = v; return this; }
            public UserProfilesProtos.SESex getSex() { return m.getSex(); }
            public Builder clearSex() { m.sex = new SEUserProfile().sex; return this; }
            public Builder setGoalStepSwitch(boolean v) { m.goalStepSwitch = v; return this; }
            public boolean getGoalStepSwitch() { return m.getGoalStepSwitch(); }
            public Builder clearGoalStepSwitch() { m.goalStepSwitch = new SEUserProfile().goalStepSwitch; return this; }
            public Builder setGoalCalorieSwitch(boolean v) { m.goalCalorieSwitch = v; return this; }
            public boolean getGoalCalorieSwitch() { return m.getGoalCalorieSwitch(); }
            public Builder clearGoalCalorieSwitch() { m.goalCalorieSwitch = new SEUserProfile().goalCalorieSwitch; return this; }
            public Builder setGoalActivityDurationSwitch(boolean v) { m.goalActivityDurationSwitch = v; return this; }
            public boolean getGoalActivityDurationSwitch() { return m.getGoalActivityDurationSwitch(); }
            public Builder clearGoalActivityDurationSwitch() { m.goalActivityDurationSwitch = new SEUserProfile().goalActivityDurationSwitch; return this; }
            public SEUserProfile build() { return m.copy(); }
        }
    }

    public static final class SEUserSettings extends ProtoMessage {
        private UserProfilesProtos.SELanguageId languageId = UserProfilesProtos.SELanguageId.forNumber(0);
        public UserProfilesProtos.SELanguageId getLanguageId() { return languageId; }
        public int getLanguageIdValue() { return languageId.getNumber(); }
        private UserProfilesProtos.SEUnitType unitType = UserProfilesProtos.SEUnitType.forNumber(0);
        public UserProfilesProtos.SEUnitType getUnitType() { return unitType; }
        public int getUnitTypeValue() { return unitType.getNumber(); }
        private UserProfilesProtos.SETemperatureType temperatureType = UserProfilesProtos.SETemperatureType.forNumber(0);
        public UserProfilesProtos.SETemperatureType getTemperatureType() { return temperatureType; }
        public int getTemperatureTypeValue() { return temperatureType.getNumber(); }
        private UserProfilesProtos.SEUserProfile userProfile;
        /**
         * Both this getter and the two after it create a fresh empty message on each call when the
         * field is unset, where generated code hands back the type's single default instance.
         */
        public UserProfilesProtos.SEUserProfile getUserProfile() { return userProfile != null ? userProfile : new UserProfilesProtos.SEUserProfile(); }
        public boolean hasUserProfile() { return userProfile != null; }
        private UserProfilesProtos.SEUserInformation userInformation;
        public UserProfilesProtos.SEUserInformation getUserInformation() { return userInformation != null ? userInformation : new UserProfilesProtos.SEUserInformation(); }
        public boolean hasUserInformation() { return userInformation != null; }
        private UserProfilesProtos.SELanguageDetailed languageDetailed;
        public UserProfilesProtos.SELanguageDetailed getLanguageDetailed() { return languageDetailed != null ? languageDetailed : new UserProfilesProtos.SELanguageDetailed(); }
        public boolean hasLanguageDetailed() { return languageDetailed != null; }
        public static Builder newBuilder() { return new Builder(new SEUserSettings()); }
        public static Builder newBuilder(SEUserSettings prototype) { return new Builder(prototype.copy()); }
        public Builder toBuilder() { return newBuilder(this); }
        public static SEUserSettings getDefaultInstance() { return new SEUserSettings(); }
        public static SEUserSettings parseFrom(byte[] data) throws InvalidProtocolBufferException { return parse(new SEUserSettings(), data); }
        public static SEUserSettings parseFrom(ByteString data) throws InvalidProtocolBufferException { return parseFrom(data.toByteArray()); }
        public ByteString toByteString() { return ByteString.copyFrom(toByteArray()); }
        public static final class Builder extends ProtoMessage.Builder {
            private final SEUserSettings m;
            private Builder(SEUserSettings m) { this.m = m; }
            public Builder setLanguageId(UserProfilesProtos.SELanguageId v) { m.languageId = v; return this; }
            public UserProfilesProtos.SELanguageId getLanguageId() { return m.getLanguageId(); }
            public Builder clearLanguageId() { m.languageId = new SEUserSettings().languageId; return this; }
            public Builder setUnitType(UserProfilesProtos.SEUnitType v) { m.unitType = v; return this; }
            public UserProfilesProtos.SEUnitType getUnitType() { return m.getUnitType(); }
            public Builder clearUnitType() { m.unitType = new SEUserSettings().unitType; return this; }
            public Builder setTemperatureType(UserProfilesProtos.SETemperatureType v) { m.temperatureType = v; return this; }
            public UserProfilesProtos.SETemperatureType getTemperatureType() { return m.getTemperatureType(); }
            public Builder clearTemperatureType() { m.temperatureType = new SEUserSettings().temperatureType; return this; }
            public Builder setUserProfile(UserProfilesProtos.SEUserProfile.Builder v) { return setUserProfile(v.build()); }
            public boolean hasUserProfile() { return m.userProfile != null; }
            public Builder setUserProfile(UserProfilesProtos.SEUserProfile v) { m.userProfile = v; return this; }
            public UserProfilesProtos.SEUserProfile getUserProfile() { return m.getUserProfile(); }
            public Builder clearUserProfile() { m.userProfile = new SEUserSettings().userProfile; return this; }
            public Builder setUserInformation(UserProfilesProtos.SEUserInformation.Builder v) { return setUserInformation(v.build()); }
            public boolean hasUserInformation() { return m.userInformation != null; }
            public Builder setUserInformation(UserProfilesProtos.SEUserInformation v) { m.userInformation = v; return this; }
            public UserProfilesProtos.SEUserInformation getUserInformation() { return m.getUserInformation(); }
            public Builder clearUserInformation() { m.userInformation = new SEUserSettings().userInformation; return this; }
            public Builder setLanguageDetailed(UserProfilesProtos.SELanguageDetailed.Builder v) { return setLanguageDetailed(v.build()); }
            public boolean hasLanguageDetailed() { return m.languageDetailed != null; }
            public Builder setLanguageDetailed(UserProfilesProtos.SELanguageDetailed v) { m.languageDetailed = v; return this; }
            public UserProfilesProtos.SELanguageDetailed getLanguageDetailed() { return m.getLanguageDetailed(); }
            public Builder clearLanguageDetailed() { m.languageDetailed = new SEUserSettings().languageDetailed; return this; }
            public SEUserSettings build() { return m.copy(); }
        }
    }
}
