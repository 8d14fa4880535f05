/*
 * Two call-state enums: one lists the broadcast actions a call-state receiver cares about and can
 * add them to an IntentFilter, the other maps integer status codes to named states.
 */
package com.gs.core.device.crestron;

import android.content.IntentFilter;

import com.gs.core.utils.ProductUtil;

public class CallContext {
    public static enum InterestedAction {
        VOICE_MAIL("com.microsoft.skype.teams.ipphone.APP_MISSEDVOICEMAIL_STATE"),
        INCOMING_CALL("com.microsoft.skype.teams.ipphone.APP_INCOMINGCALL_STATE"),
        IN_CALL("com.microsoft.skype.teams.ipphone.APP_INCALL_STATE"),
        END_CALL("com.microsoft.skype.teams.ipphone.APP_ENDCALL_STATE"),
        SIGN_IN("com.microsoft.skype.teams.ipphone.APP_USER_STATE");
        
        public String value;
        
        private InterestedAction(String value) {
            this.value = value;
        }
        
        /**
         * Scans all five action strings with exact, case-sensitive equality; action must be
         * non-null because equals is called on it.
         */
        public static boolean isInterested(String action) {
            for (InterestedAction temp : values()) {
                if (action.equals(temp.value)) return true;
            }
            
            return false;
        }
        
        public static void register(IntentFilter filter) {
            if (filter == null) return;
            // Adds nothing unless ProductUtil.isMercuryMini() returns true, so on other products
            // the filter keeps only the actions it already had.
            if (!ProductUtil.isMercuryMini()) return;
            
            for (InterestedAction temp : values()) {
                filter.addAction(temp.value);
            }
        }
    }
    
    public static enum STATUS {
        NONE(0),
        CALLING_OR_ENDCALLING(3),
        INCOMING_CALL(1),
        IN_CALL(2);
        
        private STATUS(int value) {
            this.value = value;
        }
        
        public int getValue() {
            return this.value;
        }
        
        /**
         * Matches by numeric code, not declaration order: getStatus(3) returns
         * CALLING_OR_ENDCALLING even though it is declared second, and an unmatched code such as 7
         * returns NONE.
         */
        public static STATUS getStatus(int value) {
            for (STATUS temp : values()) {
                if (temp.getValue() == value) {
                    return temp;
                }
            }
            
            return NONE;
        }
        int value;
    }
}
