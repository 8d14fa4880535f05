/*
 * Collects vendor column names, MIME types and type codes for the contacts provider, grouped into
 * nested classes by the kind of row they apply to. Many constants are aliases for the generic
 * dataN columns, so the same column means different things depending on the row's MIME type. For
 * example, data1 is the address in a postal-address row and the company in an organization row.
 * The protected column interfaces are exposed through RawContacts and PhoneLookup, which implement
 * them.
 */
package com.gs.core.provider;

public class GSContactsContract {

    /**
     * Each sort key has an _alt counterpart and a first-letter form. That gives four T9 columns
     * and four pinyin columns.
     */
    protected interface ContactNameColumns {
        public static final String SORT_KEY_T9 = "sort_key_t9";
        public static final String SORT_KEY_T9_FIRST_LETTER = "sort_key_t9_first_letter";
        public static final String SORT_KEY_T9_ALT = "sort_key_t9_alt";
        public static final String SORT_KEY_T9_FIRST_LETTER_ALT = "sort_key_t9_first_letter_alt";

        public static final String CHINESE_PINYIN = "chinese_pinyin";
        public static final String CHINESE_PINYIN_FL = "chinese_pinyin_first_letter";
        public static final String CHINESE_PINYIN_ALT = "chinese_pinyin_alt";
        public static final String CHINESE_PINYIN_FL_ALT = "chinese_pinyin_first_letter_alt";
    }

    /**
     * This class gets every ContactNameColumns constant through the interface, so
     * RawContacts.SORT_KEY_T9 resolves here.
     */
    public static final class RawContacts implements ContactNameColumns {
        public static final String PRIMARY_NUMBER = "primary_number";
    }

    public static final class Contacts {
        public static final String DISPLAY_NAME = "display_name";
        /**
         * Vendor specific columns.
         * Columns only have values in vnd.android.cursor.MimeType.TYPE_NAME.
         */
        public static final String GIVEN_NAME = "data2";
        public static final String FAMILY_NAME = "data3";

        /**
         * Vendor specific columns.
         * Columns only have values in vnd.android.cursor.MimeType.TYPE_ADDRESS.
         */
        public static final String ADDRESS = "data1";

        /**
         * Vendor specific columns.
         * Columns only have values in vnd.android.cursor.MimeType.TYPE_ORGANIZATION.
         */
        public static final String COMPANY = "data1";
        /**
         * RANK and BOUND_ACCOUNT share data11, so which meaning a value has depends on the row's
         * MIME type, as with Organization.RANK.
         */
        public static final String DEPARTMENT = "data5";
        public static final String JOB = "data6";
        public static final String RANK = "data11";
        public static final String BOUND_ACCOUNT = "data11";

        /**
         * Vendor specific columns.
         * Columns only have values in vnd.android.cursor.MimeType.TYPE_PHOTO.
         */
        public static final String PHOTO_URL = "data13";
        /**
         * In photo rows, data15 holds the picture bytes and data13 holds the URL.
         */
        public static final String PHOTO_BLOB = "data15";

        public static final String RINGTONE = "custom_ringtone";
    }

    public static final class Phone {
        /**
         * Vendor specific columns.
         * Columns only have values in vnd.android.cursor.MimeType.TYPE_PHONE.
         */
        public static final String PHONEBOOK_LABEL_ALTERNATIVE = "phonebook_label_alt";
        public static final String PHONEBOOK_LABEL = "phonebook_label";
        public static final String PRIMARY_NUMBER = "primary_number";
        /**
         * This is the same data11 column as Contacts.BOUND_ACCOUNT, here read from phone rows.
         */
        public static final String BOUND_ACCOUNT = "data11";

        public static final String GS_FILTERED_NUMBER = "data6";

        public static final String PHONE_NUMBER_FAVORITE = "data12";
    }

    public static final class Organization {
        /**
         * Vendor specific columns.
         * Columns only have values in vnd.android.cursor.MimeType.TYPE_ORGANIZATION.
         */
        public static final String RANK = "data11";
    }

    public interface SearchSnippets {
        String FUZZY_KEY = "fuzzy_key";
    }

    /**
     * This interface is reached only through PhoneLookup, which implements it without adding
     * members.
     */
    protected interface PhoneLookupColumns {
        public static final String GS_ACCOUNT = "account";
    }

    public static final class PhoneLookup implements PhoneLookupColumns {

    }

    public static final class Groups {
        /**
         * Vendor specific columns.
         */
        public static final String THUMBNAIL = "thumbnail";
        public static final String RINGTONE = "ringtone";
    }

    public static class PhoneNumber {
        /**
         * All three telephone kinds share data1, and the row's type value tells them apart. For
         * example, a work number is data1 with type 3, while a mobile number is data1 with type 2.
         */
        public static final String HOME_TELEPHONE = "data1";
        public static final String WORK_TELEPHONE = "data1";
        public static final String MOBILE_TELEPHONE = "data1";

        public static final String NORMALIZED_TELEPHONE = "data4";

        /**
         * This names the is_primary column, which is distinct from the primary_number column that
         * PRIMARY_NUMBER names.
         */
        public static final String AS_PRIMARY_NUMBER = "is_primary";
        public static final String PRIMARY_NUMBER = "primary_number";

        public static final int TYPE_HOME_TELEPHONE = 1;
        public static final int TYPE_WORK_TELEPHONE = 3;
        public static final int TYPE_MOBILE_TELEPHONE = 2;
    }
    /**
     * These are the mimetype values that decide which meaning the dataN aliases above take in a
     * given row.
     */
    public static class MimeType {
        public static final String TYPE_NAME = "vnd.android.cursor.item/name";
        public static final String TYPE_ADDRESS = "vnd.android.cursor.item/postal-address_v2";
        public static final String TYPE_ORGANIZATION = "vnd.android.cursor.item/organization";
        public static final String TYPE_PHONE = "vnd.android.cursor.item/phone_v2";
        public static final String TYPE_PHOTO = "vnd.android.cursor.item/photo";
    }
}
