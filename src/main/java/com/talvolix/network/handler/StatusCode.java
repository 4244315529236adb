/*
 * Numeric response codes; StatusHandler builds its local failure response with CODE_N.
 */
package com.talvolix.network.handler;

public interface StatusCode {

    int CODE_N = 0;



    int CODE_200 = 200;
    int CODE_201 = 201;
    int CODE_2001 = 2001;
    int CODE_401 = 401;
    int CODE_404 = 404;
    int CODE_500 = 500;

}
