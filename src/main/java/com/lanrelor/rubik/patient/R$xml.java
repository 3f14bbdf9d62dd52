/*
 * Int IDs for the app's eight XML resources, numbered 0x7f040000 to 0x7f040007 in name order, for
 * calls such as Resources.getXml.
 */
package com.lanrelor.rubik.patient;

public final class R$xml {
    public static final int common_line = 0x7f040000;
    public static final int disease = 0x7f040001;
    public static final int preferences = 0x7f040002;
    public static final int symptom_disease_buttom_line = 0x7f040003;
    public static final int symptom_man_down = 0x7f040004;
    public static final int symptom_man_up = 0x7f040005;
    public static final int symptom_women_down = 0x7f040006;
    public static final int symptom_women_up = 0x7f040007;
}
