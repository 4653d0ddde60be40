/*
 * Serializable holder for a notification that points to content indirectly. It holds a post id,
 * title, bucket number, id, keyword and magazine type, plus two arrays of post ids marked as a
 * white list and a black list. The accessors are plain, and toString prints the arrays element by
 * element.
 */
package com.sylalix.mobile.pushnotifications;

import java.io.Serializable;
import java.util.Arrays;

public class IndirectMessage implements Serializable {

    private String postId;
    private String title;
    private String bucketNum;
    private String id;
    private String keyWord;
    private String magazineType;
    /**
     * The arrays are stored and returned as the same references, so a caller that changes an
     * element after setWhiteListPost or getBlackListPost also changes this object.
     */
    private String[] whiteListPost;
    private String[] blackListPost;


    public String getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public String getBucketNum() {
        return bucketNum;
    }

    public String getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getMagazineType() {
        return magazineType;
    }

    public String[] getBlackListPost() {
        return blackListPost;
    }

    public String[] getWhiteListPost() {
        return whiteListPost;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBucketNum(String bucketNum) {
        this.bucketNum = bucketNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setMagazineType(String magazineType) {
        this.magazineType = magazineType;
    }

    public void setWhiteListPost(String[] whiteListPost) {
        this.whiteListPost = whiteListPost;
    }

    public void setBlackListPost(String[] blackListPost) {
        this.blackListPost = blackListPost;
    }

    /**
     * Arrays.toString prints each element, or null for an unset array. id is not included in the
     * output.
     */
    @Override
    public String toString() {
        return "IndirectMessage{" +
                "postId='" + postId + '\'' +
                ", title='" + title + '\'' +
                ", bucketNum='" + bucketNum + '\'' +
                ", keyWord='" + keyWord + '\'' +
                ", magazineType='" + magazineType + '\'' +
                ", whiteListPost=" + Arrays.toString(whiteListPost) +
                ", blackListPost=" + Arrays.toString(blackListPost) +
                '}';
    }
}
