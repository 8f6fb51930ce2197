/*
 * Groups the case sheet's vital record type; the outer class itself holds no data. Each Vital is
 * set only by reflection or deserialization. Every measurement stays a string exactly as received,
 * so empty or non-numeric values pass through unchecked and any missing key stays null.
 */
package com.valtefen.miracle.bean;

import java.io.Serializable;

public class CaseSheetBean implements Serializable {

    /**
     * One vital record of the case sheet, as VitalTableAdapter shows it. VitalDate holds the date
     * and the time separated by a space.
     */
    public static class Vital implements Serializable {
        private String BMI;
        private String BPSystolic;
        private String BPDiastolic;
        private String BSA;
        private String Height;
        private String Weight;
        private String Pulse;
        private String Respiration;
        private String Temperature;
        private String HeadCircumference;
        private String VitalDate;

        public String getBMI() {
            return BMI;
        }

        public String getBPSystolic() {
            return BPSystolic;
        }

        public String getBPDiastolic() {
            return BPDiastolic;
        }

        public String getBSA() {
            return BSA;
        }

        public String getHeight() {
            return Height;
        }

        public String getWeight() {
            return Weight;
        }

        public String getPulse() {
            return Pulse;
        }

        public String getRespiration() {
            return Respiration;
        }

        public String getTemperature() {
            return Temperature;
        }

        public String getHeadCircumference() {
            return HeadCircumference;
        }

        public String getVitalDate() {
            return VitalDate;
        }
    }
}
