/*
 * Serializable holder that pairs an etag string with an array of Upcoming, kept under the name
 * serieses, through plain getters and setters.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;

public class UpcomingInfo implements Serializable {

   private String etag;

   private Upcoming[] serieses;

   public String getEtag() {
      return etag;
   }

   public Upcoming[] getSerieses() {
      return serieses;
   }

   public void setEtag(String etag) {
      this.etag = etag;
   }

   public void setSerieses(Upcoming[] serieses) {
      this.serieses = serieses;
   }
}
