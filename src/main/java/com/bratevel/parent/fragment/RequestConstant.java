/*
 * Holds distinct integer request codes from 101 to 109 for picking images or videos, capturing
 * images, recording video, choosing any file and face recognition, so that each kind of request
 * can be told apart.
 */
package com.bratevel.parent.fragment;

public class RequestConstant {


  //选一张图片
  public static final int IMAGE_CHOOSE_ONE_REQUEST = 101;
  //选一个视频
  public static final int VIDEO_CHOOSE_ONE_REQUEST = 102;
  //图片拍摄
  public static final int IMAGE_CAPTURE_REQUEST = 103;
  //视频录制
  public static final int VIDEO_RECORD_REQUEST = 104;
  //选择图片-多选
  public static final int IMAGE_CHOOSE_MUL_REQUEST = 105;
  //选择视频-多选
  public static final int VIDEO_CHOOSE_MUL_REQUEST = 106;
  //选择图片和视频
  public static final int IMAGE_VIDEO_CHOOSE_REQUEST = 107;
  //任意文件选择
  public static final int ANY_CHOOSE_REQUEST = 108;
  //人脸识别
  public static final int IMAGE_FACE_REQUEST = 109;
 
  
}
