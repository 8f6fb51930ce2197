/*
 * Builds the request URLs for a remote service by joining a fixed base address, an endpoint name
 * and caller-supplied values as slash-separated path segments. Every builder follows the same
 * steps: concatenate, replace each space with %20, print the result to standard output, and return
 * it, so callers receive a ready string and send it themselves. The private constants hold
 * endpoint names, most ending in a slash so the first value follows directly, and builders put "/"
 * between later values. The class also keeps public static mutable fields as shared state, so
 * whatever one caller writes stays visible to every later reader until it is overwritten.
 */
package utils.common_functions;

import android.net.Uri;

import com.valtefen.miracle.ResourceAppointment.CommanResourseRequest;

public class Common_Strings {

    /**
     * Every builder prefixes baseUrl, which ends in a slash, so endpoint names are appended with
     * no separator; dropping that trailing slash would fuse the service path and the endpoint
     * name.
     */
    public static final String baseUrl = "http://203.0.113.10:607/Service1.svc/";
    public static final int timeout = 10000;
    public static final String defaultImgUrl="http://www.healthportal.example/HisPatientImg/profilepic.png";
    public  static final String webbaseUrl = "http://203.0.113.10:607/api/EMR/";
    public  static final String webbaseUrlSandeep = "http://203.0.113.10:607/api/PatientApp/";
    public  static final String webbaseUrlGetversionStatus = "http://203.0.113.20:7777/api/EMR/";

    /**
     * Not final, unlike the base addresses above, so other code may reassign it at run time.
     */
    public static  String token = "http://203.0.113.10:607/";
    /**
     * One instance is created when the class loads, and every reader of resourseRequest shares it
     * and its fields.
     */
    public static CommanResourseRequest resourseRequest = new CommanResourseRequest();
    public static  int PositionForMachin=0;


    /**
     * Produces baseUrl, then MobAppointmentPaymentStatus, then the eleven values, each preceded by
     * "/", in parameter order; the server reads them by position, so swapping two String arguments
     * is not caught at compile time.
     */
    public static String PaymentStatusUrl(String SectorId_,String PatientTabEmrId_,String EncounterTabEmrId_,String ServiceId_,String ResourceId_,String SlotId_,String Fees_,String TransactionId_,String payId_,String BranchId_,String OrgId_) {
        // Concatenation turns a null argument into the text "null" instead of failing, so a
        // missing value still yields a well-formed but wrong segment.
        String url = Common_Strings.baseUrl + savePaymentStatus +"/"+ SectorId_+"/"+PatientTabEmrId_+"/"+EncounterTabEmrId_+"/"+ServiceId_+"/"+ResourceId_+"/"+SlotId_+"/"+Fees_+"/"+TransactionId_+"/"+payId_+"/"+BranchId_+"/"+OrgId_;
        // replaceAll takes a regex, and a single space is a literal pattern, so "Dr A" becomes
        // "Dr%20A"; no other character is encoded, so values must hold no "/" or they add extra
        // segments.
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }



    /**
     * Has no trailing slash, so PaymentStatusUrl adds the "/" itself; the same holds for
     * SpecialisationList, DoctorNameList, AllDoctorList and both feedback names below.
     */
    private static final String savePaymentStatus="MobAppointmentPaymentStatus";
    private static final String Country="MobGetCountryList/";
    private static final String State="MobGetStateList/";
    private static final String City="MobGetCityList/";
    private static final String Register="MobSaveRegistrationNew/";
    private static final String CaseHistory="MobGetVisitHistory/";
    private static final String CaseDetail="MobGetCaseSheet/";
    private static final String DoctorList="MobGetDoctorList/";
    private static final String CancelAppointmentList="MobGetAppointmentList/";
    private static final String CancelAppointment="MobCancelAppointment/";
    private static final String AppointmentTimeSlot="MobGetDoctorWiseSlot/";
    private static final String AppointmentData="MobGetPatientDetailsByMobileNo/";
    private static final String ConfirmAppointment="MobSaveAppointment/";
    private static final String LabReportPatientList="PatientServiceList/";
    private static final String LabReportDetails="ServiceDetails/";
    private static final String SpecialisationList="MobSpecialisationList";
    private static final String DoctorNameList="MobDoctorList";
    private static final String AllDoctorList="MobGetSearchDataV1";
    private static final String OtpList="MobCheckOTP/";
    private static final String ResendList="MobResendOTP/";
    private static final String PatientProfile="MobPatientProfile/";
    private static final String Login="MobPatientLogin/";
    private static final String BillingData="MobGetPatientInvoice/";
    private static final String ProvisionSummaryData="GetIpPatientDetails/";
    private static final String BillingSummaryData="GetIPServiceOrderSummary/";
    private static final String MobForgotPassword="MobForgatePassword/";
    private static final String SavePatientFeedback="SavePatientFeedback";
    private static final String GetPatientFeedback="GetPatientFeedback";
    public static String findDoctorName="";
    /**
     * Starts as "labresult" and keeps that value until some caller assigns another.
     */
    public static String nextFragment="labresult";
    public static String serviceId="";
    public static String AgePatient="";
    public static String SinglePatient="";
    /**
     * A yes/no flag kept as text with the default "no", so any test on it compares exact spelling.
     */
    public static String DoctorListOpenDirect="no";
    public static String PatientName="";
    public static String IsGraph="";
    public static String doctorName="";
    /**
     * Defaults to false until assigned.
     */
    public static boolean CalAndSlotVisiablity;

    /**
     * Defaults to 0, which differs from CATEROIES_TYPE_GRAY's 1; neither is final.
     */
    public static int CATEROIES_TYPE;
    public static int CATEROIES_TYPE_GRAY =1;
    public static String specialization="";
    public static String currentVersion="1";
    public static String new_token_id="";

    public static String throwMultPatient="no";

    /**
     * Key names held as plain strings; both are non-final, so reassigning one changes the key
     * every later reader uses.
     */
    public static  String MY_LOCAL_PAYMENT_INFO="local_save_payment_info";
    public static String MY_LOCAL_SAVE_Object="save_obj";


   /**
    * Shares its name with the private constant; inside the body, GetPatientFeedback without
    * parentheses resolves to the field, giving baseUrl + "GetPatientFeedback/" + PatientTabEmrId.
    */
   public  static String GetPatientFeedback(String PatientTabEmrId)
   {
       String url=Common_Strings.baseUrl+GetPatientFeedback+"/"+PatientTabEmrId;
       url=url.replaceAll(" ","%20");
       System.out.println("URL FROM Common String : "+url);
       return url;
   }

    /**
     * FeedBackObjectUrl is appended whole after one "/", so any slashes it already holds become
     * extra path segments; only its spaces are encoded.
     */
    public static String SavePatientFeedback(String FeedBackObjectUrl)
    {
        String url=Common_Strings.baseUrl+SavePatientFeedback+"/"+FeedBackObjectUrl;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }


    /**
     * The returned URL holds Password_ unchanged as its middle segment; the masked form is built
     * separately for printing and is never returned.
     */
    public static String LoginMemberUrl(String EmployeeCode_,String Password_,String BrowserOsInfo_) {
        String url = Common_Strings.baseUrl + Login+EmployeeCode_+"/"+Password_+"/"+BrowserOsInfo_;
        url=url.replaceAll(" ","%20");
        // The password segment is masked so it never reaches the log
        System.out.println("URL FROM Common String : "+(Common_Strings.baseUrl + Login+EmployeeCode_+"/****/"+BrowserOsInfo_).replaceAll(" ","%20"));
        return url;
    }

    public static String CountryListUrl() {
        // Always sends the fixed value 0, giving baseUrl followed by MobGetCountryList/0.
        String url = Common_Strings.baseUrl + Country+"0";
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }


    public static String StateListUrl( String CountryId_) {
        // The id follows the endpoint's trailing slash directly, so CountryId_ "5" gives
        // MobGetStateList/5.
        String url = Common_Strings.baseUrl + State + CountryId_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }
    
    public static String CityListUrl( String StateId_) {
        String url = Common_Strings.baseUrl + City + StateId_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    // The service expects date of birth before gender and city before address
    public static String RegisterUrl(String FName_,String LName_,String MobileNo_,String gender,String DateOfBirth, String Address, String CityId_) {
        // Only Address goes through Uri.encode, which percent-encodes spaces and slashes, so "12
        // Main St/B" becomes "12%20Main%20St%2FB" and the later replaceAll finds nothing left in
        // it; the other values get only the space replacement.
        String url = Common_Strings.baseUrl+Register+FName_+"/"+LName_+"/"+MobileNo_+"/"+DateOfBirth+"/"+gender+"/"+CityId_+"/"+Uri.encode(Address);
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String CaseHistoryUrl( String PatientId) {
        String url = Common_Strings.baseUrl + CaseHistory + PatientId;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }


    public static String CaseSheetDetailUrl(String EncounterId_,String VisitCode_,String PatientTabEmrId_,String ServiceCategoryId_) {
        String url = Common_Strings.baseUrl + CaseDetail + EncounterId_+"/"+VisitCode_+"/"+PatientTabEmrId_+"/"+ServiceCategoryId_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }


    public static String FavDoctorListUrl(String PatientId,String DoiP) {
        // Both leading segments are fixed "0" values, whereas SpecialistDoctorListUrl sends
        // SpecialisationId_ in the second place to the same endpoint.
        String url = Common_Strings.baseUrl + DoctorList+"0/"+"0"+"/"+PatientId+"/"+DoiP;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String BookAllDoctorListUrl() {
        // Takes no values, so the result is baseUrl followed by MobGetSearchDataV1 with no
        // trailing slash.
        String url = Common_Strings.baseUrl + AllDoctorList;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }


    public static String CancelAppointmentListUrl(String PatientTabEmrId_) {
        String url = Common_Strings.baseUrl + CancelAppointmentList+PatientTabEmrId_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String CancelAppointmentUrl( String AppointmentId,String Remark) {
        // Remark is free text inserted as is: "not today" becomes "not%20today", but other
        // reserved characters pass through unchanged.
        String url = Common_Strings.baseUrl+CancelAppointment+AppointmentId+"/"+Remark;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String AppointmentTimeSLotUrl( String ResourceId,String VisitDate, String SectorId_) {
        // VisitDate is inserted exactly as passed; nothing here converts its format, so the caller
        // must supply the form the server parses.
        String url = Common_Strings.baseUrl + AppointmentTimeSlot +ResourceId+"/"+VisitDate+"/"+SectorId_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String AppointmentDataUrl( String MobileNo) {
        String url = Common_Strings.baseUrl + AppointmentData +MobileNo;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String ConfirmAppointment( String PatientTabEmrId_,String ServiceId_,String ResourceId_,String ResourceDetailId_,String GenderId_,String FistName_,String LastName_,String ContactNo_,String DateOfBirth_,String SectorId_,String VisitDate_,String SlotName_,String  RegNo_) {
        // Parameters are interleaved with fixed literals: "1" after ResourceDetailId_, "40", "5"
        // and "2" after ContactNo_, the word "Remarks" after DateOfBirth_, and three "0" values
        // before RegNo_, giving 21 segments; adding or moving one shifts every later position.
        String url = Common_Strings.baseUrl+ConfirmAppointment+PatientTabEmrId_+"/"+ServiceId_+"/"+ResourceId_+"/"+ResourceDetailId_+"/"+"1"+"/"+GenderId_+"/"+FistName_+"/"+LastName_+"/"+ContactNo_+"/"+"40"+"/"+"5"+"/"+"2"+"/"+DateOfBirth_+"/"+
                "Remarks"+"/"+SectorId_+"/"+VisitDate_+"/"+SlotName_+"/"+"0"+"/"+"0"+"/"+"0"+"/"+RegNo_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String SpecialistDoctorListUrl(String SpecialisationId_,String PatientTabEmrId_,String DoiP) {
        String url = Common_Strings.baseUrl + DoctorList +"0"+"/"+SpecialisationId_+"/"+PatientTabEmrId_+"/"+DoiP;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String LabReportDataUrl( String PatientId,String FromDate,String ToDate) {
        // A literal "0" sits between FromDate and ToDate, so ToDate is the fourth segment, not the
        // third.
        String url = Common_Strings.baseUrl +LabReportPatientList +PatientId+"/"+FromDate+"/"+"0"+"/"+ToDate;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String LabReportDetailUrl( String PatientId,String VisitId,String date) {
        String url = Common_Strings.baseUrl + LabReportDetails + PatientId+"/"+VisitId+"/"+date;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String SpecialisationListUrl() {
        String url = Common_Strings.baseUrl + SpecialisationList;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String DoctorNameListUrl() {
        // Uses the same endpoint as SpecialisationDoctorListUrl, passing a fixed "0" where that
        // method passes an id.
        String url = Common_Strings.baseUrl + DoctorNameList+"/"+"0";
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String SpecialisationDoctorListUrl(String SpecialisationId_) {
        String url = Common_Strings.baseUrl + DoctorNameList+"/"+SpecialisationId_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String VerifyOtpUrl(String MobileNo_,String Otp_) {
        // Mobile number comes first and the OTP second, e.g. MobCheckOTP/mobile/otp.
        String url = Common_Strings.baseUrl+OtpList+MobileNo_+"/"+Otp_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String ResendOtpUrl(String MobileNo_) {
        String url = Common_Strings.baseUrl+ ResendList+MobileNo_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }


    public static String PatientProfileUrl(String PatientTabEmrId_,String EncounterTabEmrId_,String VisitCode_,String MobileNo_,String PinCode_,String EmailId_,String Profession_,String UserID) {
        // Eight values in fixed order; an empty argument such as a blank EmailId_ leaves an empty
        // segment ("//"), which keeps later positions in place rather than shifting them.
        String url = Common_Strings.baseUrl+PatientProfile+PatientTabEmrId_+"/"+EncounterTabEmrId_+"/"+VisitCode_+"/"+MobileNo_+"/"+PinCode_+"/"+EmailId_+"/"+Profession_+"/"+UserID;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String ForgotPasswordUrl(String MobileNo_) {
        // The constant's text, MobForgatePassword/, not the field name, is what is sent, so the
        // spelling must match the server.
        String url = Common_Strings.baseUrl + MobForgotPassword +MobileNo_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String BillingDataUrl( String PatientId,String FromDate, String ToDate) {
        // Dates are inserted as given, with FromDate before ToDate.
        String url = Common_Strings.baseUrl + BillingData +PatientId+"/"+FromDate+"/"+ToDate;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }


    public static String BillingSummaryDataUrl(String occupany_,String admission_,String istatus_,String isBal_, String uhid_) {
        // Segment order is occupany_, admission_, istatus_, isBal_, uhid_, each separated by "/".
        String url = Common_Strings.baseUrl + BillingSummaryData +occupany_+"/"+admission_+"/"+istatus_+"/"+isBal_+"/"+uhid_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }


    public static String MultiUserDataUrl(String occupny_,String admission_,String istatus_,String isBal_, String suhid_) {
        // For the same arguments this yields exactly the string BillingSummaryDataUrl yields; only
        // the parameter names differ.
        String url = Common_Strings.baseUrl + BillingSummaryData +occupny_+"/"+admission_+"/"+istatus_+"/"+isBal_+"/"+suhid_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String ProvisionDataUrl(String occupany_,String admission_,String uhid_) {
        // A fixed "-" fills the third segment, so arguments "A", "B", "C" give
        // GetIpPatientDetails/A/B/-/C.
        String url = Common_Strings.baseUrl + ProvisionSummaryData +occupany_+"/"+admission_+"/-/"+uhid_;
        url=url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }


}
