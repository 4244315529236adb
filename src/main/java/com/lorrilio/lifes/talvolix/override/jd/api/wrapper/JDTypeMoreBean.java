/*
 * Holds the class browse payload as advert info, recommended entries, and first, second and third
 * level class lists. Each part appears twice with the same types, once under camelCase names and
 * once under snake_case names. Whichever keys a payload carries fill one set, and the other set
 * stays null. Code that reads this bean has to check both sets.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;

import java.util.List;

public class JDTypeMoreBean extends BaseBean {

    public AdvInfoBean adv;
    public List<RecommendInfoBean.RecommendArrBean> recommendClass;
    public List<FirstClassInfoBean> firstClass;
    public List<SecondClassInfoBean> secondClass;


    public AdvInfoBean adv_info;
    public RecommendInfoBean recommend_info;
    public List<FirstClassInfoBean> first_class_info;
    public List<SecondClassInfoBean> second_class_info;

    /**
     * Extends ParameterBean rather than BaseBean, so it also carries the fields ParameterBean
     * declares.
     */
    public static class AdvInfoBean extends ParameterBean {
        public int is_adv;
        public int isDisplay;
        public String advPic;
        public String adv_url;
    }

    public static class RecommendInfoBean extends BaseBean {
        public int is_recommend;
        public List<RecommendArrBean> recommend_arr;

        public static class RecommendArrBean extends BaseBean {
            public String id;
            public String name;
            public String pic;
        }
    }

    public static class FirstClassInfoBean extends BaseBean {
        public String id;
        public String name;
        public String pic;
        /**
         * pid is an int while id is a String, so comparing the two needs a conversion.
         */
        public int pid;
    }

    public static class SecondClassInfoBean extends BaseBean {
        public String id;
        public int pid;
        public String name;
        public String pic;
        public List<ThreeClassInfoBean> threedClass;
        public List<ThreeClassInfoBean> three_class_info;

        public static class ThreeClassInfoBean extends BaseBean {
            public String id;
            public int pid;
            public String name;
            public String pic;
        }
    }
}
