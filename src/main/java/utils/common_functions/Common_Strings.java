/*
 * Builds the request URLs for a remote patient service by joining a base address, an endpoint
 * segment and slash-separated path values. Every builder follows the same steps: concatenate, turn
 * spaces into %20, print to standard output and return the string. Free-text values such as names
 * and addresses go through Uri.encode first, while identifiers, dates, phone numbers and passwords
 * are inserted as given. The public static fields are mutable and belong to no instance, so any
 * part of the app can read or overwrite them. The class itself keeps no other state.
 */
package utils.common_functions;

import android.net.Uri;

public class Common_Strings {
    /**
     * Has no initializer, so as a static int it holds 0 until some caller assigns it.
     */
    public static int CATEROIES_TYPE ;
    public static int CATEROIES_TYPE_GRAY =1;
    /**
     * The login and appointment builders take a parameter also named token, which shadows this
     * field, so those methods use the argument and never read this value.
     */
    public static String token = "http://203.0.113.10:777/";
    public static String findDoctorName = "";
    public static boolean CalAndSlotVisiablity = false;
    public static String specialization = "";
    public static String doctorName = "";
    public static String SinglePatient = "";
    public static String PatientName = "";
    public static String AgePatient = "";
    public static String nextFragment = "labresult";
    public static String currentVersion = "1";
    public static String new_token_id = "";
    public static String DoctorListOpenDirect = "no";
    public static String throwMultPatient = "no";
    /**
     * Being static final with a literal value, this is a compile-time constant, and callers
     * compile its value in directly.
     */
    public static final int timeout = 10000;
    /**
     * Every builder in this class prefixes its URL with this address. The Service1.svc/ part
     * already ends in a slash, so the endpoint segments follow it directly.
     */
    public static final String baseUrl = "http://203.0.113.10:777/Service1.svc/";
    public static final String webbaseUrl = "http://203.0.113.10:777/api/EMR/";
    public static final String webbaseUrlSandeep = "http://203.0.113.10:777/api/PatientApp/";
    public static final String webbaseUrlGetversionStatus = "http://203.0.113.20:7777/api/EMR/";
    public static final String defaultImgUrl = "http://www.hospital.example/HisPatientImg/profilepic.png";
    /**
     * Segments that end in "/" take their first value directly after them. Those without one, such
     * as GetPatientFeedback or DoctorNameList, have the slash added by their builder.
     */
    private static final String LabReportPatientList = "PatientServiceList/";
    private static final String LabReportDetails = "ServiceDetails/";
    private static final String SpecialisationList = "MobSpecialisationList";
    private static final String DoctorNameList = "MobDoctorList" ;
    private static final String Country ="MobGetCountryList/";
    private static final String State ="MobGetStateList/";
    private static final String City ="MobGetCityList/";
    private static final String DoctorList ="MobGetDoctorList/";
    private static final String AllDoctorList ="MobGetSearchDataV1";
    private static final String CancelAppointment ="MobCancelAppointment/";
    private static final String CancelAppointmentList ="MobGetAppointmentList/";
    private static final String Login="MobPatientLogin/";
    private static final String Register = "MobSaveRegistrationNew/";
    private static final String AppointmentTimeSlot ="MobGetDoctorWiseSlot/";
    private static final String AppointmentData ="MobGetPatientDetailsByMobileNo/";
    private static final String ConfirmAppointment ="MobSaveAppointment/";
    private static final String OtpList ="MobCheckOTP/";
    private static final String ResendList ="MobResendOTP/";
    private static final String MobForgotPassword ="MobForgatePassword/";
    private static final String PatientProfile ="MobPatientProfile/";
    private static final String CaseHistory ="MobGetVisitHistory/";
    private static final String CaseDetail ="MobGetCaseSheet/";
    private static final String BillingData ="MobGetPatientInvoice/";
    private static final String GetPatientFeedback="GetPatientFeedback";
    private static final String SavePatientFeedback="SavePatientFeedback";
    private static final String savePaymentStatus="MobAppointmentPaymentStatus";
    private static final String BillingSummaryData ="GetIPServiceOrderSummary/";
    private static final String ProvisionSummaryData ="GetIpPatientDetails/";

    /**
     * The server setting: when the system property "excelcare.server" holds an address such as
     * http://127.0.0.1:8080/, it takes the place of a base URL's scheme and host; without it the
     * given address stays.
     */
    public static String server(String url) {
        // System.getProperty returns null when the property is not set, which selects the
        // unchanged URL below.
        String server = System.getProperty("excelcare.server");
        // The regex matches the scheme, the host with any port, and the first slash, so only that
        // prefix is swapped and the path after it is kept. A URL that does not match is returned
        // unchanged. The property value acts as a replaceFirst replacement string, so any $ or
        // backslash in it is treated as a group reference or escape.
        return server == null ? url : url.replaceFirst("^https?://[^/]+/", server);
    }


    public static String LoginMemberUrl(String mobileNumber, String password,String token) {
        // The mobile number, password and token go in raw. A slash in any of them would add an
        // extra path segment, and ? or # would end the path early.
        String url = baseUrl + Login + mobileNumber + "/" + password + "/" + token;
        // String.replaceAll treats " " as a regex matching one space, so "New Delhi" becomes
        // "New%20Delhi". No other character is escaped.
        url = url.replaceAll(" ", "%20");
        // the full URL carries the password, so only the endpoint is logged
        System.out.println("URL FROM Common String : " + baseUrl + Login);
        return url;
    }
    public static String GetPatientFeedback(String PatientId) {
        String url= baseUrl+GetPatientFeedback+"/"+PatientId;
        url = url.replaceAll(" ", "%20");
        System.out.println("URL FROM Common String : " + url);
        return url;
    }
    public static String SavePatientFeedback(String url_data) {
        String url=baseUrl+SavePatientFeedback+"/"+url_data;
        url = url.replaceAll(" ", "%20");
        System.out.println("URL FROM Common String : " + url);
        return url;
    }
    public static String PaymentStatusUrl(String orderId, String paymentId, String paymentStatus, String rAmount, String rCurrency,String appointmentId,String patientId,String noteDate,String reserveId,String noteId,String Notes){
        // Eleven values sit in a fixed order that the endpoint reads by position. An empty
        // argument leaves two adjacent slashes, and Notes, coming last, can carry spaces, which
        // the next line escapes.
        String url = baseUrl + savePaymentStatus + "/" +orderId+ "/" +paymentId + "/" +paymentStatus + "/" + rAmount + "/" + rCurrency + "/" + appointmentId+ "/" +patientId+ "/" +noteDate+ "/" +reserveId+ "/" +noteId+ "/" +Notes;
        url = url.replaceAll(" ", "%20");
        System.out.println("URL FROM Common String : " + url);
        return url;
    }
    public static String CountryListUrl() {
        // The country id is the fixed 0, giving Service1.svc/MobGetCountryList/0.
        String url = baseUrl + Country + 0;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String StateListUrl(String countryId) {
        // The same pattern as the country list, with the selected country id taking the place of
        // 0. CityListUrl below does the same with a state id.
        String url = baseUrl + State + countryId;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }
    public static String CityListUrl(String stateId) {
        String url = baseUrl + City + stateId;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String RegisterUrl(String FirstName, String LastName, String BirthYear, String CityId, String MobileNo, String Password,String GenderId) {
        // The path order differs from the parameter order: MobileNo comes before CityId, then
        // GenderId, with Password last. Only the two names are encoded, and Uri.encode already
        // turns their spaces into %20, so the next line leaves them alone.
        String url = baseUrl + Register + Uri.encode(FirstName) + "/" + Uri.encode(LastName) + "/" + BirthYear + "/" + MobileNo + "/" + CityId+ "/" + GenderId + "/" + Password;
        url = url.replaceAll(" ", "%20");
        // the full URL carries the password, so only the endpoint is logged
        System.out.println("URL FROM Common String : " + baseUrl + Register);
        return url;
    }

     public static String CaseHistoryUrl(String PatientId) {
        String url= baseUrl+CaseHistory+PatientId;
        url = url.replaceAll(" ","%20");
         System.out.println("URL FROM Common String : "+ url);
        return url;
    }
    public static String CaseSheetDetailUrl(String VisitId, String RegNo, String Async, String shownotready) {
        // Four values in this order: visit id, registration number, Async and shownotready. None
        // is encoded.
        String url = baseUrl + CaseDetail + VisitId + "/" + RegNo + "/" + Async + "/" + shownotready;
        url = url.replaceAll(" ", "%20");
        System.out.println("URL FROM Common String : " + url);
        return url;
    }

    public static String FavDoctorListUrl(String specializationId, String DoctorName) {
        // Two fixed 0 segments precede the specialization. An empty DoctorName leaves the URL
        // ending in a slash.
        String url = baseUrl + DoctorList + 0+"/"+ 0 + "/" + specializationId+"/"+Uri.encode(DoctorName);
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String BookAllDoctorListUrl() {
        // Takes no arguments. The constants contain no spaces, so the replaceAll has nothing to
        // change.
        String url = baseUrl + AllDoctorList;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String CancelAppointmentListUrl(String userId) {
        String url = baseUrl + CancelAppointmentList + userId;
        url = url.replaceAll(" ", "%20");
        System.out.println("URL FROM Common String : " + url);
        return url;
    }
    public static String CancelAppointmentUrl(String userId, String appId){
        // The user id comes before the appointment id. CancelAppointmentListUrl above uses only
        // the user id.
        String url = baseUrl + CancelAppointment + userId+"/"+appId;
        url = url.replaceAll(" ", "%20");
        System.out.println("URL FROM Common String : " + url);
        return url;
    }

public static String AppointmentTimeSLotUrl(String drId, String date, String branchId) {
    // The date is inserted as passed, so its format must be what the endpoint expects. Any space
    // in it becomes %20.
    String url = baseUrl + AppointmentTimeSlot + drId + "/" + date + "/" + branchId;
    url = url.replaceAll(" ", "%20");
    System.out.println("URL FROM Common String : " + url);
    return url;
}
public static String AppointmentDataUrl(String MobileNo) {
    String url = baseUrl + AppointmentData + MobileNo;
    url = url.replaceAll(" ", "%20");
    System.out.println("URL FROM Common String : " + url);
    return url;
}

public static String ConfirmAppointment(String appId, String RegNo, String sdate, String stime, String drId, String country, String state,String userName,String emailId,String MobileNo,String MasterId,String BranchId,String token) {
    // The literal segments "1", "40/5/2", "Remarks" and "0/0/0" hold fixed positions among the
    // arguments, so every argument must stay in its slot. Only userName is encoded, and token here
    // is the parameter, not the static field.
    String url = baseUrl + ConfirmAppointment +  appId + "/" + RegNo  + "/" + sdate + "/" + stime+"/1/"+ drId+"/"+country+"/"+state+"/"+Uri.encode(userName)+"/40/5/2/"+emailId + "/Remarks/"+ MobileNo+"/"+  MasterId +"/"+  BranchId + "/0/0/0/"  + token;
    url = url.replaceAll(" ", "%20");
    System.out.println("URL FROM Common String : " + url);
    return url;
}
    public static String SpecialistDoctorListUrl(String branchId, String specializationId, String DoctorName) {
        // The same endpoint as FavDoctorListUrl, but the branch id takes the second slot where
        // that method puts 0.
        String url = baseUrl + DoctorList + 0+"/"+ branchId + "/" + specializationId +"/"+ Uri.encode(DoctorName);
        url= url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }
    public static String LabReportDataUrl(String patientId, String page, String hospId) {
        // A fixed "0" sits between the page and the hospital id, giving patientId/page/0/hospId.
        String url= baseUrl+LabReportPatientList+patientId+"/"+page+"/"+"0"+"/"+hospId;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }
    public static String LabReportDetailUrl(String serviceId, String serviceOrderRefId, String hospitalId) {
        String url= baseUrl+LabReportDetails+serviceId+"/"+serviceOrderRefId+"/"+hospitalId;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }
    public static String SpecialisationListUrl() {
        String url= baseUrl+ SpecialisationList;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }
    public static String DoctorNameListUrl(){
        // DoctorNameList has no trailing slash, so one is added, giving MobDoctorList/0.
        // SpecialisationDoctorListUrl below uses the same endpoint with a real specialization id.
        String url = baseUrl + DoctorNameList + "/" + 0;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }
    public static String SpecialisationDoctorListUrl(String specializationId){
        String url = baseUrl + DoctorNameList + "/" + specializationId;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }
    public static String VerifyOtpUrl(String lMobile, String Pass) {
        // The mobile number and code are inserted raw, in that order.
        String url= baseUrl+OtpList+lMobile+"/"+Pass;
        url = url.replaceAll(" ","%20");
        // the full URL carries the one-time code, so only the endpoint is logged
        System.out.println("URL FROM Common String : "+baseUrl+OtpList);
        return url;
    }
public static String ResendOtpUrl(String lMobile) {
    // Takes only the mobile number. ForgotPasswordUrl further down has the same shape on its own
    // endpoint.
    String url= baseUrl+ResendList+lMobile;
    url = url.replaceAll(" ","%20");
    System.out.println("URL FROM Common String : "+url);
    return url;
}

public static String PatientProfileUrl(String RegId, String FullName, String sex, String DOB, String MobileNo, String EmailId,String Address, String userId) {
    // FullName and Address are encoded because they can hold spaces and punctuation. EmailId is
    // not, so an @ or dot in it goes into the path as is.
    String url= baseUrl+PatientProfile+RegId+"/"+Uri.encode(FullName)+"/"+sex+"/"+DOB+"/"+ MobileNo+"/"+EmailId+"/"+ Uri.encode(Address)+"/"+userId;
    url = url.replaceAll(" ","%20");
    System.out.println("URL FROM Common String : "+url);
    return url;
}
public static String ForgotPasswordUrl(String lMobile) {
    String url= baseUrl+MobForgotPassword+lMobile;
    url = url.replaceAll(" ","%20");
    System.out.println("URL FROM Common String : "+url);
    return url;
}

public static String BillingDataUrl(String patId, String fromDate, String toDate) {
        // Both dates are passed through as given, so any slash inside a date would split it into
        // extra segments.
        String url= baseUrl+BillingData+patId+"/"+fromDate+"/"+ toDate;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

    public static String BillingSummaryDataUrl(String IpNo, String PageNo, String regNo, String hospNo, String async) {

        // Five values in order: IP number, page, registration number, hospital and async.
        String url= baseUrl+BillingSummaryData+IpNo+"/"+PageNo+"/"+ regNo+"/"+hospNo+"/"+async;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;

    }
    public static String MultiUserDataUrl(String IpNo, String PageNo, String regNo, String hospNo, String asy) {
        // Builds exactly the same URL as BillingSummaryDataUrl for the same arguments, since it
        // uses the same endpoint and segment order.
        String url= baseUrl+BillingSummaryData+IpNo+"/"+PageNo+"/"+ regNo+"/"+hospNo+"/"+asy;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }
    public static String ProvisionDataUrl(String RegNo, String Page, String hospitalId) {
        // A literal "-" fills the third slot, giving RegNo/Page/-/hospitalId.
        String url= baseUrl+ProvisionSummaryData+RegNo+"/"+Page+"/-/"+hospitalId;
        url = url.replaceAll(" ","%20");
        System.out.println("URL FROM Common String : "+url);
        return url;
    }

}
