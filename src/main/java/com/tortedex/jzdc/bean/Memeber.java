/*
 * Wraps a department's member list. The outer class is not Serializable, but each StaffList is,
 * and being a static nested class it can travel alone. Members are read through getters, and only
 * a member's department id and name can be changed afterwards.
 */
package com.tortedex.jzdc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The members of one department.
 */
public class Memeber {
    private List<StaffList> staffList;

    public List<StaffList> getStaffList() {
        return staffList;
    }

    /**
     * One member. Serializable: the member screens pass it as the "object" extra.
     */
    public static class StaffList implements Serializable {
        private String staffId;
        private String staffName;
        private String phone;
        private String remarks;
        private String organizationId;
        private String organizationName;

        public String getStaffId() {
            return staffId;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        /**
         * Only the department id and name have setters; changing one leaves the other as it was,
         * so they name different departments unless both are set.
         */
        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }
    }
}
