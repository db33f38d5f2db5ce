package com.cydaro.model;

/**
 * A phone-book entry read on the device. A plain holder without Gson annotations.
 */
public class DeviceContact {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
