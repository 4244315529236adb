package com.lorrilio.lifes.talvolix.override.callback.view;

import com.baidu.location.BDLocation;

public interface LocationCallback {
   /**
    * get location success
    *
    * @param mode     location mode
    * @param location all location info, like city, district, latitude, longitude, ect
    */
   void successful(int mode, BDLocation location);
   
   /**
    * get location error
    *
    * @param mode location error code
    */
   void failure(int mode);
}
