/*
 * Gathers string keys as static fields: tab tags, dialog choices, date and first-run markers, and
 * preference names.
 */
package utils;

public class Constants {

    public static final String pos = "POS";
    public static final String JOKE = "JOKE";
    public static final String TAB_1 = "tab_1";
    public static final String TAB_2 = "tab_2";
    public static final String TAB_3 = "tab_3";
    public static final String TAB_4 = "tab_4";
    public static final String TAB_5 = "tab_5";
    public static final String newDate = "NEWDATE";
    public static final String oldDate = "OLDDATE";
    /**
     * These RateDialog keys use their own names as values. RemindLater, NO and NoThanks below hold
     * different upper-case strings, so no key in this group shares a value with those.
     */
    public static final String RateDialogYes = "RateDialogYes";
    public static final String RateDialogNO = "RateDialogNO";
    public static final String RateDialogRemindLater = "RateDialogRemindLater";
    public static final String RateDialogNoThanks = "RateDialogNoThanks";
    public static final String RateDialogRateAdultEmoji = "RateDialogRateAdultEmoji";
    public static final String RemindLater = "REMINDLATER";
    public static final String NO = "NONO";
    public static final String NoThanks = "NOTHANKS";
    public static final String isFirstTimeJoke = "FIRSTIMEJOKE";
    public static final String firstTimeStartScreen = "STARTSCREEN";
    /**
     * Without final, these two are not compile-time constants. Callers read the current value at
     * run time, and any code may reassign it.
     */
    public static  String APPSPREF="APPSPREF";
    public static  String FIRSTTIME="FIRSTTIME";
}
