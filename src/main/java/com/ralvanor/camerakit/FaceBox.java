/*
 * Holds one face as returned by AirsnapFace.detectFace and evalFace: box edges, head angles, eye
 * positions, a set of quality scores, liveness, and optional cropped face and portrait bitmaps.
 * Every field is public and mutable, so callers read and overwrite them directly. Factory.evalFace
 * passes the first face of a non-empty list to LivenessCheck.score when liveness is enabled,
 * logging mLiveness before and after.
 */
package com.ralvanor.camerakit;

import android.graphics.Bitmap;

public class FaceBox {
    /**
     * The four box edges are ints, so sizes come from differences, e.g. mRight 120 minus mLeft 40
     * gives a width of 80.
     */
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    /**
     * The constructor takes the head angles in the order pan, pitch, roll, which differs from
     * their order here.
     */
    public float mPan;
    public float mRoll;
    public float mPitch;
    public float mBrisque;
    public float mEyeDist;

    public float mMask;
    public float mSunglass;
    public float mLeftEyeClose;
    public float mRightEyeClose;

    public float mLeftEyeX;
    public float mLeftEyeY;
    public float mRightEyeX;
    public float mRightEyeY;

    public float mFaceScore;
    public float mBlurScore;
    public float mExposureScore;
    public float mHotspotScore;
    public float mRedEyesScore;
    public float mMouthOpenScore;
    public float mLaughScore;
    public float mSkinToneScore;
    public float mUniformBackgroundScore;
    public float mBrightnessScore;
    public float mUniformBackgroundColorScore;
    public float mUniformIlluminationScore;
    public float mGlassesScore;

    /**
     * mHasPortalImage and mHasCroppedFace are int flags kept beside their bitmaps; the constructor
     * stores both as given and does not check them against each other or for null.
     */
    public Bitmap mPortalImage;
    public int mHasPortalImage;
    public Bitmap mCroppedFace;
    public int mHasCroppedFace;

    /**
     * Holds the constructor value until Factory.evalFace hands this face to LivenessCheck.score.
     */
    public float mLiveness;

    public int mFaceState;
    /**
     * The constructor never sets mGoodQuality, so it stays false until a caller assigns it.
     */
    public boolean mGoodQuality;

    /**
     * Parameters follow a different order from the field declarations: liveness and face state
     * come right after the four edges, and the cropped face pair comes before the portrait pair.
     * Anyone building a FaceBox must follow this order, not the field list. Each argument is
     * copied into the field of the same name.
     */
    public FaceBox(int  mLeft,
                   int  mTop,
                   int  mRight,
                   int  mBottom,
                   float  mLiveness,
                   int  mFaceState,
                   float  mPan,
                   float  mPitch,
                   float  mRoll,
                   float  mBrisque,
                   float  mEyeDist,
                   float  mMask,
                   float  mSunglass,
                   float  mLeftEyeClose,
                   float  mRightEyeClose,
                   float  mLeftEyeX,
                   float  mLeftEyeY,
                   float  mRightEyeX,
                   float  mRightEyeY,
                   float  mFaceScore,
                   float  mBlurScore,
                   float  mExposureScore,
                   float  mHotspotScore,
                   float  mRedEyesScore,
                   float  mMouthOpenScore,
                   float  mLaughScore,
                   float  mSkinToneScore,
                   float  mUniformBackgroundScore,
                   float  mBrightnessScore,
                   float  mUniformBackgroundColorScore,
                   float  mUniformIlluminationScore,
                   float  mGlassesScore,
                   int mHasCroppedFace,
                   Bitmap mCroppedFace,
                   int mHasPortalImage,
                   Bitmap mPortalImage) {
        this.mLeft = mLeft;
        this.mTop = mTop;
        this.mRight = mRight;
        this.mBottom = mBottom;
        this.mRoll = mRoll;
        this.mPitch = mPitch;
        this.mPan = mPan;
        this.mLiveness = mLiveness;
        this.mFaceState = mFaceState;
        this.mBrisque = mBrisque;
        this.mEyeDist = mEyeDist;
        this.mMask = mMask;
        this.mSunglass = mSunglass;
        this.mLeftEyeClose = mLeftEyeClose;
        this.mRightEyeClose = mRightEyeClose;
        this.mLeftEyeX = mLeftEyeX;
        this.mLeftEyeY = mLeftEyeY;
        this.mRightEyeX = mRightEyeX;
        this.mRightEyeY = mRightEyeY;
        this.mFaceScore = mFaceScore;
        this.mBlurScore = mBlurScore;
        this.mExposureScore = mExposureScore;
        this.mHotspotScore = mHotspotScore;
        this.mRedEyesScore = mRedEyesScore;
        this.mMouthOpenScore = mMouthOpenScore;
        this.mLaughScore = mLaughScore;
        this.mSkinToneScore = mSkinToneScore;
        this.mUniformBackgroundScore = mUniformBackgroundScore;
        this.mBrightnessScore = mBrightnessScore;
        this.mUniformBackgroundColorScore = mUniformBackgroundColorScore;
        this.mUniformIlluminationScore = mUniformIlluminationScore;
        this.mGlassesScore = mGlassesScore;

        this.mPortalImage = mPortalImage;
        this.mHasPortalImage = mHasPortalImage;
        this.mCroppedFace = mCroppedFace;
        this.mHasCroppedFace = mHasCroppedFace;
    }
}
