/*
 * Lists a user's cars: data.result holds entries that each carry an id and a plateNumber.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.io.Serializable;
import java.util.List;

public class CarManagerShowData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Serializable, so an entry can be put into a Bundle; plateNumber is public and may be
         * written directly, while id is only read.
         */
        public static class ResultBean implements Serializable {
            private String id;
            public String plateNumber;

            public String getId() {
                return id;
            }

            public String getPlateNumber() {
                return plateNumber;
            }
        }
    }
}
