/*
 * Extends the platform call-log contract with extra query URIs and column names, and adds a
 * separate contract for conference log entries. Calls inherits every CallLog.Calls constant. It
 * adds grouped and select-all URIs along with media-type, account, conference, group, end-time,
 * mode and transfer columns. Conferences defines URIs under the conf_log authority, together with
 * its MIME types and its columns.
 */
package com.gs.core.provider;

import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.CallLog;

public class GSCallLog {

    /**
     * call log for all channel
     */
    public static class Calls extends CallLog.Calls {

        public static final Uri CONTENT_URI_GROUP_BY_NUMBER = Uri.parse(
                "content://" + CallLog.AUTHORITY + "/calls/groupbynumber");
        public static final Uri CONTENT_URI_GROUP_BY_NUMBER_AND_ACCOUNT = Uri.parse(
                "content://" + CallLog.AUTHORITY + "/calls/groupbynumberandaccount");
        /**
         * Unlike most URIs here, this one, CONTENT_URI_CONF_EMPTY and CONTENT_URI_SELECT_ALL use
         * the bare authority calls rather than CallLog.AUTHORITY, so they resolve against a
         * different provider authority.
         */
        public static final Uri CONTENT_URI_GROUP_BY_GROUPID = Uri.parse(
                "content://calls/groupbygroupid");
        public static final Uri CONTENT_URI_CONF_EMPTY = Uri.parse(
                "content://calls/conf_empty");
        /**
         * This URI differs from CONTENT_URI_LOG_SELECT_ALL only in its authority: calls here,
         * CallLog.AUTHORITY there.
         */
        public static final Uri CONTENT_URI_SELECT_ALL = Uri.parse(
                "content://calls/selectall");
        public static final Uri CONTENT_URI_LOG_SELECT_ALL = Uri.parse(
                "content://" + CallLog.AUTHORITY + "/calls/selectall");
        public static final Uri CONTENT_URI_GROUP_BY_GROUPID_NUMBER_ACCOUNT = Uri.parse(
                "content://" + CallLog.AUTHORITY + "/calls/group_by_groupid_number_account");

        /**
         * Calllog type.
         * <P>Type: INTEGER</P>
         * @see #AUDIO_TYPE
         * @see #VIDEO_TYPE
         */
        public static final String MEDIA_TYPE = "media_type";

        /**
         * mediat type : audio.
         */
        public static final int AUDIO_TYPE = 0;

        /**
         * mediat type : video.
         */
        public static final int VIDEO_TYPE = 1;

        public static final String CONTACT_CACHED_NAME = "contact_cached_name";

        public static final String GS_ACCOUNT = "account";
        public static final String NUMBER_ORIGINAL = "number_original";

        public static final String ISCONFERENCE = "is_conference";
        public static final String GROUPID = "group_id";
        public static final String ENDTIME = "end_time";
        public static final String CALL_MODE = "call_mode";
        /**
         * The values stored in this column are TRANSFER_IN (1) or TRANSFER_OUT (2).
         */
        public static final String TRANSFER_TYPE = "transfer_type";
        public static final int TRANSFER_IN = 1;
        public static final int TRANSFER_OUT = 2;
        public static final String TRANSFER_NUMBER = "transfer_number";

    }
    /**
     * call log for a call in conference
     */
    public static class Conferences implements BaseColumns {

        /**
         * The content:// style URI for conference.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://conf_log/conf_log");

        /**
         * Uses the same authority and path as CONTENT_URI, with a groupbyname suffix appended.
         */
        public static final Uri CONTENT_URI_GROUP_BY_NAME = Uri.parse(
                "content://conf_log/conf_log/groupbyname");

        /**
         * The MIME type of {@link #CONTENT_URI}.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/conf_log";

        /**
         * The MIME type of a single entry in the conference list.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/conf_log";

        /**
         * The display name of this conference.
         */
        public static final String CONFERENCE_NAME = "conf_name";

        public static final String START_TIME = "start_time";

        public static final String DURATION = "duration";

        /**
         * This is the same column name as Calls.ENDTIME.
         */
        public static final String END_TIME = "end_time";

        public static final String IS_SCHEDULE = "is_schedule";

        public static final String MEMBER_COUNT = "member_count";

    }
}
