package com.garsalix.arsenal.system.study;

import com.garsalix.arsenal.system.online.exam.TakePhotoScrollsActivity1;

/**
 * 学习拍照: the study photo of SpecifiedLearningCourseDetails1Activity. Hands the photo's local
 * path back (resultCode 1, "url"); the course screen uploads it and checks the face against
 * "photoUrl" when "faceRecgMark" is 1.
 */
public class TakefacePhoto1Activity extends TakePhotoScrollsActivity1 {

    @Override
    protected String title() {
        return getIntent().getIntExtra("faceRecgMark", 0) == 1 ? "人脸识别" : "学习拍照";
    }
}
