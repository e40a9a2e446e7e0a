package com.garsalix.arsenal.system.thematiclearn.bean;

/**
 * One entry of the question type filter, e.g. "单选题".
 */
public class ExerciseTypeBean {
    private String typename;

    public ExerciseTypeBean(String typename) {
        this.typename = typename;
    }

    public String getTypename() {
        return typename;
    }
}
