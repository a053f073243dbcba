/*
 * Holds a flat record that Gson maps to and from one JSON object, with each field tied to a fixed
 * key by @SerializedName so the JSON names stay put even if Java names change. Every value is kept
 * as a String except the Boolean under "Enroll", so dates, ids and flags arrive and leave as
 * unparsed text. The class computes nothing: Gson or callers fill it through reflection or the
 * setters, and callers read it back through the getters. Implementing Serializable lets an
 * instance be passed whole through Java serialization, since every field type is itself
 * serializable.
 */
package com.welletro.smartmuster.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding,
 * removing or retyping a field makes copies serialized under the old shape fail to deserialize
 * with InvalidClassException.
 */
public class WhoAmI implements Serializable {

    /**
     * This is the field with an initial value: Gson creates instances through the implicit
     * no-argument constructor, so the initializer runs and a reply without a "version" key leaves
     * "1.0" in place, and new objects sent out carry it too.
     */
    @SerializedName("version")
    private String version = "1.0";

    /**
     * This key is distinct from "Mobile_No" further down; Gson matches keys by exact spelling and
     * case, so each field is filled only from its own key.
     */
    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("Uuid")
    private String uuid;

    @SerializedName("CID")
    private String cid;

    @SerializedName("ID")
    private String id;

    @SerializedName("AlfaNumeric")
    private String alfaNumeric;

    @SerializedName("Name")
    private String name;

    @SerializedName("Name_Local")
    private String nameLocal;

    /**
     * The JSON key is "Etype" while the Java field and its accessors use eType; only the
     * annotation decides what name goes on the wire.
     */
    @SerializedName("Etype")
    private String eType;

    @SerializedName("Designation")
    private String designation;

    @SerializedName("Department")
    private String department;

    /**
     * Dates such as this one are plain strings: nothing here parses or checks their format, so
     * whatever text the JSON holds is returned unchanged by the getter.
     */
    @SerializedName("Regdate")
    private String regdate;

    @SerializedName("Joindate")
    private String joindate;

    @SerializedName("Regexpdate")
    private String regexpdate;

    /**
     * The key is lowercase "email", unlike most keys here; changing its case in the annotation
     * would make Gson stop filling it from existing replies.
     */
    @SerializedName("email")
    private String email;

    /**
     * The field birthDate maps to the key "Date_Birth", so searching the JSON by the Java name
     * will not find it.
     */
    @SerializedName("Date_Birth")
    private String birthDate;

    @SerializedName("Bloodgroup")
    private String bloodGroup;

    @SerializedName("WeeklyOff")
    private String weeklyOff;

    @SerializedName("Sex")
    private String sex;

    @SerializedName("Grade_Id")
    private String gradeId;

    /**
     * This is a separate key from "WeeklyOff" above; the two differ in spelling and case and hold
     * independent values.
     */
    @SerializedName("weeklyoffflag")
    private String weeklyoffflag;

    /**
     * From here on many fields take the key's capitalisation as their Java name; the setters below
     * depend on that difference in case from their parameters.
     */
    @SerializedName("Religion_Id")
    private String Religion_Id;

    @SerializedName("Nationality_Id")
    private String Nationality_Id;

    @SerializedName("VisaExpiryDate")
    private String VisaExpiryDate;

    @SerializedName("PassportExpiryDate")
    private String PassportExpiryDate;

    @SerializedName("Policy_Id")
    private String Policy_Id;

    @SerializedName("Shift_Id")
    private String Shift_Id;

    @SerializedName("SHIFT_NAME")
    private String SHIFT_NAME;

    @SerializedName("Shift_Start_Time")
    private String Shift_Start_Time;

    @SerializedName("Shift_End_Time")
    private String Shift_End_Time;

    @SerializedName("RO")
    private String RO;

    /**
     * The key "HR" is stored in the lowercase field hr.
     */
    @SerializedName("HR")
    private String hr;

    @SerializedName("Sub_Dept_Code")
    private String Sub_Dept_Code;

    @SerializedName("VIP")
    private String VIP;

    @SerializedName("Mobile_No")
    private String Mobile_No;

    @SerializedName("Photo_Path")
    private String Photo_Path;

    @SerializedName("Person_Id")
    private String Person_Id;


    @SerializedName("contractor_id")
    private String contractor_id;


    @SerializedName("contractor_name")
    private String contractor_name;

    @SerializedName("Location_Desc")
    private String Location_Desc;

    @SerializedName("PeopleGroupId")
    private String PeopleGroupId;

    @SerializedName("ErrorString")
    private String ErrorString;

    @SerializedName("Company_Name")
    private String Company_Name;

    /**
     * The value is stored exactly as received or set; this class does no hashing of the mobile
     * value.
     */
    @SerializedName("md5_hash_mobile")
    private String md5_hash_mobile;

    @SerializedName("MobileUserType")
    private String MobileUserType;

    @SerializedName("Mobile_Application")
    private String Mobile_Application;

    @SerializedName("Apk_Id")
    private String Apk_Id;

    @SerializedName("Apk_Name")
    private String Apk_Name;

    @SerializedName("Plateform")
    private String Plateform;

    @SerializedName("CreatedDate")
    private String CreatedDate;

    @SerializedName("Appver")
    private String Appver;

    @SerializedName("SM_AdditionalFeatures")
    private String SM_AdditionalFeatures;

    @SerializedName("Payroll")
    private String Payroll;

    @SerializedName("ReportData")
    private String ReportData;

    @SerializedName("URL")
    private String URL;

    /**
     * Gson's Boolean adapter also accepts a JSON string here, reading "true" in any letter case as
     * true and any other text as false.
     */
    @SerializedName("Enroll")
    private Boolean enroll;

    @SerializedName("MobileFeature")
    private String mobileFeature;

    /**
     * Returns "1.0" until setVersion or Gson replaces it; a JSON null under "version" overwrites
     * it with null, since Gson sets non-primitive fields even to null.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Accepts null, and nothing restores the "1.0" default afterwards.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlfaNumeric() {
        return alfaNumeric;
    }

    public void setAlfaNumeric(String alfaNumeric) {
        this.alfaNumeric = alfaNumeric;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLocal() {
        return nameLocal;
    }

    public void setNameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
    }

    /**
     * Gson reads and writes the field directly by reflection, so these accessor names play no part
     * in the JSON mapping.
     */
    public String geteType() {
        return eType;
    }

    public void seteType(String eType) {
        this.eType = eType;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getJoindate() {
        return joindate;
    }

    public void setJoindate(String joindate) {
        this.joindate = joindate;
    }

    public String getRegexpdate() {
        return regexpdate;
    }

    public void setRegexpdate(String regexpdate) {
        this.regexpdate = regexpdate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getWeeklyOff() {
        return weeklyOff;
    }

    public void setWeeklyOff(String weeklyOff) {
        this.weeklyOff = weeklyOff;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getWeeklyoffflag() {
        return weeklyoffflag;
    }

    public void setWeeklyoffflag(String weeklyoffflag) {
        this.weeklyoffflag = weeklyoffflag;
    }

    public String getReligion_Id() {
        return Religion_Id;
    }

    /**
     * This assigns without this. because the parameter's lowercase first letter keeps it distinct
     * from the field Religion_Id; renaming the parameter to match would turn the line into a
     * self-assignment and leave the field unchanged.
     */
    public void setReligion_Id(String religion_Id) {
        Religion_Id = religion_Id;
    }

    public String getNationality_Id() {
        return Nationality_Id;
    }

    public void setNationality_Id(String nationality_Id) {
        Nationality_Id = nationality_Id;
    }

    public String getVisaExpiryDate() {
        return VisaExpiryDate;
    }

    public void setVisaExpiryDate(String visaExpiryDate) {
        VisaExpiryDate = visaExpiryDate;
    }

    public String getPassportExpiryDate() {
        return PassportExpiryDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        PassportExpiryDate = passportExpiryDate;
    }

    public String getPolicy_Id() {
        return Policy_Id;
    }

    public void setPolicy_Id(String policy_Id) {
        Policy_Id = policy_Id;
    }

    public String getShift_Id() {
        return Shift_Id;
    }

    public void setShift_Id(String shift_Id) {
        Shift_Id = shift_Id;
    }

    public String getSHIFT_NAME() {
        return SHIFT_NAME;
    }

    /**
     * Here the parameter has the field's exact name, so this. is what makes the assignment reach
     * the field.
     */
    public void setSHIFT_NAME(String SHIFT_NAME) {
        this.SHIFT_NAME = SHIFT_NAME;
    }

    public String getShift_Start_Time() {
        return Shift_Start_Time;
    }

    public void setShift_Start_Time(String shift_Start_Time) {
        Shift_Start_Time = shift_Start_Time;
    }

    public String getShift_End_Time() {
        return Shift_End_Time;
    }

    public void setShift_End_Time(String shift_End_Time) {
        Shift_End_Time = shift_End_Time;
    }

    public String getRO() {
        return RO;
    }

    public void setRO(String RO) {
        this.RO = RO;
    }

    public String getHr() {
        return hr;
    }

    public void setHr(String hr) {
        this.hr = hr;
    }

    public String getSub_Dept_Code() {
        return Sub_Dept_Code;
    }

    public void setSub_Dept_Code(String sub_Dept_Code) {
        Sub_Dept_Code = sub_Dept_Code;
    }

    public String getVIP() {
        return VIP;
    }

    public void setVIP(String VIP) {
        this.VIP = VIP;
    }

    public String getMobile_No() {
        return Mobile_No;
    }

    /**
     * This sets only the "Mobile_No" value; getMobile and setMobile handle the separate "Mobile"
     * key.
     */
    public void setMobile_No(String mobile_No) {
        Mobile_No = mobile_No;
    }

    public String getPhoto_Path() {
        return Photo_Path;
    }

    public void setPhoto_Path(String photo_Path) {
        Photo_Path = photo_Path;
    }

    public String getPerson_Id() {
        return Person_Id;
    }

    public void setPerson_Id(String person_Id) {
        Person_Id = person_Id;
    }

    public String getContractor_id() {
        return contractor_id;
    }

    public void setContractor_id(String contractor_id) {
        this.contractor_id = contractor_id;
    }

    public String getContractor_name() {
        return contractor_name;
    }

    public void setContractor_name(String contractor_name) {
        this.contractor_name = contractor_name;
    }

    public String getLocation_Desc() {
        return Location_Desc;
    }

    public void setLocation_Desc(String location_Desc) {
        Location_Desc = location_Desc;
    }

    public String getPeopleGroupId() {
        return PeopleGroupId;
    }

    public void setPeopleGroupId(String peopleGroupId) {
        PeopleGroupId = peopleGroupId;
    }

    public String getErrorString() {
        return ErrorString;
    }

    public void setErrorString(String errorString) {
        ErrorString = errorString;
    }

    public String getCompany_Name() {
        return Company_Name;
    }

    public void setCompany_Name(String company_Name) {
        Company_Name = company_Name;
    }

    public String getMd5_hash_mobile() {
        return md5_hash_mobile;
    }

    public void setMd5_hash_mobile(String md5_hash_mobile) {
        this.md5_hash_mobile = md5_hash_mobile;
    }

    public String getMobileUserType() {
        return MobileUserType;
    }

    public void setMobileUserType(String mobileUserType) {
        MobileUserType = mobileUserType;
    }

    public String getMobile_Application() {
        return Mobile_Application;
    }

    public void setMobile_Application(String mobile_Application) {
        Mobile_Application = mobile_Application;
    }

    public String getApk_Id() {
        return Apk_Id;
    }

    public void setApk_Id(String apk_Id) {
        Apk_Id = apk_Id;
    }

    public String getApk_Name() {
        return Apk_Name;
    }

    public void setApk_Name(String apk_Name) {
        Apk_Name = apk_Name;
    }

    /**
     * The method follows the field name, which follows the "Plateform" key; renaming Java members
     * keeps the JSON mapping intact as long as the annotation keeps its value.
     */
    public String getPlateform() {
        return Plateform;
    }

    public void setPlateform(String plateform) {
        Plateform = plateform;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getAppver() {
        return Appver;
    }

    public void setAppver(String appver) {
        Appver = appver;
    }

    public String getSM_AdditionalFeatures() {
        return SM_AdditionalFeatures;
    }

    public void setSM_AdditionalFeatures(String SM_AdditionalFeatures) {
        this.SM_AdditionalFeatures = SM_AdditionalFeatures;
    }

    public String getPayroll() {
        return Payroll;
    }

    public void setPayroll(String payroll) {
        Payroll = payroll;
    }

    public String getReportData() {
        return ReportData;
    }

    public void setReportData(String reportData) {
        ReportData = reportData;
    }

    /**
     * Returns the text stored under the "URL" key; it is not parsed or validated as an address.
     */
    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * May return null when the key was absent or never set, and unboxing that into a boolean
     * throws NullPointerException.
     */
    public Boolean getEnroll() {
        return enroll;
    }

    public void setEnroll(Boolean enroll) {
        this.enroll = enroll;
    }

    public String getMobileFeature() {
        return mobileFeature;
    }

    /**
     * Like every setter here, it stores the reference with no validation; null is accepted and,
     * under Gson's default settings, leaves the key out of serialized output.
     */
    public void setMobileFeature(String mobileFeature) {
        this.mobileFeature = mobileFeature;
    }
}
