/*
 * Declares the patient app's endpoints as one interface from which Retrofit generates the HTTP
 * calls. Each method returns an unsent Call<String>, which can be run once and whose raw response
 * text is passed on, for example to ApiCall.apiHit, where a 200 response yields the body string.
 * Apart from the token request and the one GET, every endpoint is a POST whose whole body is a
 * caller-built string sent with a JSON content type. Paths have no leading slash, so Retrofit
 * resolves them beneath the path of the base URL the instance was built with.
 */
package com.valtefen.miracle.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiDelegates {

    /**
     * The only form-encoded request; the three values go out as form fields whose names, including
     * their case, are sent exactly as written.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/token")
    Call<String> token(@Field("UserName") String userName, @Field("Password") String password, @Field("grant_type") String grantType);

    /**
     * Nothing here builds the JSON: the caller passes the full body text, and the header only
     * labels its content type.
     */
    @Headers("Content-Type: application/json")
    @POST("MobDoctorList")
    Call<String> MobDoctorList(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetVitalVisit")
    Call<String> GetVitalVisit(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobSaveRegistrationNew")
    Call<String> MobSaveRegistrationNew(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobGetDoctorList")
    Call<String> MobGetDoctorList(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobSaveAppointment")
    Call<String> MobSaveAppointment(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetFacilitySetup")
    Call<String> GetFacilitySetup(@Body String body);


    @Headers("Content-Type: application/json")
    @POST("LastVisit")
    Call<String> LastVisit(@Body String body);

    /**
     * These graph paths sit beside the others, so they resolve under the same base URL as every
     * endpoint of the instance built from this interface, whichever of BasicUrl's bases that is.
     */
    @Headers("Content-Type: application/json")
    @POST("LabResultGraph")
    Call<String> LabResultGraph(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("LabResultGraphField")
    Call<String> LabResultGraphField(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("VitalGraph")
    Call<String> VitalGraph(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("DoctorProgressnote")
    Call<String> DoctorProgressnote(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("PatientvitalDetail")
    Call<String> PatientvitalDetail(@Body String body);

    /**
     * The only GET: it takes no body, and docid is appended as a query parameter to a path that
     * already ends in a question mark.
     */
    @GET("doctor-details.php?")
    @Headers("Content-Type: application/json")
    Call<String> DoctorProfile(@Query("docid") String docId);

    @Headers("Content-Type: application/json")
    @POST("MobSpecialisationList")
    Call<String> MobSpecialisationList(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobGetDoctorWiseSlot")
    Call<String> MobGetDoctorWiseSlot(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GenerateOTPForPatient")
    Call<String> GenerateOTPForPatient(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobCheckOTP")
    Call<String> MobCheckOTP(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobResendOTP")
    Call<String> MobResendOTP(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("PatientMedication")
    Call<String> PatientMedication(@Body String body);

    /**
     * Login and registration, like every POST here, read back only a raw string, so any status
     * inside it must be parsed by the caller.
     */
    @Headers("Content-Type: application/json")
    @POST("MobPatientLogin")
    Call<String> MobPatientLogin(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobSaveRegistrationForPatient")
    Call<String> MobSaveRegistrationForPatient(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobGetPatientDetailsByRegistrationNo")
    Call<String> MobGetPatientDetailsByRegistrationNo(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobGetVisitHistory")
    Call<String> MobGetVisitHistory(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("PatientByEncounterId")
    Call<String> PatientByEncounterId(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("PatientLabInfo")
    Call<String> PatientLabInfo(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("PatientLabInfoDetails")
    Call<String> PatientLabInfoDetails(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("PatientDiagnosis")
    Call<String> PatientDiagnosis(@Body String body);

    /**
     * The list and cancel calls take separate bodies; nothing here links a cancellation to a
     * listed item, so the caller carries identifiers between them.
     */
    @Headers("Content-Type: application/json")
    @POST("MobGetAppointmentList")
    Call<String> MobGetAppointmentList(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobCancelAppointment")
    Call<String> MobCancelAppointment(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobForgatePassword")
    Call<String> MobForgatePassword(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetVitalSignName")
    Call<String> GetVitalSignName(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetResource")
    Call<String> GetResource(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetSubDepartment")
    Call<String> GetSubDepartment(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetResourceAppointmentSlot")
    Call<String> GetResourceAppointmentSlot(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("SaveResourceBooking")
    Call<String> SaveResourceBooking(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetService")
    Call<String> GetService(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetInvestigationVisit")
    Call<String> GetInvestigationVisit(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetDiagnosisVisit")
    Call<String> GetDiagnosisVisit(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobGetDoctorConsultationCharges")
    Call<String> MobGetDoctorConsultationCharges(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetResourceAppList")
    Call<String> GetResourceAppList(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("CancelResourceAppointment")
    Call<String> CancelResourceAppointment(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobPatientProfile")
    Call<String> MobPatientProfile(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("SensitivityDetails")
    Call<String> SensitivityDetails(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetPatientOPVisitCharges")
    Call<String> GetPatientOPVisitCharges(@Body String body);

    /**
     * SaveWriteUs also exists in RestAPI, where the body is a list of maps rather than a string.
     */
    @Headers("Content-Type: application/json")
    @POST("SaveWriteUs")
    Call<String> SaveWriteUs(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetPatientPrescription")
    Call<String> GetPatientPrescription(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetPatientDiscount")
    Call<String> GetPatientDiscount(@Body String body);

    /**
     * Saving and verifying payment details are separate requests, so a caller that needs both must
     * issue them in turn, each through its own Call.
     */
    @Headers("Content-Type: application/json")
    @POST("SavePatientPaymentDetails")
    Call<String> SavePatientPaymentDetails(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("VerifyPaymentDetails")
    Call<String> VerifyPaymentDetails(@Body String body);

    /**
     * The same path is declared in RestAPI as a GET with query parameters on the older Retrofit
     * client; this form posts a body instead.
     */
    @Headers("Content-Type: application/json")
    @POST("GetPatientCashsheet")
    Call<String> GetPatientCashsheet(@Body String body);

    /**
     * MobGetCaseSheet posts a body here, whereas RestAPI fetches case-sheet data from
     * GetPatientCashsheet as a GET.
     */
    @Headers("Content-Type: application/json")
    @POST("MobGetCaseSheet")
    Call<String> MobGetCaseSheet(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("MobGetDischargeSummary")
    Call<String> MobGetDischargeSummary(@Body String body);

    /**
     * This and SavePatientFeedback below also appear in RestAPI, there with typed callbacks rather
     * than a raw string result.
     */
    @Headers("Content-Type: application/json")
    @POST("GetPatientFeedback")
    Call<String> GetPatientFeedback(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("SavePatientFeedback")
    Call<String> SavePatientFeedback(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("GetPatientDischargeSummary")
    Call<String> GetPatientDischargeSummary(@Body String body);

    /**
     * Also declared in RestAPI as postVersionData with a leading slash; on that client the body is
     * a map.
     */
    @Headers("Content-Type: application/json")
    @POST("GetversionStatus")
    Call<String> GetversionStatus(@Body String body);




}
