/*
 * Gives each style resource name the int ID the platform takes when a theme or style is applied,
 * for example Activity.setTheme(AppTheme). The 24 IDs cover 0x7f080000 to 0x7f080017 without gaps.
 */
package com.lanrelor.rubik.patient;

public final class R$style {
    /**
     * Fields are declared in alphabetical order, but the numbers are not. The eight
     * NumberProgressBar styles hold 0x0000 to 0x0007 and AppBaseTheme takes 0x0008, so no ID can
     * be worked out from its place in this list.
     */
    public static final int AppBaseTheme = 0x7f080008;
    public static final int AppTheme = 0x7f080009;
    public static final int CustomButttonStyle = 0x7f080017;
    public static final int Dialog = 0x7f080016;
    public static final int EditDialog = 0x7f08000b;
    public static final int EditText = 0x7f08000d;
    public static final int FontCheckbox = 0x7f080011;
    public static final int FontRadiobox = 0x7f080012;
    public static final int GrideList = 0x7f08000e;
    public static final int HomeTipText = 0x7f080010;
    public static final int HomeTitleText = 0x7f08000f;
    public static final int NumberProgressBar_Beauty_Red = 0x7f080002;
    public static final int NumberProgressBar_Default = 0x7f080000;
    public static final int NumberProgressBar_Funny_Orange = 0x7f080006;
    public static final int NumberProgressBar_Grace_Yellow = 0x7f080005;
    public static final int NumberProgressBar_Passing_Green = 0x7f080001;
    public static final int NumberProgressBar_Relax_Blue = 0x7f080004;
    public static final int NumberProgressBar_Twinkle_Night = 0x7f080007;
    public static final int NumberProgressBar_Warning_Red = 0x7f080003;
    public static final int RattingBar = 0x7f080015;
    public static final int Spinner = 0x7f080013;
    public static final int SubmitButton = 0x7f08000c;
    public static final int TtfIco = 0x7f080014;
    public static final int loading_dialog = 0x7f08000a;
}
