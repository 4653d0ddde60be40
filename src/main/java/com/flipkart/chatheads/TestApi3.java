package com.flipkart.chatheads;

public class TestApi3 {
    public String test2(String s) {
        // Reversing both halves equals reversing the whole string: "abcde" gives "edcba".
        return new StringBuilder(new StringBuilder(
                s.substring(s.length() >> 1, s.length()))
                .reverse()
                .toString() + new StringBuilder(s.substring(0, s.length() >> 1))
                .reverse()
                .toString())
                .toString();
    }
}
