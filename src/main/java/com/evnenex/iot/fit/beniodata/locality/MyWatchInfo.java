/*
 * Gathers, as constants, the content URIs, MIME types and column names for a set of watch-data
 * tables that all sit under one authority string, together with plain record classes whose fields
 * mirror those columns and carry starting values. Each nested Info class pairs one table's
 * CONTENT_URI and column-name strings with an inner record type. Nothing here queries or writes
 * data, so callers pass these names to their own resolver or database calls. Besides user,
 * reminder, alarm and device settings, the tables come in two shapes: per-reading tables carrying
 * a long time, and per-day summary tables carrying an int time and a free-form data string. No
 * mutable static state is shared, and the record classes are non-static inner classes, so each
 * instance needs an enclosing Info instance first.
 */
package com.evnenex.iot.fit.beniodata.locality;

import android.net.Uri;
import android.provider.BaseColumns;

import java.io.Serializable;

/**
 * Acts only as a namespace: the outer class keeps no instance state, and every table-specific
 * constant lives in a nested class.
 */
public class MyWatchInfo {
    public static final String AUTHORITY = "com.evnenex.iot.fit.MyWatchInfo";
    /**
     * MIME type for a URI that names a set of rows, following Android's vnd.android.cursor.dir
     * convention. Every table shares the one subtype vnd.evnenex.WatchCtrl.
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.evnenex.WatchCtrl";
    /**
     * Single-row counterpart of CONTENT_TYPE, using the vnd.android.cursor.item prefix with the
     * same shared subtype, so the pair tells a set of rows from one row but not one table from
     * another.
     */
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.evnenex.WatchCtrl";

    /**
     * Public no-op constructor; an instance adds nothing beyond access to the static constants.
     */
    public MyWatchInfo() {
    }

    /**
     * SQLite's internal table that records the last AUTOINCREMENT value handed out for each table;
     * the two constants that follow name its columns, which hold a table name and that counter.
     */
    public static final String SQLITE_TABLE_NAME = "sqlite_sequence";
    public static final String SQLITE_SEQ_NAME = "name";
    public static final String SQLITE_SEQ_VALUE = "seq";

    /**
     * Contract for the user table. Like each Info class here it implements BaseColumns, so it also
     * inherits the _ID and _COUNT column names. It holds three URIs: the plain user path, the same
     * path with a user-info part in the authority, and a separate loginuser path. The middle one
     * concatenates the int 0 and @ ahead of the authority, so Uri.parse gives it user-info 0 and
     * host AUTHORITY, while getAuthority() returns the whole 0@ string.
     */
    public static final class UserInfo implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri
                .parse("content://" + AUTHORITY + "/user");

        /**
         * The content for user
         */
        public static final Uri CONTENT_URI_FOR_USER = Uri
                .parse("content://" + 0 + "@" + AUTHORITY + "/user");

        /**
         * login user
         */
        public static final Uri CONTENT_LOGINUSER_URI = Uri
                .parse("content://" + AUTHORITY + "/loginuser");

        /**
         * Each column constant here names a User field of identical spelling. The mix of
         * snake_case and camelCase is part of the names (plan_sleep next to planSleepStart), so
         * copy the constants rather than retyping column names.
         */
        public static final String TAG = "tag";
        public static final String NICKNAME = "nickname";
        public static final String SEX = "sex";
        /**
         * Codes stored in the sex column, 0, 1 and 2; a new User starts at SEX_NONE.
         */
        public static final int SEX_GIRY = 0;
        public static final int SEX_BOY = 1;
        public static final int SEX_NONE = 2;
        public static final String BIRTHDAY = "birthday";
        public static final String JOBID = "job_id";
        public static final String FACE = "face";
        /**
         * Column for the creation time; User.create_time is a long that starts at 0.
         */
        public static final String CREATETIME = "create_time";
        public static final String STATUS = "status";
        public static final String PLANSTEP = "plan_step";
        public static final String PLANSLEEP = "plan_sleep";
        public static final String PLANSLEEPSTART = "planSleepStart";
        public static final String PLANSLEEPEND = "planSleepEnd";
        public static final String HEIGHT = "height";
        public static final String WEIGHT = "weight";
        public static final String TOKEN = "token";
        /**
         * Codes for the status column; a new User starts with status set to POST, the value 1.
         */
        public static final int NOT_POST = 0;
        public static final int POST = 1;


        /**
         * Mutable row holder for the user table, with public fields and no logic beyond toString.
         * It is a non-static inner class, so an instance is made through an existing UserInfo, for
         * example new UserInfo().new User(), and it keeps a hidden reference to that outer object.
         */
        public class User {
            public int id = 0;
            public String tag = "";
            public String nickname = "";
            public int sex = UserInfo.SEX_NONE;
            public String birthday = "";
            public int job_id = 0;
            public String face = "";
            public long create_time = 0;
            public int status = UserInfo.POST;
            /**
             * The default daily step plan of 10000 stays in place until a caller overwrites it.
             */
            public int plan_step = 10000;
            /**
             * plan_sleep is text, "480" by default, while plan_step beside it is an int, so any
             * arithmetic on the sleep plan needs a parse first.
             */
            public String plan_sleep = "480";
            /**
             * planSleepStart and planSleepEnd have no initializer, so Java sets both to 0, unlike
             * the explicit defaults around them.
             */
            public int planSleepStart;
            public int planSleepEnd;
            /**
             * height and weight default to the strings "180" and "80"; being text, they must be
             * parsed before any numeric use.
             */
            public String height = "180";
            public String weight = "80";
            public String token = "";
            /**
             * code and others have no column-name constant in UserInfo, so this contract maps
             * neither to a column; both stay empty strings unless a caller sets them.
             */
            public String code = "";
            public String others = "";


            /**
             * Builds a one-line debug string in which string fields are wrapped in single quotes
             * and numbers print bare, so a fresh object starts User{id=0, tag='', nickname=''.
             */
            @Override
            public String toString() {
                return "User{" +
                        "id=" + id +
                        ", tag='" + tag + '\'' +
                        ", nickname='" + nickname + '\'' +
                        ", sex=" + sex +
                        ", birthday='" + birthday + '\'' +
                        ", job_id=" + job_id +
                        ", face='" + face + '\'' +
                        ", create_time=" + create_time +
                        ", status=" + status +
                        ", plan_step=" + plan_step +
                        ", plan_sleep='" + plan_sleep + '\'' +
                        ", height='" + height + '\'' +
                        ", weight='" + weight + '\'' +
                        ", token='" + token + '\'' +
                        '}';
            }
        }


    }

    /**
     * Contract for the per-reading step table: each row holds a device serial, a long time, a
     * walk-or-run type, a count, a duration, an update time, a user id and a post flag.
     */
    public static final class StepInfo implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/step");
        /**
         * The SN
         */
        public static final String SN = "sn";
        /**
         * The time
         */
        public static final String TIME = "time";
        /**
         * TYPE 1.walk 2.run
         */
        public static final String TYPE = "type";
        /**
         * Codes for the type column, 1 walk and 2 run. SportInfo uses run 1 and walk 3, and
         * WatchSportInfo uses run 0 and walk 1, so a code copied between these tables needs
         * mapping.
         */
        public static final int TYPE_WALK = 1;
        public static final int TYPE_RUN = 2;
        /**
         * The USERID
         */
        public static final String USERID = "user_id";
        /**
         * The updateTime
         */
        public static final String UPDATETIME = "update_time";
        /**
         * The count
         */
        public static final String COUNT = "count";
        /**
         * The duration
         */
        public static final String DURATION = "duration";
        /**
         * The post or not 0-no
         */
        public static final String POST = "post";


        /**
         * Row holder for the step table, created through a StepInfo instance like the other inner
         * record classes; a new Step starts as a walk with every count and time at zero and post
         * 0.
         */
        public class Step {
            public int id = 0;
            public long time = 0;
            public String sn = "";
            public int duration = 0;
            public int user_id = 0;
            public long update_time = 0;
            public int count = 0;
            public int type = StepInfo.TYPE_WALK;
            public int post = 0;

            @Override
            public String toString() {
                return "Step{" +
                        "id=" + id +
                        ", time=" + time +
                        ", sn='" + sn + '\'' +
                        ", duration=" + duration +
                        ", user_id=" + user_id +
                        ", update_time=" + update_time +
                        ", count=" + count +
                        ", type=" + type +
                        ", post=" + post +
                        '}';
            }
        }


    }

    /**
     * Contract for sport sessions recorded with a track. The class is Serializable so that its
     * inner Sport objects, which carry a hidden reference to their SportInfo, can be serialized
     * along with that reference.
     */
    public static final class SportInfo implements BaseColumns, Serializable {
        /**
         * Codes for the sport_type column: 1 run, 2 bike, 3 walk; Sport.sport_type starts at
         * SPORT_RUN.
         */
        public static final int SPORT_RUN = 1;
        public static final int SPORT_BIKE = 2;
        public static final int SPORT_WALK = 3;

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/sport");
        /**
         * The USERID
         */
        public static final String USER_ID = "user_id";
        /**
         * The startTime
         */
        public static final String STARTTIME = "startTime";

        /**
         * STARTTIME and ENDTIME map to camelCase names while USER_ID and SPORTTYPE map to
         * snake_case ones, so use the constants instead of guessing a naming pattern.
         */
        public static final String ENDTIME = "endTime";
        /**
         * The duration 毫秒
         */
        public static final String DURATION = "duration";
        /**
         * The trackList 坐标点集合
         */
        public static final String TRACKLIST = "trackList";
        /**
         * The sport_type
         */
        public static final String SPORTTYPE = "sport_type";
        /**
         * The distance 千米
         */
        public static final String DISTANCE = "distance";
        /**
         * The consumption 千卡
         */
        public static final String CONSUMPTION = "consumption";
        /**
         * The speed配速 seconds/Km
         */
        public static final String SPEED = "speed";
        /**
         * The post
         */
        public static final String POST = "post";


        /**
         * Row holder for a sport session, Serializable like its enclosing class; start and end
         * times are longs, duration an int, and the track a single string.
         */
        public class Sport implements Serializable {
            public int id = 0;
            public int user_id = 0;
            public long startTime = 0;
            public long endTime = 0;
            public int duration = 0;
            /**
             * track (x,y)(x,y)
             */
            public String trackList = "";
            public int sport_type = SportInfo.SPORT_RUN;
            /**
             * distance, consumption and speed are text defaulting to "0" rather than empty, so
             * parsing a fresh object yields zero; callers must parse before any arithmetic.
             */
            public String distance = "0";
            public String consumption = "0";
            public String speed = "0";
            public int post = 0;

            @Override
            public String toString() {
                return "Sport{" +
                        "id=" + id +
                        ", user_id=" + user_id +
                        ", startTime=" + startTime +
                        ", endTime=" + endTime +
                        ", duration=" + duration +
                        ", trackList='" + trackList + '\'' +
                        '}';
            }
        }

    }

    /**
     * Contract for sport sessions reported by the watch, storing per session a serial, start time,
     * duration, sport and UI types, calories, distance, steps, heart-rate values and a post flag.
     */
    public static final class WatchSportInfo implements BaseColumns, Serializable {
        /**
         * sportType codes run from 0 to 25 in order, except that no constant takes the value 11,
         * so code that loops over this range or indexes an array by it meets one value with no
         * name here.
         */
        public static final int SPORT_Watch_RUN = 0;
        public static final int SPORT_Watch_WALK = 1;
        public static final int SPORT_Watch_CLIMB = 2;
        public static final int SPORT_Watch_BIKE = 3;
        public static final int SPORT_Watch_PINGPONG = 4;
        public static final int SPORT_Watch_BASKETBALL = 5;
        public static final int SPORT_Watch_BADMINTON = 6;
        public static final int SPORT_Watch_FOOTBALL = 7;
        public static final int SPORT_Watch_SWIM = 8;
        public static final int SPORT_Watch_JUMP_ROPE = 9;
        public static final int SPORT_Watch_TENNIS = 10;
        public static final int SPORT_Watch_RUGBY = 12;
        public static final int SPORT_Watch_BASEBALL = 13;
        public static final int SPORT_Watch_VOLLEYBALL = 14;
        public static final int SPORT_Watch_CRICKET = 15;
        public static final int SPORT_Watch_HOCKEY = 16;
        public static final int SPORT_Watch_DANCE = 17;
        public static final int SPORT_Watch_SPINNING = 18;
        public static final int SPORT_Watch_YOGA = 19;
        public static final int SPORT_Watch_SIT_UP = 20;
        public static final int SPORT_Watch_TREADMILL = 21;
        public static final int SPORT_Watch_GYMNASTICS = 22;
        public static final int SPORT_Watch_BOATING = 23;
        public static final int SPORT_Watch_JUMPING_JACK = 24;
        public static final int SPORT_Watch_FREETRAINING = 25;

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/watch_sport");
        /**
         * The USERID
         */
        public static final String USER_ID = "user_id";
        /**
         * The startTime
         */
        public static final String STARTTIME = "startTime";
        /**
         * The duration 毫秒
         */
        public static final String DURATION = "duration";
        /**
         * Column for sportUIType, an int kept apart from sportType; its values get no named
         * constants in this class.
         */
        public static final String SPORTUITYPE = "sportUIType";
        /**
         * The sport_type
         */
        public static final String SPORTTYPE = "sportType";
        /**
         * The post
         */
        public static final String POST = "post";
        /**
         * The sn
         */
        public static final String SN = "sn";
        /**
         * The distance 千米
         */
        public static final String SPORTDISTANCE = "sportDistance";
        /**
         * The step
         */
        public static final String STEP = "step";
        /**
         * The maxHeart
         */
        public static final String MAXHEART = "maxHeart";
        /**
         * The MINHEART
         */
        public static final String MINHEART = "minHeart";
        /**
         * The heartOrigin
         */
        public static final String HEARTORIGIN = "heartOrigin";
        /**
         * The consumption 千卡
         */
        public static final String CALORIES = "calories";
        /**
         * sportHR
         */
        public static final String SPORTHR = "sportHR";


        /**
         * Row holder for a watch sport session. calories and sportDistance are floats here, while
         * SportInfo.Sport keeps comparable values as strings. The field userId is written to the
         * column USER_ID, whose value is user_id, so field and column spellings differ in this
         * table.
         */
        public class WatchSport implements Serializable {
            public int id = 0;
            public int userId = 0;
            public String sn = "";
            public long startTime = 0;
            public int duration = 0;
            /**
             * Starts at 0, which is SPORT_Watch_RUN.
             */
            public int sportType = 0;
            public float calories = 0.0f;
            public String heartOrigin = "";
            public int maxHeart = 0;
            public int minHeart = 0;
            public int sportUIType = 0;
            public float sportDistance = 0.0f;
            public int sportHR = 0;
            public int step = 0;
            public int post = 0;

            @Override
            public String toString() {
                return "WatchSport{" +
                        "id=" + id +
                        ", userId=" + userId +
                        ", sn='" + sn + '\'' +
                        ", startTime=" + startTime +
                        ", duration=" + duration +
                        ", sportType=" + sportType +
                        ", calories=" + calories +
                        ", heartOrigin='" + heartOrigin + '\'' +
                        ", maxHeart=" + maxHeart +
                        ", minHeart=" + minHeart +
                        ", step=" + step +
                        ", post=" + post +
                        '}';
            }
        }

    }


    /**
     * Contract for single heart-rate readings: one int heart_rate per row with serial, user id, a
     * long time and an update time.
     */
    public static final class HeartInfo implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/heart");
        /**
         * The SN
         */
        public static final String SN = "sn";
        /**
         * The time
         */
        public static final String TIME = "time";
        /**
         * The heartrate
         */
        public static final String HEARTRATE = "heart_rate";
        /**
         * The USERID
         */
        public static final String USERID = "user_id";
        /**
         * The updateTime
         */
        public static final String UPDATETIME = "update_time";


        /**
         * Row holder for one heart-rate reading; numbers start at zero and sn is empty until set.
         */
        public class Heart {
            public int id = 0;
            public String sn = "";
            public long time = 0;
            public int user_id = 0;
            public long update_time = 0;
            public int heart_rate = 0;

            @Override
            public String toString() {
                return "Heart{" +
                        "id=" + id +
                        ", sn='" + sn + '\'' +
                        ", time=" + time +
                        ", user_id=" + user_id +
                        ", update_time=" + update_time +
                        ", heart_rate=" + heart_rate +
                        '}';
            }
        }


    }

    /**
     * Contract for single temperature readings, laid out the same way as HeartInfo with
     * temperature_rate as the value column.
     */
    public static final class TemperatureInfo implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/temperature");
        /**
         * The SN
         */
        public static final String SN = "sn";
        /**
         * The time
         */
        public static final String TIME = "time";
        /**
         * The temperaturerate
         */
        public static final String TEMPERATURERATE = "temperature_rate";
        /**
         * The USERID
         */
        public static final String USERID = "user_id";
        /**
         * The updateTime
         */
        public static final String UPDATETIME = "update_time";


        /**
         * Row holder for one temperature reading; temperature_rate is an int here, whereas
         * TemperatureDay stores its aggregates as floats.
         */
        public class Temperature {
            public int id = 0;
            public String sn = "";
            public long time = 0;
            public int user_id = 0;
            public long update_time = 0;
            public int temperature_rate = 0;

            @Override
            public String toString() {
                return "Heart{" +
                        "id=" + id +
                        ", sn='" + sn + '\'' +
                        ", time=" + time +
                        ", user_id=" + user_id +
                        ", update_time=" + update_time +
                        ", temperature_rate=" + temperature_rate +
                        '}';
            }
        }


    }

    /**
     * Contract for single oxygen readings, the same shape as HeartInfo with oxygen_rate as the
     * value column.
     */
    public static final class OxygenInfo implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/oxygen");
        /**
         * The SN
         */
        public static final String SN = "sn";
        /**
         * The time
         */
        public static final String TIME = "time";
        /**
         * The oxygen
         */
        public static final String OXYGENRATE = "oxygen_rate";
        /**
         * The USERID
         */
        public static final String USERID = "user_id";
        /**
         * The updateTime
         */
        public static final String UPDATETIME = "update_time";


        /**
         * Row holder for one oxygen reading; numbers start at zero and sn is empty until a caller
         * fills it.
         */
        public class Oxygen {
            public int id = 0;
            public String sn = "";
            public long time = 0;
            public int user_id = 0;
            public long update_time = 0;
            public int oxygen_rate = 0;

            @Override
            public String toString() {
                return "Heart{" +
                        "id=" + id +
                        ", sn='" + sn + '\'' +
                        ", time=" + time +
                        ", user_id=" + user_id +
                        ", update_time=" + update_time +
                        ", oxygen_rate=" + oxygen_rate +
                        '}';
            }
        }


    }

    /**
     * Contract for sleep records, each splitting a total into deep, shallow and awake minutes and
     * tagging the row with a sleep type and a post flag.
     */
    public static final class SleepInfo implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/sleep");
        /**
         * The SN
         */
        public static final String SN = "sn";
        /**
         * The time
         */
        public static final String TIME = "time";
        /**
         * The USERID
         */
        public static final String USERID = "user_id";
        /**
         * The updateTime
         */
        public static final String UPDATETIME = "update_time";
        /**
         * The TOTALMINUTES
         */
        public static final String TOTALMINUTES = "total_minutes";
        /**
         * The DEEPMINUTES
         */
        public static final String DEEPMINUTES = "deep_minutes";
        /**
         * The SHALLOWMINUTES
         */
        public static final String SHALLOWMINUTES = "shallow_minutes";
        /**
         * The AWAKEMINUTES
         */
        public static final String AWAKEMINUTES = "awake_minutes";
        /**
         * The SLEEPTYPE 0.浅睡 1.深睡
         */
        public static final String SLEEPTYPE = "sleep_type";
        /**
         * Values for the sleep_type column; a new Sleep starts as TYPE_DEEP, the value 1, not
         * TYPE_SHALLOW.
         */
        public static final int TYPE_SHALLOW = 0;
        public static final int TYPE_DEEP = 1;

        /**
         * The POST
         */
        public static final String POST = "post";


        /**
         * Row holder for a sleep record; the minute fields are independent ints, and nothing here
         * checks that the parts add up to total_minutes.
         */
        public class Sleep {
            public int id = 0;
            public String sn = "";
            public long time = 0;
            public int user_id = 0;
            public long update_time = 0;
            public int total_minutes = 0;
            public int deep_minutes = 0;
            public int shallow_minutes = 0;
            public int awake_minutes = 0;
            public int sleep_type = SleepInfo.TYPE_DEEP;
            public int post = 0;

            @Override
            public String toString() {
                return "Sleep{" +

                        "id=" + id +
                        ", sn='" + sn + '\'' +
                        ", time=" + time +
                        ", user_id=" + user_id +
                        ", update_time=" + update_time +
                        ", total_minutes=" + total_minutes +
                        ", deep_minutes=" + deep_minutes +
                        ", shallow_minutes=" + shallow_minutes +
                        ", awake_minutes=" + awake_minutes +
                        ", sleep_type=" + sleep_type +
                        ", post=" + post +
                        '}';
            }
        }


    }

    /**
     * Contract for three reminder settings, sit, drink and medicine, each given the same four
     * columns: a repeat flag, an interval, a start time and an end time. Serializable so its inner
     * Message objects can be serialized with their outer reference.
     */
    public static final class MessageInfo implements BaseColumns, Serializable {
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/message");
        /**
         * The sit
         */
        public static final String SITREPEAT = "sitRepeat";
        /**
         * The drink and medicine groups below use the same Repeat, Interval, Start and End
         * suffixes, so the three groups line up field for field in Message.
         */
        public static final String SITINTERVAL = "sitInterval";
        public static final String SITSTART = "sitStart";
        public static final String SITEND = "sitEnd";
        /**
         * The drink
         */
        public static final String DRINKREPEAT = "drinkRepeat";
        public static final String DRINKINTERVAL = "drinkInterval";
        public static final String DRINKSTART = "drinkStart";
        public static final String DRINKEND = "drinkEnd";
        /**
         * The medicine
         */
        public static final String MEDICINEREPEAT = "medicineRepeat";
        public static final String MEDICINEINTERVAL = "medicineInterval";
        public static final String MEDICINESTART = "medicineStart";
        public static final String MEDICINEEND = "medicineEnd";

        /**
         * Values for the three repeat columns; every reminder in a new Message starts with repeat
         * off.
         */
        public static final int REPEAT_FALSE = 0;
        public static final int REPEAT_TRUE = 1;

        /**
         * Row holder for the reminder settings. Times are HH:mm strings, and the defaults stagger
         * each reminder by 15 minutes: sit 08:00 to 20:00, drink 08:15 to 20:15, medicine 08:30 to
         * 20:30, so every window spans the same 12 hours.
         */
        public class Message implements Serializable {
            public int id = 0;

            public int sitRepeat = REPEAT_FALSE;
            /**
             * Each interval defaults to 1; this class does not fix its unit.
             */
            public int sitInterval = 1;
            public String sitStart = "08:00";
            public String sitEnd = "20:00";

            public int drinkRepeat = REPEAT_FALSE;
            public int drinkInterval = 1;
            public String drinkStart = "08:15";
            public String drinkEnd = "20:15";

            public int medicineRepeat = REPEAT_FALSE;
            public int medicineInterval = 1;
            public String medicineStart = "08:30";
            public String medicineEnd = "20:30";

            @Override
            public String toString() {
                return "Message{" +
                        "id=" + id +
                        ", sitRepeat=" + sitRepeat +
                        ", sitInterval=" + sitInterval +
                        ", sitStart='" + sitStart + '\'' +
                        ", sitEnd='" + sitEnd + '\'' +
                        ", drinkRepeat=" + drinkRepeat +
                        ", drinkInterval=" + drinkInterval +
                        ", drinkStart='" + drinkStart + '\'' +
                        ", drinkEnd='" + drinkEnd + '\'' +
                        ", medicineRepeat=" + medicineRepeat +
                        ", medicineInterval=" + medicineInterval +
                        ", medicineStart='" + medicineStart + '\'' +
                        ", medicineEnd='" + medicineEnd + '\'' +
                        '}';
            }
        }


    }

    /**
     * Contract for per-user alarms, each holding an hour, a minute, a flag value and a repeat
     * marker.
     */
    public static final class AlarmInfo implements BaseColumns, Serializable {
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/alarm");

        /**
         * The USERID
         */
        public static final String USERID = "user_id";

        /**
         * Hour, minute and flag map to snake_case column names, while the repeat column is the
         * camelCase isRepeat.
         */
        public static final String ALARMHOUR = "alarm_hour";
        public static final String ALARMMINUTE = "alarm_minute";
        public static final String ALARMFLAG = "alarm_flag";
        public static final String ISREPEAT = "isRepeat";

        /**
         * Same numbers as MessageInfo's repeat values; inside Alarm the bare names resolve to
         * these AlarmInfo copies.
         */
        public static final int REPEAT_FALSE = 0;
        public static final int REPEAT_TRUE = 1;

        /**
         * Row holder for one alarm. Its id field is named alarm_id, not id, and no constant in
         * AlarmInfo names a column by that spelling.
         */
        public class Alarm implements Serializable {
            /**
             * Starts at -1, whereas the other record classes start their id at 0.
             */
            public int alarm_id = -1;
            /**
             * Defaults give a 10:00 alarm with a flag of 0xff (255) and repeat on, the opposite of
             * MessageInfo's repeat-off default.
             */
            public int alarm_hour = 10;
            public int alarm_minute = 0;
            public int alarm_flag = 0xff;
            public int user_id = 0;
            public int isRepeat = REPEAT_TRUE;

            @Override
            public String toString() {
                return "Alarm{" +
                        "alarm_id=" + alarm_id +
                        ", alarm_hour=" + alarm_hour +
                        ", alarm_minute=" + alarm_minute +
                        ", alarm_flag=" + alarm_flag +
                        ", isRepeat=" + isRepeat +
                        '}';
            }
        }


    }

    /**
     * Contract for a user's devices, recording the serial number, type, name, model, firmware id
     * and firmware version.
     */
    public static final class DeviceInfo implements BaseColumns, Serializable {
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/device");
        public static final String USER_ID = "user_id";
        /**
         * The constant FIRMAREID holds the column name firmwareId; search for the constant name,
         * not the column name, when tracing where it is used.
         */
        public static final String FIRMAREID = "firmwareId";
        public static final String TYPE = "type";
        public static final String SN = "sn";
        public static final String DEVICENAME = "deviceName";
        public static final String DEVICEMODEL = "deviceModel";
        public static final String FIRMWAREVERSION = "firmwareVersion";


        /**
         * Row holder for one device, Serializable with its enclosing DeviceInfo; every int starts
         * at 0 and every string empty.
         */
        public class Device implements Serializable {
            public int id = 0;
            public int user_id = 0;
            public int firmwareId = 0;
            public int type = 0;
            public String sn = "";
            public String deviceName = "";
            public String deviceModel = "";
            public String firmwareVersion = "";

            @Override
            public String toString() {
                return "Device{" +
                        "id=" + id +
                        ", user_id=" + user_id +
                        ", firmwareId=" + firmwareId +
                        ", type=" + type +
                        ", sn='" + sn + '\'' +
                        ", deviceName='" + deviceName + '\'' +
                        ", deviceModel='" + deviceModel + '\'' +
                        ", firmwareVersion='" + firmwareVersion + '\'' +
                        '}';
            }
        }


    }

    /**
     * Contract for daily step summaries holding steps, calories, distance and a free-form data
     * string. USERID here maps to userId, while StepInfo.USERID maps to user_id, so each table's
     * own constant has to be used.
     */
    public static final class StepDayInfo implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/step_day");
        /**
         * The time
         */
        public static final String TIME = "time";
        /**
         * The SN
         */
        public static final String SN = "sn";
        /**
         * The USERID
         */
        public static final String USERID = "userId";
        /**
         * The STEP
         */
        public static final String STEP = "step";
        /**
         * The CALORIES
         */
        public static final String CALORIES = "calories";
        /**
         * The DISTANCE
         */
        public static final String DISTANCE = "distance";

        /**
         * The data
         */
        public static final String DATA = "data";
        /**
         * The post
         */
        public static final String POST = "post";


        /**
         * Row holder for a daily step summary; time is an int here, whereas the per-reading Step
         * uses a long, so the two time values cannot be assumed to share a scale.
         */
        public class StepDay {
            public int id = 0;
            public String sn = "";
            public int time = 0;
            public int userId = 0;
            public int step = 0;
            public float calories = 0.0f;
            public float distance = 0.0f;
            /**
             * An opaque string that starts empty; nothing in this class reads or parses it.
             */
            public String data = "";
            public int post = 0;

            @Override
            public String toString() {
                return "StepDay{" +
                        "id=" + id +
                        ", sn='" + sn + '\'' +
                        ", time=" + time +
                        ", userId=" + userId +
                        ", step=" + step +
                        ", calories=" + calories +
                        ", distance=" + distance +
                        ", post=" + post +
                        ", data='" + data + '\'' +
                        '}';
            }
        }

    }

    /**
     * Contract for daily sleep summaries, adding an awake count, a begin-time string and an int
     * time_out marker to the minute totals.
     */
    public static final class SleepDayInfo implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/sleep_day");
        /**
         * The time
         */
        public static final String TIME = "time";
        /**
         * The SN
         */
        public static final String SN = "sn";
        /**
         * The USERID
         */
        public static final String USERID = "userId";

        public static final String TOTALMINUTES = "total_minutes";
        public static final String DEEPMINUTES = "deep_minutes";
        public static final String SHALLOWMINUTES = "shallow_minutes";
        /**
         * AWAKETIMES and AWAKEMINUTES are separate int columns whose names differ only in the last
         * word, so check which one a query needs.
         */
        public static final String AWAKETIMES = "awake_times";
        public static final String AWAKEMINUTES = "awake_minutes";

        public static final String BEGINTIME = "begin_time";
        public static final String TIMEOUT = "time_out";
        /**
         * Values for the time_out column, 0 and 1; a new SleepDay starts at TYPE_TIMEOUT.
         */
        public static final int TYPE_TIMEOUT = 0;
        public static final int TYPE_TIMEON = 1;

        /**
         * The data
         */
        public static final String DATA = "data";
        /**
         * The post
         */
        public static final String POST = "post";

        /**
         * Row holder for a daily sleep summary. begin_time defaults to the HH:mm string 22:00, and
         * time_out to TYPE_TIMEOUT, which resolves to SleepDayInfo's constant because this is an
         * inner class.
         */
        public class SleepDay {
            public int id = 0;
            public String sn = "";
            public int time = 0;
            public int userId = 0;
            public int total_minutes = 0;
            public int deep_minutes = 0;
            public int shallow_minutes = 0;
            public int awake_times = 0;
            public int awake_minutes = 0;
            public String begin_time = "22:00";
            public int time_out = TYPE_TIMEOUT;
            public String data = "";
            public int post = 0;

            @Override
            public String toString() {
                return "SleepDay{" +
                        "id=" + id +
                        ", sn='" + sn + '\'' +
                        ", time=" + time +
                        ", userId=" + userId +


                        ", total_minutes=" + total_minutes +
                        ", deep_minutes=" + deep_minutes +
                        ", shallow_minutes=" + shallow_minutes +
                        ", awake_times=" + awake_times +
                        ", awake_minutes='" + awake_minutes + '\'' +

                        ", post='" + post + '\'' +
                        ", data='" + data + '\'' +
                        '}';
            }
        }

    }

    /**
     * Contract for daily heart summaries: a recent value plus max, min and average pairs under
     * sleep and day prefixes, all stored as ints.
     */
    public static final class HeartDayInfo implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/heart_day");
        /**
         * The time
         */
        public static final String TIME = "time";
        /**
         * The SN
         */
        public static final String SN = "sn";
        /**
         * The USERID
         */
        public static final String USERID = "userId";
        /**
         * The RECENTHEART
         */
        public static final String RECENTHEART = "recentHeart";
        /**
         * The HEARTSLEEPMAX
         */
        public static final String HEARTSLEEPMAX = "heartSleepMax";
        /**
         * The HEARTSLEEPMIN
         */
        public static final String HEARTSLEEPMIN = "heartSleepMin";
        /**
         * The HEARTSLEEPAVG
         */
        public static final String HEARTSLEEPAVG = "heartSleepAvg";
        /**
         * The HEARTDAYMAX
         */
        public static final String HEARTDAYMAX = "heartDayMax";
        /**
         * The HEARTDAYMIN
         */
        public static final String HEARTDAYMIN = "heartDayMin";
        /**
         * The HEARTDAYAVG
         */
        public static final String HEARTDAYAVG = "heartDayAvg";

        /**
         * The data
         */
        public static final String DATA = "data";
        /**
         * The post
         */
        public static final String POST = "post";


        /**
         * Row holder for a daily heart summary; every aggregate starts at 0, which cannot be told
         * apart from a stored zero.
         */
        public class HeartDay {
            public int id = 0;
            public String sn = "";
            public int time = 0;
            public int userId = 0;
            public int heartSleepMax = 0;
            public int heartSleepMin = 0;
            public int heartSleepAvg = 0;
            public int heartDayMax = 0;
            public int heartDayMin = 0;
            public int heartDayAvg = 0;
            public int recentHeart = 0;
            public String data = "";
            public int post = 0;

            @Override
            public String toString() {
                return "HeartDay{" +
                        "id=" + id +
                        ", sn='" + sn + '\'' +
                        ", time=" + time +
                        ", userId=" + userId +
                        ", heartSleepMax=" + heartSleepMax +
                        ", heartSleepMin=" + heartSleepMin +
                        ", heartSleepAvg=" + heartSleepAvg +
                        ", heartDayMax=" + heartDayMax +
                        ", heartDayMin=" + heartDayMin +
                        ", heartDayAvg=" + heartDayAvg +
                        ", post=" + post +
                        ", data='" + data + '\'' +
                        '}';
            }
        }

    }

    /**
     * Contract for daily temperature summaries, with the same column layout as HeartDayInfo under
     * temperature prefixes.
     */
    public static final class TemperatureDayInfo implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/temperature_day");
        /**
         * The time
         */
        public static final String TIME = "time";
        /**
         * The SN
         */
        public static final String SN = "sn";
        /**
         * The USERID
         */
        public static final String USERID = "userId";
        /**
         * The RECENTTEMPERATURE
         */
        public static final String RECENTTEMPERATURE = "recentTemperature";
        /**
         * The TEMPERATURESLEEPMAX
         */
        public static final String TEMPERATURESLEEPMAX = "temperatureSleepMax";
        /**
         * The TEMPERATURESLEEPMIN
         */
        public static final String TEMPERATURESLEEPMIN = "temperatureSleepMin";
        /**
         * The TEMPERATURESLEEPAVG
         */
        public static final String TEMPERATURESLEEPAVG = "temperatureSleepAvg";
        /**
         * The TEMPERATUREDAYMAX
         */
        public static final String TEMPERATUREDAYMAX = "temperatureDayMax";
        /**
         * The TEMPERATUREDAYMIN
         */
        public static final String TEMPERATUREDAYMIN = "temperatureDayMin";
        /**
         * The TEMPERATUREDAYAVG
         */
        public static final String TEMPERATUREDAYAVG = "temperatureDayAvg";

        /**
         * The data
         */
        public static final String DATA = "data";
        /**
         * The post
         */
        public static final String POST = "post";


        /**
         * Row holder for a daily temperature summary; unlike HeartDay and OxygenDay its aggregates
         * are floats, set with the int literal 0 that widens to 0.0f.
         */
        public class TemperatureDay {
            public int id = 0;
            public String sn = "";
            public int time = 0;
            public int userId = 0;
            public float temperatureSleepMax = 0;
            public float temperatureSleepMin = 0;
            public float temperatureSleepAvg = 0;
            public float temperatureDayMax = 0;
            public float temperatureDayMin = 0;
            public float temperatureDayAvg = 0;
            public float recentTemperature = 0;
            public String data = "";
            public int post = 0;


            @Override
            public String toString() {
                return "TemperatureDay{" +
                        "id=" + id +
                        ", sn='" + sn + '\'' +
                        ", time=" + time +
                        ", userId=" + userId +
                        ", temperatureSleepMax=" + temperatureSleepMax +
                        ", temperatureSleepMin=" + temperatureSleepMin +
                        ", temperatureSleepAvg=" + temperatureSleepAvg +
                        ", temperatureDayMax=" + temperatureDayMax +
                        ", temperatureDayMin=" + temperatureDayMin +
                        ", temperatureDayAvg=" + temperatureDayAvg +

                        ", post=" + post +
                        ", data='" + data + '\'' +
                        '}';
            }
        }

    }

    /**
     * Contract for daily oxygen summaries, mirroring HeartDayInfo's layout under oxygen prefixes.
     */
    public static final class OxygenDayInfo implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/oxygen_day");
        /**
         * The time
         */
        public static final String TIME = "time";
        /**
         * The SN
         */
        public static final String SN = "sn";
        /**
         * The USERID
         */
        public static final String USERID = "userId";
        /**
         * The RECENTOXYGEN
         */
        public static final String RECENTOXYGEN = "recentOxygen";
        /**
         * The OXYGENSLEEPMAX
         */
        public static final String OXYGENSLEEPMAX = "oxygenSleepMax";
        /**
         * The OXYGENSLEEPMIN
         */
        public static final String OXYGENSLEEPMIN = "oxygenSleepMin";
        /**
         * The OXYGENSLEEPAVG
         */
        public static final String OXYGENSLEEPAVG = "oxygenSleepAvg";
        /**
         * The OXYGENDAYMAX
         */
        public static final String OXYGENDAYMAX = "oxygenDayMax";
        /**
         * The OXYGENDAYMIN
         */
        public static final String OXYGENDAYMIN = "oxygenDayMin";
        /**
         * The OXYGENDAYAVG
         */
        public static final String OXYGENDAYAVG = "oxygenDayAvg";

        /**
         * The data
         */
        public static final String DATA = "data";
        /**
         * The post
         */
        public static final String POST = "post";


        /**
         * Row holder for a daily oxygen summary; int aggregates start at 0, data empty and post 0.
         */
        public class OxygenDay {
            public int id = 0;
            public String sn = "";
            public int time = 0;
            public int userId = 0;
            public int oxygenSleepMax = 0;
            public int oxygenSleepMin = 0;
            public int oxygenSleepAvg = 0;
            public int oxygenDayMax = 0;
            public int oxygenDayMin = 0;
            public int oxygenDayAvg = 0;
            public int recentOxygen = 0;
            public String data = "";
            public int post = 0;

            @Override
            public String toString() {
                // Joins every field into one debug line, ending with post and then data.
                return "OxygenDay{" +
                        "id=" + id +
                        ", sn='" + sn + '\'' +
                        ", time=" + time +
                        ", userId=" + userId +
                        ", " +
                        " oxygenSleepMax=" + oxygenSleepMax +
                        ", " +
                        " oxygenSleepMin=" + oxygenSleepMin +
                        ", " +
                        " oxygenSleepAvg=" + oxygenSleepAvg +
                        ", " +
                        " oxygenDayMax=" + oxygenDayMax +
                        ", " +
                        " oxygenDayMin=" + oxygenDayMin +
                        ", " +
                        " oxygenDayAvg=" + oxygenDayAvg +
                        ", post=" + post +
                        ", data='" + data + '\'' +
                        '}';
            }
        }

    }


}
