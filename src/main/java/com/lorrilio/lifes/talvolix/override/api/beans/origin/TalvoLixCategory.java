/*
 * Category node holding cat, recommend, sub and sub_sub ids and names side by side, plus a
 * selected flag.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

public class TalvoLixCategory extends ParameterBean {


    public String cat_id;

    public String cat_name; //": "绿叶菜",
    public String image_path;
    public String flag;
    public String recommend_name; //":"生鲜蔬菜"
    public String recommend_id; //": "1"
    public String sub_id;
    public String sub_name;
    public String sub_sub_name; //": "生鲜水果"
    public String sub_sub_id; //": "22"

    /**
     * A plain boolean, false unless the JSON or the code sets it.
     */
    public boolean selected;
}
