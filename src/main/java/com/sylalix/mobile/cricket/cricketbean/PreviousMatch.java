/*
 * Groups an array of Match objects with a batchId and an etag string, as a Serializable holder
 * with plain getters and setters.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;
import java.util.Arrays;

public class PreviousMatch implements Serializable {
   private String batchId;

   public String getEtag() {
      return etag;
   }

   private String etag;

   private Match[] matches;

   public String getBatchId() {
      return batchId;
   }

   public Match[] getMatches() {
      return matches;
   }

   public void setBatchId(String batchId) {
      this.batchId = batchId;
   }

   public void setMatches(Match[] matches) {
      this.matches = matches;
   }

   public void setEtag(String etag) {
      this.etag = etag;
   }

   /**
    * Prints batchId and each match's own toString. The etag is not part of the output.
    */
   @Override
   public String toString() {
      return "PreviousMatch{" +
              "batchId='" + batchId + '\'' +
              ", matches=" + Arrays.toString(matches) +
              '}';
   }
}
