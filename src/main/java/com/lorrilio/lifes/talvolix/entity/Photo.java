/*
 * Wraps one photo string that is read only through its getter; when unset it reads null.
 */
package com.lorrilio.lifes.talvolix.entity;

public class Photo {
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
