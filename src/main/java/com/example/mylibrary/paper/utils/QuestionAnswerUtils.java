package com.example.mylibrary.paper.utils;

public class QuestionAnswerUtils {

    /**
     * Label put before an option: index 0 gives "A.", 1 gives "B." and so on.
     */
    public static String getAnswerStr(int index) {
        return (char) ('A' + index) + ".";
    }
}
