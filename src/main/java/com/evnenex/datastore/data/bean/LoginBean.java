/*
 * Plain data holder pairing a nested UserBean profile record with a token string. Neither class
 * validates or derives anything, so every value is exactly what a caller or a deserializer last
 * set. Both classes implement Serializable, so a whole LoginBean, with its UserBean, can be
 * written by standard Java serialization as long as every reachable field value is itself
 * serializable. toString on each class joins all fields, nesting UserBean's text inside
 * LoginBean's.
 */
package com.evnenex.datastore.data.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    /**
     * Null until setUser is called; toString then prints "user=null" rather than failing, because
     * string concatenation turns a null reference into the text null.
     */
    private UserBean user;
    /**
     * Included verbatim in toString output, so logging this bean writes the token value in full.
     */
    private String token;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }



    @Override
    public String toString() {
        return "LoginBean{" +
                "user=" + user +
                ", token='" + token + '\'' +
                '}';
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing LoginBean instance;
     * each field has a plain getter and setter with no checks.
     */
    public static class UserBean implements Serializable {
        /**
         * Like the other int and float fields here, reads 0 when never set, which a caller cannot
         * tell apart from a stored zero.
         */
        private int userId;
        private String account;
        private int sex;
        /**
         * Held as text; no date format is parsed or checked here.
         */
        private String birthday;
        private String face;
        private float height;
        private float weight;
        private int skinColor;
        /**
         * Typed as Object, so any value can be stored; Java serialization of the enclosing bean
         * requires that value to be Serializable too, or writeObject throws
         * NotSerializableException.
         */
        private Object uuid;
        private int planStep;
        /**
         * Start and end are stored as plain strings with no parsing, so nothing here enforces any
         * ordering between them.
         */
        private String planSleepStart;
        private String planSleepEnd;
        private int sync;
        private String nickname;
        private String code;
        private int others;
        private float planDistance;
        private int planCalories;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public int getSkinColor() {
            return skinColor;
        }

        public void setSkinColor(int skinColor) {
            this.skinColor = skinColor;
        }

        public Object getUuid() {
            return uuid;
        }

        public void setUuid(Object uuid) {
            this.uuid = uuid;
        }

        public int getPlanStep() {
            return planStep;
        }

        public void setPlanStep(int planStep) {
            this.planStep = planStep;
        }

        public String getPlanSleepStart() {
            return planSleepStart;
        }

        public void setPlanSleepStart(String planSleepStart) {
            this.planSleepStart = planSleepStart;
        }

        public String getPlanSleepEnd() {
            return planSleepEnd;
        }

        public void setPlanSleepEnd(String planSleepEnd) {
            this.planSleepEnd = planSleepEnd;
        }

        public int getSync() {
            return sync;
        }

        public void setSync(int sync) {
            this.sync = sync;
        }

        /**
         * getNickname and getNickName both return the same field, as do the two setters below, so
         * a value written through either spelling is read back through both.
         */
        public String getNickname() {
            return nickname;
        }

        public String getNickName() {
            return nickname;
        }

        public void setNickName(String nickname) {
            this.nickname = nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getOthers() {
            return others;
        }

        public void setOthers(int others) {
            this.others = others;
        }

        public float getPlanDistance() {
            return planDistance;
        }

        public void setPlanDistance(float planDistance) {
            this.planDistance = planDistance;
        }

        public int getPlanCalories() {
            return planCalories;
        }

        public void setPlanCalories(int planCalories) {
            this.planCalories = planCalories;
        }


        /**
         * String fields appear in single quotes, while numbers and uuid appear bare; a null string
         * prints as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "UserBean{" +
                    "userId=" + userId +
                    ", account='" + account + '\'' +
                    ", sex=" + sex +
                    ", birthday='" + birthday + '\'' +
                    ", face='" + face + '\'' +
                    ", height=" + height +
                    ", weight=" + weight +
                    ", skinColor=" + skinColor +
                    ", uuid=" + uuid +
                    ", planStep=" + planStep +
                    ", planSleepStart='" + planSleepStart + '\'' +
                    ", planSleepEnd='" + planSleepEnd + '\'' +
                    ", sync=" + sync +
                    ", nickname='" + nickname + '\'' +
                    ", code='" + code + '\'' +
                    ", others=" + others +
                    ", planDistance=" + planDistance +
                    ", planCalories=" + planCalories +
                    '}';
        }
    }
}
