/*
 * Read-only holder for one bill line. LabDataFactory groups the lines by department and parses
 * amount as a decimal number.
 */
package com.valtefen.excelcare.pojo;

/**
 * One billed service line as the server sends it.
 */
public class BillHistory {

    private String departmentName;
    private String serviceName;
    private String amount;

    public String getDepartmentName() {
        return departmentName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getAmount() {
        return amount;
    }
}
