/*
 * Models a daily-dose response: a list of departments, each carrying its own list of items, plus
 * two refresh settings kept as strings. Department and Item are inner (non-static) classes, so
 * each instance is tied to an enclosing DailyDoseResponse. Department.isValid decides whether a
 * department has the fields it needs by checking that four of its strings are present and
 * non-empty. The two refresh fields have getters but no setters in this class.
 */
package com.sylalix.mobile.home.dailydose.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DailyDoseResponse {

    /**
     * Starts as an empty list, so both getters return an empty list rather than null until
     * setDepartments runs; setDepartments(null) would make both return null.
     */
    private List<Department> departments = new ArrayList<>();

    public List<Department> getDepartments() {
        return departments;
    }

    /**
     * Returns the same list instance as getDepartments, without a copy, typed as Collection<?> for
     * callers that only need to test or iterate it.
     */
    public Collection<?> getList() {
        return departments;
    }

    /**
     * Both values stay strings; any caller treating them as a flag or a number has to parse them
     * itself.
     */
    private String refreshEnabled;
    private String refreshInterval;

    public void setDepartments(List<Department> departments) {
        this.departments = departments;
    }

    public String getRefreshEnabled() {
        return refreshEnabled;
    }

    public String getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * Being an inner class, a Department can only be created through an existing
     * DailyDoseResponse, for example outer.new Department().
     */
    public class Department {

        private String deptId;
        private String deptName;
        private String height;
        private String htmlTemplate;
        private String imageUrl;
        private String locationId;
        /**
         * Starts empty so getItems is not null unless setItems(null) is called.
         */
        private List<Item> items = new ArrayList<>();

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getHeight() {
            return height;
        }

        public String getHtmlTemplate() {
            return htmlTemplate;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<Item> getItems() {
            return items;
        }

        public String getLocationId() {
            return locationId;
        }


        /**
         * True only when htmlTemplate, deptId, deptName and imageUrl are all non-null and
         * non-empty; height, locationId and items are never checked. The checks stop at the first
         * failure, so a department with an empty htmlTemplate returns false without looking at the
         * other fields.
         */
        public boolean isValid(){
             if(! isValid(htmlTemplate)){
                 return false;
             }

            if(! isValid(deptId)){
                return false;
            }

            if(! isValid(deptName)){
                return false;
            }

            if(! isValid(imageUrl)){
                return false;
            }

            return true;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setHtmlTemplate(String htmlTemplate) {
            this.htmlTemplate = htmlTemplate;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        /**
         * A string's length is never negative, so the test is the same as null-or-empty; a value
         * of only spaces, such as " ", counts as valid.
         */
        private boolean isValid(String val) {
            if (val == null || val.length() <= 0) {
                return false;
            }
            return true;
        }

    }


    /**
     * Inner class like Department, so it also needs an enclosing DailyDoseResponse instance.
     */
    public class Item {

        /**
         * These Object fields take whatever value is assigned; callers must check the runtime type
         * before casting.
         */
        private Object communityId;
        private Object communityTypeId;
        private String departmentId;
        private String departmentName;
        private Object id;
        private String imageUrl;
        private String itemId;
        private String itemName;
        /**
         * Boxed Integer, so it can be null; unboxing it into an int would then throw a
         * NullPointerException.
         */
        private Integer languageId;
        private Object location;
        private Object name;
        /**
         * Price and quantity are kept as plain strings; nothing here parses or validates them.
         */
        private String price;
        private String quantity;


        public Object getCommunityId() {
            return communityId;
        }

        public Object getCommunityTypeId() {
            return communityTypeId;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public Object getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public Integer getLanguageId() {
            return languageId;
        }

        public Object getLocation() {
            return location;
        }

        public Object getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setCommunityId(Object communityId) {
            this.communityId = communityId;
        }

        public void setCommunityTypeId(Object communityTypeId) {
            this.communityTypeId = communityTypeId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setLanguageId(Integer languageId) {
            this.languageId = languageId;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

    }

}
