/*
 * Declares the older Retrofit 1 endpoints, each returning void with a typed callback as its last
 * argument, so calling a method sends the request asynchronously and the result arrives through
 * CustomCallBacks. Paths begin with a slash and are appended to the endpoint chosen in
 * RestSeviceConnector.
 */
package com.valtefen.miracle.api;

import com.valtefen.miracle.bean.CaseSheetBean;
import com.valtefen.miracle.bean.VersionBean;
import com.valtefen.miracle.pojo.BillHistory;
import com.valtefen.miracle.pojo.FeedbackStatus;

import java.util.HashMap;
import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface RestAPI {

    /**
     * Query names are sent exactly as written, so Todate keeps its lower-case d while FromDate
     * does not; the MrNo argument fills RegistrationId.
     */
    @GET("/GetPatientCashsheet")
    void CaseSheetData(@Query("HospitalId") String hospitalid,  @Query("FacilityId") String facilityId, @Query("RegistrationId") String MrNo, @Query("EncounterId") String encounterid, @Query("FromDate") String fromDate,@Query("Todate") String toDate,CustomCallBacks<List<CaseSheetBean>> caseSheetCallback);

    @GET("/GetMobIPBilling")
    void GetMobIPBilling(@Query("HospitalId") String hospitalId, @Query("FacilityId") String facilityId,@Query("RegistrationId") String registrationId,@Query("EncounterId") String encounterId,@Query("OPIPNo") String opipNo, CustomCallBacks<List<BillHistory>> callback);

    @POST("/GetversionStatus")
    void postVersionData(@Body HashMap<String,String>map, CustomCallBacks<VersionBean> callback);

    @GET("/GetPatientFeedback")
    void GetPatientFeedback(@Query("RegistrationId") String registrationId, CustomCallBacks<FeedbackStatus> callback);

    /**
     * The JSON body is passed as a string here, while SaveWriteUs below hands a list of maps to
     * the converter.
     */
    @POST("/SavePatientFeedback")
    void SavePatientFeedback(@Body String json, CustomCallBacks<HashMap<String, String>> callback);

    @POST("/SaveWriteUs")
    void SaveWriteUs(@Body List<HashMap<String, String>> writemodelList, CustomCallBacks<HashMap<String, String>> callback);


}
