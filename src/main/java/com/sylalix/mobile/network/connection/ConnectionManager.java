/*
 * Reports connection bandwidth; getBandwidth always returns zero and getInstance creates a new
 * instance on each call.
 */
package com.sylalix.mobile.network.connection;

public class ConnectionManager {

    public static ConnectionManager getInstance() {
       return new ConnectionManager();
    }

    public double getBandwidth(){
        return 0d;
    }

}
