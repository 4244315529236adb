/*
 * One takeout category with id, name, image and a select flag.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

public class TakeOutClassBean extends ParameterBean {
    public String class_id;
    public String class_name;
    public String class_img;
    public boolean select;
}
