/*
 * Read-only holder for one doctor's profile. It has no setters or constructor arguments, so only
 * reflection can fill its fields, and each field stays null until filled.
 */
package com.valtefen.excelcare.model;

/**
 * One doctor's profile as the DoctorProfile service sends it. The text fields may hold HTML.
 */
public class DoctorProfileResponse {

    /**
     * The field names keep their underscores exactly; renaming one changes which value a
     * name-matching parser puts into it.
     */
    private String doctor_id;
    private String first_name;
    private String last_name;
    private String designation;
    private String education_fellowship;
    private String special_interest;
    private String previous_experience;
    private String honours_awards;
    private String membership;
    /**
     * The image reference is text and may be empty for a doctor who has no photo.
     */
    private String image;

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEducation_fellowship() {
        return education_fellowship;
    }

    public String getSpecial_interest() {
        return special_interest;
    }

    public String getPrevious_experience() {
        return previous_experience;
    }

    public String getHonours_awards() {
        return honours_awards;
    }

    public String getMembership() {
        return membership;
    }

    public String getImage() {
        return image;
    }
}
