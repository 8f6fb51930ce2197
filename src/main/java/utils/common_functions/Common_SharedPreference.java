/*
 * Keeps the signed-in patient's details and the booking screens' choices as strings in one private
 * preferences file named by PREF_NAME, so any screen holding a Context can build an instance and
 * see the same values. Every public method goes through read or write with a fixed key, and a
 * reader and a writer share data only when their keys match, as readDocterId and writeDoctorId
 * both use DoctorId.
 */
package utils.common_functions;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in patient and the choices made on the booking screens, kept in one preferences file.
 * Sign-in writes the patient's values; each read gives "" when nothing was stored.
 */
public class Common_SharedPreference {

    /**
     * Tests open the same file by this name to edit stored values directly, so renaming it would
     * cut them off from what the app reads.
     */
    public static final String PREF_NAME = "MiraclePatient";
    private SharedPreferences preferences;

    public Common_SharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String read(String key) {
        return preferences.getString(key, "");
    }

    private void write(String key, String value) {
        // apply updates the in-memory copy at once and saves to disk in the background, so a read
        // right after on the same file already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String readMobileNo() {
        return read("MobileNo");
    }

    public String readPatientName() {
        return read("PatientName");
    }

    public String readPatientFirstName() {
        return read("PatientFirstName");
    }

    public String readPatientLastName() {
        return read("PatientLastName");
    }

    public String readMail() {
        return read("Email");
    }

    public String readEmail() {
        return read("Email");
    }

    public String readHospitalId() {
        return read("HospitalId");
    }

    public String readFacilityId() {
        return read("FacilityId");
    }

    public String readRegIdNew() {
        return read("RegIdNew");
    }

    public String readRegNoNew() {
        return read("RegNoNew");
    }

    public String readRegistrationNo() {
        return read("RegistrationNo");
    }

    public String readHisRegistrationId() {
        return read("HisRegistrationId");
    }

    public String readEncounterNo() {
        return read("EncounterNo");
    }

    public String readAge() {
        return read("Age");
    }

    public String readRole() {
        return read("Role");
    }

    public String readGender() {
        return read("Gender");
    }

    public String readDoctorName() {
        return read("DoctorName");
    }

    public String readDocterId() {
        return read("DoctorId");
    }

    public String readSelectedDate() {
        return read("SelectedDate");
    }

    public void writeDoctorId(String doctorId) {
        write("DoctorId", doctorId);
    }

    public void writeSelectedDate(String selectedDate) {
        write("SelectedDate", selectedDate);
    }

    public void writeSelectedDay(String selectedDay) {
        write("SelectedDay", selectedDay);
    }

    public void writeDateToPassForHittingService(String date) {
        write("DateToPassForHittingService", date);
    }
}
