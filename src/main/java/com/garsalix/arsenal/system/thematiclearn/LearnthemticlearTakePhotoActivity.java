package com.garsalix.arsenal.system.thematiclearn;

import com.garsalix.arsenal.system.study.TakefacePhotoActivity;

/**
 * 学习拍照 of LearnthemticlearningDetailsActivity (started with "stId" and "photoUrl"): takes and
 * uploads the study photo, posts it to the course screen as a MessageEvent and answers
 * resultCode 1 with the photo in "url", as the study screens' photo page does.
 */
public class LearnthemticlearTakePhotoActivity extends TakefacePhotoActivity {
}
